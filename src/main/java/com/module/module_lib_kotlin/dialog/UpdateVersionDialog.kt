/*
 * Dialog fragment that offers an app update. newInstance stores the download URL and version name
 * in companion fields. onViewCreated makes the window transparent with an animation, shows the
 * version and copies the URL into apkUrl. The update button downloads the APK with XUpdate,
 * driving the progress bar and starting installation once a file arrives. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package com.module.module_lib_kotlin.dialog

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.module.module_lib_kotlin.R
import com.module.module_lib_kotlin.databinding.DialogUpdateVersionBinding
import com.module.module_lib_kotlin.utils.ToastUtils
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate._XUpdate
import com.xuexiang.xupdate.service.OnFileDownloadListener
import java.io.File

class UpdateVersionDialog : BaseDialogFragment(){

    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding:DialogUpdateVersionBinding get() = checkNotNull(this._binding)

    private var _binding : DialogUpdateVersionBinding? = null

    var apkUrl : String? = null


    /**
     * The values live in companion fields rather than fragment arguments, so every instance shares
     * them and the latest newInstance call wins.
     */
    companion object {
        private var appUrl : String? = null
        private var versionName : String? = null
        fun newInstance(url: String?, version: String?): UpdateVersionDialog {
            appUrl = url
            versionName = version
            return UpdateVersionDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogUpdateVersionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        val window = dialog?.window
        dialog?.setCanceledOnTouchOutside(true)
        if (window != null) {
            window.attributes.windowAnimations = R.style.FragmentDialogAnimation
            // Color 0 is fully transparent, so the window adds no background of its own behind the
            // layout.
            window.setBackgroundDrawable(ColorDrawable(0))
        }
        //关闭弹框
        binding.ivUpdateClose.setOnClickListener {
            dismiss()
        }
        initData()
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        //显示版本号
        binding.tvVersion.setText("v$versionName")
        //获取下载地址
        apkUrl = appUrl

    }

    private fun initView() {
        binding.btnUpdate.setOnClickListener {
            // With no URL stored, the click does nothing.
            if (TextUtils.isEmpty(apkUrl)) return@setOnClickListener
            XUpdate.newBuild(requireContext()).build()
                .download(apkUrl, object : OnFileDownloadListener {
                    override fun onStart() {
                    }

                    override fun onProgress(progress: Float, total: Long) {
                        // The nullable _binding is used because a download can outlive the view;
                        // progress is treated as a fraction, e.g. 0.25 of total 4000 sets max 4000
                        // and progress 1000.
                        _binding?.progressBar?.max = total.toInt()
                        _binding?.progressBar?.progress = (progress * total).toInt()
                    }

                    override fun onError(throwable: Throwable?) {
                        ToastUtils.show("下载失败,请重新下载")
                    }

                    override fun onCompleted(file: File?): Boolean {
                        if (file != null) {
                            // When the fragment has no context, the callback returns false before
                            // installing; otherwise it also returns false after starting the
                            // install.
                            _XUpdate.startInstallApk(context ?: return false, file)
                        }
                        return false
                    }

                })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not held; later download callbacks then skip the
        // progress bar through their null-safe calls.
        this._binding = null
    }



}
