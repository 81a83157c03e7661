/*
 * Shared extension helpers. Click handlers open the policy pages in a web view, and login guards
 * send users whose token is invalid to the code login screen. Search history is saved as one JSON
 * string through SpUtil. A clipboard watcher sends matching text either to a goods lookup popup or
 * to an order upload popup. Each popup opens its follow-up screen on dismissal only when its
 * toSearch flag is true.
 */
package com.yr.dkf.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.module.module_lib_kotlin.base.BaseFragmentActivityKotlin
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.http.SpUtil
import com.module.module_lib_kotlin.http.UserDataUtil
import com.module.module_lib_kotlin.utils.ClipBoardUtil
import com.module.module_lib_kotlin.utils.LogUtil
import com.module.module_lib_kotlin.utils.RegexUtil
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.nortaza.yms.ui.web.WebViewActivity
import com.yr.dkf.dialog.ToUploadOrderPopup
import com.yr.dkf.dialog.TokitSearchPopup
import com.yr.dkf.domain.SearchResultBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.http.mSubscribes
import com.yr.dkf.ui.view.DklGoodsActivity
import com.yr.dkf.ui.view.LoginByCodeActivity
import com.yr.dkf.ui.view.OrderUploadActivity

/**
 * Wraps the click in clickWithDuration; each accepted tap opens the user policy page in
 * WebViewActivity using the given context.
 */
fun <T : View> T.jumpUserRule(context: Context) {
    clickWithDuration {
        WebViewActivity.open(context, "用户协议", "https://h5.app.example/policy/userPolicy.html")
    }
}

fun <T : View> T.jumpPrivateRule(context: Context) {
    clickWithDuration {
        WebViewActivity.open(context, "隐私协议", "https://h5.app.example/policy/privacyPolicy.html")
    }
}

/**
 * 判断用户登录
 */
fun Activity.CheckLogin(): Boolean =if (UserDataUtil.isInvalidToken()) {
    // With an invalid token this starts the login screen and returns false, so callers should skip
    // the guarded action; otherwise it returns true with no side effect.
    val intent = Intent(this, LoginByCodeActivity::class.java)
    startActivity(intent)
    false
} else {
    true
}

/**
 * 判断用户登录
 */
fun Fragment.CheckLogin(): Boolean = if (UserDataUtil.isInvalidToken()) {
    // requireContext throws when the fragment is detached, so call this only while attached.
    val intent = Intent(requireContext(), LoginByCodeActivity::class.java)
    startActivity(intent)
    false
} else {
    true
}

fun SpUtil.putHistorySearch(list: MutableList<String>) {
    // The whole list is stored as one JSON array string, e.g. ["a","b"], replacing the previous
    // value.
    val json = Gson().toJson(list)
    SpUtil.put("history_search", json)
}

fun SpUtil.getHistorySearch(): MutableList<String> {
    val result = mutableListOf<String>()
    // An empty string, the default and also what clearHistorySearch writes, yields an empty list
    // without parsing. A fresh list is returned each call, so edits need putHistorySearch to
    // persist.
    val json = SpUtil.get("history_search", "") as String
    if (json.isNotEmpty()) {
        val list = Gson().fromJson<List<String>>(json, object : TypeToken<MutableList<String>>() {}.type)
        result.addAll(list)
    }
    return result
}

fun SpUtil.clearHistorySearch() {
    put("history_search", "")
}

/**
 * 监听复制内容
 * 粘贴内容
 */
fun Activity.getClipboardData() {
    // 获取剪切板 拷贝数据
    window?.decorView?.postDelayed({
        // Runs about 1000 ms after the call via postDelayed; if window is null nothing is
        // scheduled.
        val clipeBoardContent = ClipBoardUtil.getClipeBoardContent(this)
        LogUtil.e("剪切板内容:$clipeBoardContent")
        clipeBoardContent?.let {
            // Text under 18 characters is ignored. The dkl pattern is tested first, and return@let
            // skips the order check, so one clipboard value never opens both popups.
            if (clipeBoardContent.length >= 18) {
                if (RegexUtil.dklRegex(it)) {
                    showTokitSearch(this, it)
                    ClipBoardUtil.clearClipBoard(this)
                    return@let
                }
                // Text accepted by RegexUtil.is18Numeric opens the order upload prompt; text
                // matching neither check stays on the clipboard.
                if (RegexUtil.is18Numeric(clipeBoardContent)) {
                    showTouploadOrder(this, clipeBoardContent)
                    ClipBoardUtil.clearClipBoard(this)
                }
            }
        }
    }, 1000)
}

private fun showTokitSearch(context: Context, search: String) {
    // Loading is shown only for a BaseFragmentActivityKotlin, and each callback below closes it
    // under the same check.
    if (context is BaseFragmentActivityKotlin<*>) {
        context.showLoading()
    }
    // The second and third lambdas passed to mSubscribes both show the same popup when data is
    // non-null, while the last only closes loading.
    RetrofitFactory.apiService
        .dkl2GoodsV2(search, 1)
        .mSubscribes(null, { response: BaseResponse<SearchResultBean> ->
            if (context is BaseFragmentActivityKotlin<*>) {
                context.closeLoading()
            }
            if (response.data != null) {
                val popup = TokitSearchPopup(context, response.data)
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView?) {
                            // Read when the popup closes; only a true value opens the goods screen
                            // with id, title and cover from the response.
                            if (popup.toSearch) {
                                context.startActivity(Intent(context, DklGoodsActivity::class.java).apply {
                                    putExtra("id", response.data?.id)
                                    putExtra("title", response.data?.title)
                                    putExtra("cover", response.data?.cover)
                                })
                            }
                        }
                    }).asCustom(popup).show()
            }
        }, { response: BaseResponse<SearchResultBean> ->
            if (context is BaseFragmentActivityKotlin<*>) {
                context.closeLoading()
            }
            if (response.data != null) {
                val popup = TokitSearchPopup(context, response.data)
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView?) {
                            if (popup.toSearch) {
                                context.startActivity(Intent(context, DklGoodsActivity::class.java).apply {
                                    putExtra("id", response.data?.id)
                                    putExtra("title", response.data?.title)
                                    putExtra("cover", response.data?.cover)
                                })
                            }
                        }
                    }).asCustom(popup).show()
            }
        }, { _, _ ->
            if (context is BaseFragmentActivityKotlin<*>) {
                context.closeLoading()
            }
        })
}

private fun showTouploadOrder(context: Context, orderNum: String) {
    // No network call here; the order number itself becomes the order extra if toSearch is true on
    // dismissal.
    val popup = ToUploadOrderPopup(context, orderNum)
    XPopup.Builder(context)
        .isDestroyOnDismiss(true)
        .setPopupCallback(object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView?) {
                if (popup.toSearch) {
                    context.startActivity(Intent(context, OrderUploadActivity::class.java).apply {
                        putExtra("order", orderNum)
                    })
                }
            }
        }).asCustom(popup).show()
}
