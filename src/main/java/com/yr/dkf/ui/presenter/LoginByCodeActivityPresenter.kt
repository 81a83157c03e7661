/*
 * Handles code login, WeChat login and sending a verification code, each by calling
 * LoginByCodeActivityModel and routing the outcome through mSubscribe to a matching success or
 * failed view method. This class adds no state beyond mModel, so the three calls do not depend on
 * one another.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.ILoginByCodeActivityContract
import com.yr.dkf.ui.model.LoginByCodeActivityModel

class LoginByCodeActivityPresenter : BasePresenterKt<ILoginByCodeActivityContract.View>(), ILoginByCodeActivityContract.Presenter{

    override var mModel: ILoginByCodeActivityContract.Model? = LoginByCodeActivityModel()

    /**
     * params reaches the model as given, null included; nothing is checked here.
     */
    override fun loginByCode(params: Map<String, Any?>?) {
        mModel?.loginByCode(//验证码登录
            params
        )?.mSubscribe(mModel, {
            mView?.loginByCodeSuccess(
                it
            )
        }, { code, msg -> mView?.loginByCodeFailed(code, msg) })
    }

    override fun loginByWechat(params: Map<String, Any?>?) {
        mModel?.loginByWechat(//微信登录
            params
        )?.mSubscribe(mModel, {
            mView?.loginByWechatSuccess(
                it
            )
        }, { code, msg -> mView?.loginByWechatFailed(code, msg) })
    }

    override fun sendCode(phone: String) {
        mModel?.sendCode(//发送验证码
            phone
        )?.mSubscribe(mModel, {
            // The send-code response body is dropped; the view only learns that sending succeeded.
            mView?.sendCodeSuccess(

            )
        }, { code, msg -> mView?.sendCodeFailed(code, msg) })
    }
}
