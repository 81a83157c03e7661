/*
 * Runs password login and WeChat login through LoginByPwdModel, forwarding each response, or the
 * failure code and message, to the view.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.ILoginByPwdContract
import com.yr.dkf.ui.model.LoginByPwdModel

class LoginByPwdPresenter : BasePresenterKt<ILoginByPwdContract.View>(), ILoginByPwdContract.Presenter{

    override var mModel: ILoginByPwdContract.Model? = LoginByPwdModel()

    /**
     * Unlike the code-login presenter, params here is a non-null map with non-null values.
     */
    override fun loginByPwd(params: Map<String, Any>) {
        mModel?.loginByPwd(//密码登录
            params
        )?.mSubscribe(mModel, {
            mView?.loginByPwdSuccess(
                it
            )
        }, { code, msg -> mView?.loginByPwdFailed(code, msg) })
    }

    /**
     * Because mModel is nullable, a null model means no request is sent and the view hears
     * nothing.
     */
    override fun loginByWechat(params: Map<String, Any>) {
        mModel?.loginByWechat(//微信登录
            params
        )?.mSubscribe(mModel, {
            mView?.loginByWechatSuccess(
                it
            )
        }, { code, msg -> mView?.loginByWechatFailed(code, msg) })
    }
}
