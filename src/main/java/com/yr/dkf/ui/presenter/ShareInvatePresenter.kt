/*
 * Calls the model's mineInvation request with no arguments and forwards the reply, or the error
 * code and message, to the view.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.IShareInvateContract
import com.yr.dkf.ui.model.ShareInvateModel

/**
 * desc：ShareInvatePresenter
 */
class ShareInvatePresenter : BasePresenterKt<IShareInvateContract.View>(),IShareInvateContract.Presenter{

    override var mModel: IShareInvateContract.Model? = ShareInvateModel()

    override fun mineInvation() {
        mModel?.run {
            // If mModel or the returned request is null, no subscription is made and neither view
            // callback fires.
            this.mineInvation()?.mSubscribe(mModel,{
                mView?.mineInvationSuccess(it)
            },{ code, msg ->
                mView?.mineInvationFailed(code,msg)
            })
        }
    }
}
