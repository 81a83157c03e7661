/*
 * Calls LoginOutModel for unsetPolicy or loginOut and reports the response, or the failure code
 * and message, to the view.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.ILoginOutContract
import com.yr.dkf.ui.model.LoginOutModel

class LoginOutPresenter : BasePresenterKt<ILoginOutContract.View>(), ILoginOutContract.Presenter{

    override var mModel: ILoginOutContract.Model? = LoginOutModel()

    override fun unsetPolicy() {
        mModel?.unsetPolicy(
        )?.mSubscribe(mModel, {
            mView?.unsetPolicySuccess(
                it
            )
        }, { code, msg -> mView?.unsetPolicyFailed(code, msg) })
    }

    /**
     * The logout response body is not passed on, since loginOutSuccess takes no arguments.
     */
    override fun loginOut() {
        mModel?.loginOut(//退出登录
        )?.mSubscribe(mModel, {
            mView?.loginOutSuccess(

            )
        }, { code, msg -> mView?.loginOutFailed(code, msg) })
    }
}
