/*
 * A centered popup that shows a new version name and downloads and installs an APK when the
 * confirm button is pressed. The confirm tap builds an UpdateManager and starts the download. Its
 * listener switches the layout from text to a progress bar, reports failures and hands the
 * finished file to the installer. The close button cancels whatever download the stored manager is
 * running.
 */
package com.yr.dkf.dialog

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.coorchice.library.SuperTextView
import com.lxj.xpopup.core.CenterPopupView
import com.module.module_lib_kotlin.utils.ToastUtils
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.xuexiang.xupdate.UpdateManager
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate._XUpdate
import com.xuexiang.xupdate.service.OnFileDownloadListener
import com.yr.dkf.R
import java.io.File

class UpdateVersionPopup(context: Context, private var versionName: String?, private var apkUrl: String?) :
    CenterPopupView(context) {

    /**
     * Stays null until the first confirm tap, so closing before then only dismisses.
     */
    private var updateManager: UpdateManager? = null

    override fun getImplLayoutId() = R.layout.dialog_update

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = "新版本 $versionName"

        findViewById<View>(R.id.iv_close).clickWithDuration {
            updateManager?.cancelDownload()
            dismiss()
        }

        val tvContent = findViewById<TextView>(R.id.tv_content)
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        val stvConfirm = findViewById<SuperTextView>(R.id.stv_confirm)
        stvConfirm.clickWithDuration {
            // A null or empty URL closes the popup with a toast and builds no manager.
            if (apkUrl.isNullOrEmpty()) {
                ToastUtils.showCenter("下载链接错误，请稍候重试")
                dismiss()
                return@clickWithDuration
            }
            // Disabled before the download starts so repeated taps cannot start a second one; only
            // onError enables it again.
            stvConfirm.isEnabled = false
            // A fresh manager is built on each confirm tap and kept so the close button can cancel
            // it.
            updateManager = XUpdate.newBuild(context).build()
            updateManager?.download(apkUrl, object : OnFileDownloadListener {
                override fun onProgress(progress: Float, total: Long) {
                    // The bar uses the total byte count as its range and the fraction times total
                    // as its position, so 0.25 of 4000 bytes shows 1000 of 4000.
                    progressBar?.max = total.toInt()
                    progressBar?.progress = (progress * total).toInt()
                }

                // Brings back the description and the button so the user can retry.
                override fun onError(throwable: Throwable?) {
                    ToastUtils.showCenter("下载失败,请重新下载")
                    progressBar?.visibility = View.GONE
                    tvContent?.visibility = View.VISIBLE
                    stvConfirm?.isEnabled = true
                }

                override fun onStart() {
                    progressBar?.visibility = View.VISIBLE
                    tvContent?.visibility = View.GONE
                    stvConfirm?.isEnabled = false
                }

                // The installer runs only when a file and a context are both present.
                override fun onCompleted(file: File?): Boolean {
                    if (file != null && context != null) {
                        _XUpdate.startInstallApk(context, file)
                    }
                    return false
                }
            })
        }
    }
}
