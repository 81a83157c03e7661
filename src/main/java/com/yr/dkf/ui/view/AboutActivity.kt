/*
 * Shows the about screen. At start it asks the presenter for version info, and versionSuccess
 * records whether a newer build exists, which the version row's click then reads. That click opens
 * an app store when one is available, and otherwise shows an update popup built from the stored
 * version data. The other rows open the user and privacy rule pages and a web page, and each
 * resume reads the clipboard.
 */
package com.yr.dkf.ui.view

import com.lxj.xpopup.XPopup
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseMvpActivity
import com.module.module_lib_kotlin.utils.AppStoreUtils
import com.module.module_lib_kotlin.utils.LeftClick
import com.module.module_lib_kotlin.utils.MoneyUtil
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.nortaza.yms.ui.web.WebViewActivity
import com.yr.dkf.databinding.ActivityAboutBinding
import com.yr.dkf.dialog.UpdateVersionPopup
import com.yr.dkf.domain.VersionBean
import com.yr.dkf.ui.contract.IAboutContract
import com.yr.dkf.ui.presenter.AboutPresenter
import com.yr.dkf.utils.getClipboardData
import com.yr.dkf.utils.jumpPrivateRule
import com.yr.dkf.utils.jumpUserRule

class AboutActivity : BaseMvpActivity<ActivityAboutBinding, IAboutContract.Presenter>(),
    IAboutContract.View {
    override var mPresenter: IAboutContract.Presenter = AboutPresenter()

    override fun getViewBinding(): ActivityAboutBinding =
        ActivityAboutBinding.inflate(layoutInflater)

    override fun initView() {
        binding.toolbar.LeftClick(this)
        binding.tvCheckVersion.clickWithDuration {
            // needUpdate stays false until a successful version response arrives, so a click
            // before then, or after a failed request, only shows the up-to-date message.
            if (needUpdate) {
                // The store path does not use versionBean; only the popup reads it, and a missing
                // version string becomes empty.
                if (AppStoreUtils.checkHasAppStore()) {
                    AppStoreUtils.jumpTOAppStore(this)
                } else XPopup.Builder(this).isDestroyOnDismiss(true)
                    .asCustom(
                        UpdateVersionPopup(
                            this, versionBean?.version?.version ?: "",
                            versionBean?.version?.download_url
                        )
                    ).show()
            } else showMsg("已经是最新版本")
        }
        binding.tvUserRule.jumpUserRule(this)
        binding.tvPermissionRule.jumpPrivateRule(this)

        binding.tvCardInfo.clickWithDuration {
            WebViewActivity.open(this, "证件信息", "https://h5.example/certification.html")
        }
        mPresenter.version()
    }

    /**
     * Only versionSuccess writes this, and nothing sets it back to false.
     */
    private var needUpdate: Boolean = false
    private var versionBean: VersionBean? = null
    override fun versionSuccess(response: BaseResponse<VersionBean>) {
        // a server build number above the current build (13) means an update is available
        if (MoneyUtil.intFormat(response.data?.version?.build) > 13) {
            binding.tvVersion.text = "请更新最新版本"
            needUpdate = true
            versionBean = response.data
        }
    }

    override fun versionFailed(errorCode: String?, errorMsg: String?) {
    }

    override fun onResume() {
        super.onResume()
        getClipboardData()
    }
}
