/*
 * Presenter for the system settings screen: each of its three methods asks the model for a request
 * and hands the outcome back to the view through a matching success or failure callback.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.ISystemSettContract
import com.yr.dkf.ui.model.SystemSettModel

class SystemSettPresenter: BasePresenterKt<ISystemSettContract.View>(), ISystemSettContract.Presenter {
    override var mModel: ISystemSettContract.Model? = SystemSettModel()
    override fun changeUserInfo(nickname: String?, avatar: String?) {
        // If mModel is null the whole chain is skipped, so neither view callback fires; the
        // failure lambda receives the code and message that mSubscribe reports.
        mModel?.changeUserInfo(nickname, avatar)?.mSubscribe(
            mModel,
            {
                mView?.changeUserInfoSuccess()
            }){ code, msg ->
            mView?.changeUserInfoFailed(code, msg)
        }
    }

    override fun getQiniuToken() {
        mModel?.getQiniuToken()?.mSubscribe(
            mModel,
            {
                mView?.getQiniuTokenSuccess(it)
            }){  code,  msg ->
            mView?.getQiniuTokenFailed( code,  msg)
        }
    }

    override fun version() {
        mModel?.version()?.mSubscribe(
            mModel,
            {
                mView?.versionSuccess(it)
            }){  code,  msg ->
            mView?.versionFailed( code,  msg)
        }
    }
}
