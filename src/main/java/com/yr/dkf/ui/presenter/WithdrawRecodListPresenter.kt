/*
 * Presenter for the withdraw record list, forwarding each result from the model to the view or
 * reporting the failure code and message.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.IWithdrawRecodListContract
import com.yr.dkf.ui.model.WithdrawRecodListModel

class WithdrawRecodListPresenter: BasePresenterKt<IWithdrawRecodListContract.View>(), IWithdrawRecodListContract.Presenter {
    override var mModel: IWithdrawRecodListContract.Model? = WithdrawRecodListModel()
    /**
     * statuses and current go to the model unchanged, and a null statuses is passed on as null.
     */
    override fun withdrawRecord(statuses: String?, current: Int) {
        mModel?.withdrawRecord(statuses, current)?.mSubscribe(
            mModel,
            {
                mView?.withdrawRecordSuccess(it)
            }
        ){
            code, msg ->
                mView?.withdrawRecordFailed(code, msg)
        }
    }
}
