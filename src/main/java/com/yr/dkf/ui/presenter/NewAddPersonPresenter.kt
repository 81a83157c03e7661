/*
 * Requests a page of invited users by type from the model and reports the result, or the error
 * code and message, to the view.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.INewAddPersonContract
import com.yr.dkf.ui.model.NewAddPersonModel

/**
 * desc：NewAddPersonPresenter
 */
class NewAddPersonPresenter : BasePresenterKt<INewAddPersonContract.View>(),INewAddPersonContract.Presenter{

    override var mModel: INewAddPersonContract.Model? = NewAddPersonModel()

    override fun invateUserList(type: String?, current: Int) {
        // With a null model or a null request, nothing is subscribed, so the view receives neither
        // callback.
        mModel?.run{
            this.invateUserList(type,current)?.mSubscribe(mModel,{
                mView?.invateUserListSuccess(it)
            },{ code, msg ->
                mView?.invateUserListFailed(code,msg)
            })
        }
    }
}
