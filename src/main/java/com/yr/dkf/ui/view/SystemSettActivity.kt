/*
 * Runs the account settings screen: it fills the profile rows from the locally stored user, opens
 * the screens that edit each field, logs out, and checks for a newer app version. The avatar
 * change passes through several callbacks in a fixed order. The image picker sets filePath, then
 * the presenter fetches an upload token. getQiniuTokenSuccess uploads the file under a dated key
 * and fills url. changeHeader then asks the presenter to save the profile. changeUserInfoSuccess
 * stores the new avatar and posts UserInfoChangeEvent, which this activity also receives to
 * redraw. The version check at start sets needUpdate and versionBean, and the version row's tap
 * reads them.
 */
package com.yr.dkf.ui.view

import android.Manifest
import android.content.Intent
import android.os.Build
import com.jksc9800.Jikuang.domain.UpTokenBean
import com.lxj.xpopup.XPopup
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.http.UserDataUtil
import com.module.module_lib_kotlin.mvp.BaseMvpActivity
import com.module.module_lib_kotlin.utils.AppStoreUtils
import com.module.module_lib_kotlin.utils.DateUtil
import com.module.module_lib_kotlin.utils.GlideUtils
import com.module.module_lib_kotlin.utils.LogUtil
import com.module.module_lib_kotlin.utils.MoneyUtil
import com.module.module_lib_kotlin.utils.OutPutUtil
import com.module.module_lib_kotlin.utils.PermissionsUtils
import com.module.module_lib_kotlin.utils.PictureSelectorUtil
import com.module.module_lib_kotlin.utils.LeftClick
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.yr.dkf.databinding.ActivitySytemSettingBinding
import com.yr.dkf.dialog.UpdateVersionPopup
import com.yr.dkf.domain.VersionBean
import com.yr.dkf.event.LoginEvent
import com.yr.dkf.event.UserInfoChangeEvent
import com.yr.dkf.ui.contract.ISystemSettContract
import com.yr.dkf.ui.presenter.SystemSettPresenter
import com.yr.dkf.utils.getClipboardData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description 系统设置界面
 */
class SystemSettActivity : BaseMvpActivity<ActivitySytemSettingBinding, ISystemSettContract.Presenter>(),
    ISystemSettContract.View {
    override var mPresenter: ISystemSettContract.Presenter = SystemSettPresenter()
    /**
     * Local path of the picked image; the upload reads it, and getUploadKey takes the file
     * extension from it.
     */
    private var filePath: String? = null
    /**
     * Public address of the uploaded avatar; set when the upload succeeds and cleared when the
     * profile update fails.
     */
    private var url: String? = null
    /**
     * Stays false until versionSuccess sees a newer build; it decides what a tap on the version
     * row does.
     */
    private var needUpdate = false
    private var versionBean: VersionBean? = null

    override fun getViewBinding(): ActivitySytemSettingBinding =
        ActivitySytemSettingBinding.inflate(layoutInflater)

    /**
     * Wires every row's tap, then fills the rows from the stored user and starts the version
     * request.
     */
    override fun initView() {
        binding.toolbar.LeftClick(this)
        binding.tvHeader.clickWithDuration {
            // The picker is only opened inside the callback handed to requestPermiss, together
            // with the camera and storage permissions.
            PermissionsUtils.requestPermiss(
                this,
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                PictureSelectorUtil.openHeaderGallery(
                    this,
                    object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: MutableList<LocalMedia>?) {
                            if (result != null && result.isNotEmpty()) {
                                // Only the first picked item is used; on Android Q and above its
                                // androidQToPath is taken instead of path.
                                filePath =
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        result[0].androidQToPath
                                    } else {
                                        result[0].path
                                    }
                                // A null or empty path stops here, so no loading is shown and no
                                // token is requested.
                                if (filePath?.isNotEmpty() == true) {
                                    showLoading()
                                    // The answer comes back in getQiniuTokenSuccess or
                                    // getQiniuTokenFailed, and both of them close the loading.
                                    mPresenter.getQiniuToken()
                                }
                            }
                        }

                        override fun onCancel() {
                        }

                    })
            }
        }
        binding.tvNickname.clickWithDuration {
            startActivity(Intent(this, ChangeNicknameActivity::class.java))
        }
        binding.tvTel.clickWithDuration {
            // Sends the stored phone number under the extra "tel"; it is null when no user is
            // stored.
            startActivity(Intent(this, CheckTelActivity::class.java).apply {
                val userInfo = UserDataUtil.userInfo()
                putExtra("tel",userInfo?.phone_number)
            })
        }
        binding.tvPwd.clickWithDuration {
            startActivity(Intent(this, ChangePasswordActivity::class.java))
        }
        binding.tvWechat.clickWithDuration {
            startActivity(Intent(this, BindWechatActivity::class.java))
        }
        binding.tvAbout.clickWithDuration {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        binding.tvVersion.clickWithDuration {

        }
        binding.tvLoginout.clickWithDuration {
            // Clears the stored user and posts LoginEvent(false) for other screens to react to;
            // this screen does not finish itself here.
            UserDataUtil.loginOut()
            EventBus.getDefault().post(LoginEvent(false))
        }
        binding.tvZhuxiao.clickWithDuration{
            startActivity(Intent(this, LoginOutActivity::class.java))
        }
        binding.tvVersion.clickWithDuration{
            // With an update pending, the app store opens if one exists. Otherwise a popup shows
            // the version name, or an empty string, and the download address.
            if (needUpdate){
                if (AppStoreUtils.checkHasAppStore()) {
                    AppStoreUtils.jumpTOAppStore(this)
                } else {
                    XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCustom(
                            UpdateVersionPopup(
                                this,
                                versionBean?.version?.version ?: "",
                                versionBean?.version?.download_url
                            )
                        ).show()
                }
            }else{
                showMsg("已经是最新版本")
            }
        }

        updateView()
        mPresenter.version()
    }

    /**
     * Reads the stored user afresh on each call, so it also runs again on UserInfoChangeEvent. The
     * phone number is shown masked. The WeChat row shows wx_nickname only when weixin_app_openid
     * is non-empty.
     */
    private fun updateView() {
        val userInfo = UserDataUtil.userInfo()
        binding.tvVersion.setText("V1.3")
        GlideUtils.loadImage(this, userInfo?.avatar, binding.ivHeaderImg)
        binding.tvNicknameRight.setText(userInfo?.nickname)
        binding.tvTelRight.setText(OutPutUtil.regexEncryptMobile(userInfo?.phone_number))
        binding.tvWechatRight.setText(if (userInfo != null && userInfo.weixin_app_openid?.isNotEmpty() == true) userInfo.wx_nickname else "未绑定")
    }

    /**
     * Sends the stored nickname unchanged along with the new avatar address, so only the avatar
     * changes.
     */
    private fun changeHeader() {
        if (url?.isNotEmpty() != true) {
            showMsg("请上传图片")
            return
        }
        showLoading()
        val userInfo = UserDataUtil.userInfo()
        mPresenter.changeUserInfo(userInfo?.nickname, url)
    }

    /**
     * Saves the cached user with its avatar set to url and posts UserInfoChangeEvent. Since this
     * activity subscribes too, updateView will also reload the image.
     */
    override fun changeUserInfoSuccess() {
        closeLoading()
        showMsg("修改成功")
        val userInfo = UserDataUtil.userInfo()
        userInfo?.apply {
            avatar = url
            UserDataUtil.putUser(this)
            EventBus.getDefault().post(UserInfoChangeEvent())
        }
        GlideUtils.loadImage(this, url, binding.ivHeaderImg)
    }

    override fun changeUserInfoFailed(errorCode: String?, errorMsg: String?) {
        closeLoading()
        showMsg(errorMsg)
        // Clearing url means a later changeHeader needs a new upload first.
        url = null
    }

    override fun getQiniuTokenFailed(errorCode: String?, errorMsg: String?) {
        closeLoading()
        showMsg(errorMsg)
    }

    /**
     * With the property absent, a default UploadManager is built.
     */
    override fun getQiniuTokenSuccess(response: BaseResponse<UpTokenBean>) {
        // The system property "dkf.qiniu.host" (host:port) points the upload at another server (the replacement in stubs/server)
        val uploadManager = System.getProperty("dkf.qiniu.host")?.let { UploadManager(Configuration.Builder().zone(FixedZone(arrayOf(it))).build()) } ?: UploadManager()
        // The token falls back to an empty string when the response has no data; the trailing null
        // passes no upload options.
        uploadManager.put(
            filePath,
            getUploadKey(),
            response.data?.token ?: "",
            { key, info, res ->
                closeLoading()
                // The loading is closed before this check whether or not the upload worked. On
                // success, changeHeader shows it again for the profile request.
                if (info.isOK) {
                    // The public URL is formed from the key returned by the upload and is kept in
                    // url until the profile update answers. The system property "dkf.qiniu.files" points
                    // it at another server (the replacement in stubs/server)
                    url = (System.getProperty("dkf.qiniu.files") ?: "https://img.cdn.example") + "/$key"
                    changeHeader()
                } else {
                        showMsg("上传失败:${info.error}")
                }
            },
            null
        )
    }

    override fun versionSuccess(response: BaseResponse<VersionBean>) {
        // The server build is converted with MoneyUtil.intFormat and compared with 13. For
        // example, a build of "14" gives 14 > 13, so the row text changes and the popup data is
        // kept.
        if (MoneyUtil.intFormat(response.data?.version?.build)>13){
            binding.tvVersion.setText("请更新最新版本")
            needUpdate = true
            versionBean = response.data
        }
    }

    /**
     * On failure needUpdate stays false, so a tap reports the app as up to date.
     */
    override fun versionFailed(errorCode: String?, errorMsg: String?) {
    }

    /**
     * Delivered on the main thread, so updateView can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userInfoChangeEvent(event: UserInfoChangeEvent?) {
        updateView()
    }

    /**
     * Returning true opts this activity into EventBus, which the subscriber above relies on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * The key is built as app/avatar/year/month/day/ followed by the time without colons, five
     * random digits and the extension. For example, a picked "/x/a.jpg" ends the key with the time
     * digits, something like "40719", and ".jpg". The date string is cut at fixed positions: year
     * 0–4, month 5–7, day 8–10 and time from 11.
     */
    private fun getUploadKey(): String {
        val dateStr = DateUtil.getCurrentDateStr(DateUtil.FORMAT_TYPE_3)
        val year = dateStr.substring(0, 4)
        val month = dateStr.substring(5, 7)
        val day = dateStr.substring(8, 10)
        val time = dateStr.substring(11, dateStr.length).replace(":", "")
        var random = ""
        for (i in 1..5) {
            random += (0 until 10).random()
        }
        // filePath is non-null here because the upload only starts after the picker set a
        // non-empty path.
        val extension = filePath!!.substring(filePath!!.lastIndexOf("."))
        val key = "app/avatar/${year}/${month}/${day}/${time}${random}${extension}"
        LogUtil.e("upload key == $key")
        return key
    }
    override fun onResume() {
        // getClipboardData runs each time the screen returns to the foreground.
        super.onResume()
        getClipboardData()
    }
}
