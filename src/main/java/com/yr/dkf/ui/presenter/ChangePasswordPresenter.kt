/*
 * Submits a new password and its repeat through ChangePasswordModel and passes the result, or the
 * failure code and message, to the attached view.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.module.module_lib_kotlin.http.mSubscribe
import com.yr.dkf.ui.contract.IChangePasswordContract
import com.yr.dkf.ui.model.ChangePasswordModel

/**
 * <p>
 *     修改密码
 */
class ChangePasswordPresenter: BasePresenterKt<IChangePasswordContract.View>(), IChangePasswordContract.Presenter {
    override var mModel: IChangePasswordContract.Model? = ChangePasswordModel()

    override fun changePwd(password: String?, repassword: String?) {
        mModel?.changePwd(password,repassword)?.mSubscribe(
            mModel,
            {
                // Unlike the nickname and phone changes, success here hands the response value on
                // to the view.
                mView?.changePwdSuccess(it)
            },
            {code, msg ->
                mView?.changePwdFailed(code, msg)
            }
        )
    }
}
