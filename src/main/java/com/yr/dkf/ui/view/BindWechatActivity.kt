/*
 * Shows the stored user's WeChat binding and lets them bind or unbind it. Binding takes two steps.
 * The confirm button starts the app-wide WeChat login, and the login result comes back as a
 * WechatEvent on the main thread, whose code is passed to the presenter. Each presenter callback
 * closes the loading indicator. The success callbacks update the user held by UserDataUtil, post
 * UserInfoChangeEvent for other screens and swap between bindedView and unbindView.
 */
package com.yr.dkf.ui.view

import android.view.View
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.http.UserDataUtil
import com.module.module_lib_kotlin.http.UserInfoBean
import com.module.module_lib_kotlin.mvp.BaseMvpActivity
import com.module.module_lib_kotlin.utils.DateUtil
import com.module.module_lib_kotlin.utils.GlideUtils
import com.module.module_lib_kotlin.utils.LeftClick
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.yr.dkf.databinding.ActivityBindWechatBinding
import com.yr.dkf.event.UserInfoChangeEvent
import com.yr.dkf.event.WechatEvent
import com.yr.dkf.global.MyApplication
import com.yr.dkf.ui.contract.IBindWechatContract
import com.yr.dkf.ui.presenter.BindWechatPresenter
import com.yr.dkf.utils.getClipboardData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BindWechatActivity : BaseMvpActivity<ActivityBindWechatBinding,IBindWechatContract.Presenter>() ,IBindWechatContract.View{

    override var mPresenter: IBindWechatContract.Presenter = BindWechatPresenter()
    override fun getViewBinding() = ActivityBindWechatBinding.inflate(layoutInflater)

    override fun initView() {
        binding.toolbar.LeftClick(this)
        binding.tvConfirm.clickWithDuration {
            MyApplication.instance.weChatLoginClient()
        }
        binding.tvUnbind.clickWithDuration {
            showLoading()
            mPresenter.ubindWechat()
        }
        
        val user = UserDataUtil.userInfo()
        // An account counts as bound only when weixin_app_openid is non-empty, so both a missing
        // user and a null openid give the unbound layout.
        val isBinded = !user?.weixin_app_openid.isNullOrEmpty()
        if (!isBinded) {
            binding.bindedView.visibility = View.GONE
            binding.unbindView.visibility = View.VISIBLE
        } else {
            binding.bindedView.visibility = View.VISIBLE
            binding.unbindView.visibility = View.GONE
            updateView()
        }
    }

    private fun updateView() {
        val user = UserDataUtil.userInfo()
        GlideUtils.loadImage(this, user?.wx_avatar, binding.ivImg)
        binding.tvName.text = user?.wx_nickname
        binding.tvTime.text = "绑定时间：" + DateUtil.getTime(
            (user?.wx_create_time?.toLong() ?: 0L) * 1000,
            DateUtil.FORMAT_TYPE_3
        )
    }

    override fun bindWechatSuccess(response: BaseResponse<UserInfoBean>) {
        closeLoading()
        UserDataUtil.putUser(response.data)
        EventBus.getDefault().post(UserInfoChangeEvent())
        binding.unbindView.visibility = View.GONE
        binding.bindedView.visibility = View.VISIBLE
        updateView()
    }

    override fun bindWechatFailed(errorCode: String?, errorMsg: String?) {
        closeLoading()
        showMsg(errorMsg)
    }

    override fun ubindWechatSuccess(response: BaseResponse<Boolean>) {
        closeLoading()
        if (response.data == true) {
            showMsg("解绑成功")
            binding.unbindView.visibility = View.VISIBLE
            binding.bindedView.visibility = View.GONE
            // Blanking the openid on the stored user means the next initView sees the account as
            // unbound without refetching it; nothing is stored when no user exists.
            val user = UserDataUtil.userInfo()
            user?.apply {
                weixin_app_openid = ""
                wx_avatar = ""
                wx_create_time = ""
                wx_nickname = ""
                UserDataUtil.putUser(this)
            }
            EventBus.getDefault().post(UserInfoChangeEvent())
        } else {
            // A response whose data is not true counts as a failure: only its msg is shown and the
            // layout stays bound.
            showMsg(response.msg)
        }
    }

    override fun ubindWechatFailed(errorCode: String?, errorMsg: String?) {
        closeLoading()
        showMsg(errorMsg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bindWechatEvent(event: WechatEvent?) {
        if (!event?.code.isNullOrEmpty()) {
            showLoading()
            mPresenter.bindWechat(event?.code)
        }
    }

    /**
     * Opting into EventBus here is what lets bindWechatEvent receive WechatEvent.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        getClipboardData()
    }
}
