/*
 * Shows one web page given by "title" and "url" extras, which open writes and initView reads.
 * initWebView sets up the settings and both clients before the url is loaded. The clients drive
 * the progress bar, fill in a missing title and send non-web links to other apps through
 * handleUrl. Toolbar back and the back key both step back in the page history first, and the
 * activity's resume, pause and destroy are passed on to the WebView.
 */
package com.nortaza.yms.ui.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.module.module_lib_kotlin.base.BaseFragmentActivityKotlin
import com.module.module_lib_kotlin.widget.ToolbarView
import com.yr.dkf.databinding.ActivityBaseWebviewBinding

/**
 * 网页: loads the url in the WebView with the title in the toolbar. An empty title is replaced by
 * the page's own title once it arrives. Back (toolbar or key) first steps back in the page
 * history.
 */
class WebViewActivity : BaseFragmentActivityKotlin<ActivityBaseWebviewBinding>() {
    /**
     * Kept so onReceivedTitle can tell whether the caller supplied a title.
     */
    private var toolbarTitle: String? = null
    private var url: String? = null

    override fun getViewBinding(): ActivityBaseWebviewBinding =
        ActivityBaseWebviewBinding.inflate(layoutInflater)

    override fun initView() {
        toolbarTitle = intent.getStringExtra("title")
        url = intent.getStringExtra("url")
        binding.toolbar.setTitleText(toolbarTitle ?: "")
        binding.toolbar.setOnClickLeftListener(object : ToolbarView.OnClickLeftListener {
            override fun onBack() {
                goBack()
            }
        })
        initWebView()
        val link = url
        // A missing or empty url loads nothing: the bar is hidden, a message is shown and the page
        // stays blank.
        if (link.isNullOrEmpty()) {
            binding.progressBar.visibility = View.GONE
            showMsg("链接地址错误")
            return
        }
        binding.webView.loadUrl(link)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // The WebChromeClient reports progress from 0 to 100, so this max maps it directly.
        binding.progressBar.max = 100
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // A wide viewport with overview mode fits pages wider than the screen to its width
            // when they load.
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            // Compatibility mode lets an https page load some http subresources rather than
            // blocking every one.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // False lets the WebView load the url itself; true means handleUrl has dealt with
                // it.
                return handleUrl(request.url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressBar.progress = newProgress
                // The bar is hidden at 100 here as well as in onPageFinished, whichever comes
                // first.
                binding.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Only a page opened without a title names the screen itself.
                if (toolbarTitle.isNullOrEmpty() && !title.isNullOrEmpty()
                    && !(view?.url ?: "").contains(title)
                ) {
                    // A title found inside the current url, such as the bare address, is skipped,
                    // so only a real page title fills the empty toolbar.
                    binding.toolbar.setTitleText(title)
                }
            }
        }
    }

    /**
     * http(s) pages stay in the WebView; other schemes (app links, tel: ...) go to whichever app
     * handles them, if any.
     */
    private fun handleUrl(uri: Uri?): Boolean {
        // A null uri or one without a scheme returns false and is left to the WebView.
        val scheme = uri?.scheme ?: return false
        if (scheme == "http" || scheme == "https") {
            return false
        }
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Checking for a handler first avoids starting an intent no app accepts; true is returned
        // either way, so a scheme no app handles is dropped rather than loaded as a page.
        if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            startActivity(intent)
        }
        return true
    }

    /**
     * With no history left, toolbar back finishes directly, while the key path below hands over to
     * the base onBackPressed.
     */
    private fun goBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Pauses and resumes the page's work together with the screen.
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onDestroy() {
        binding.webView.apply {
            // Stopped and detached from its parent before destroy, and all of this before
            // super.onDestroy.
            stopLoading()
            (parent as? ViewGroup)?.removeView(this)
            destroy()
        }
        super.onDestroy()
    }

    companion object {
        /**
         * A context that is not an Activity (a popup's, the application's) starts it in a new
         * task.
         */
        fun open(context: Context, title: String?, url: String?) {
            val intent = Intent(context, WebViewActivity::class.java)
            // These keys must match the ones initView reads; a null title or url takes the
            // empty-title or missing-url path there.
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
