/*
 * Presenter for the withdraw screen: it loads the account details and submits a withdrawal,
 * routing each request's outcome from the model to the view.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.IWithdrawContract
import com.yr.dkf.ui.model.WithdrawModel

class WithdrawPresenter: BasePresenterKt<IWithdrawContract.View>(), IWithdrawContract.Presenter {
    override var mModel: IWithdrawContract.Model? = WithdrawModel()
    override fun getAlipayInfo() {
        mModel?.getAlipayInfo()?.mSubscribe(
            mModel,
            {
                mView?.getAlipayInfoSuccess(it)
            }
        ){ code, msg ->
            mView?.getAlipayInfoFailed(code, msg)
        }
    }

    /**
     * The amount goes to the model as the string the caller gave, with no parsing or range check
     * here.
     */
    override fun withdraw(money: String) {
        mModel?.withdraw(money)?.mSubscribe(
            mModel,
            {
                mView?.withdrawSuccess()
            }
        ){ code, msg ->
            mView?.withdrawFailed(code, msg)
        }
    }
}
