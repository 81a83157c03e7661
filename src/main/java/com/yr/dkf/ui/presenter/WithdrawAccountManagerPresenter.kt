/*
 * Presenter for the withdraw account screen: it fetches the account details and unbinds them, each
 * time passing the model's result to the view's success callback or the code and message to its
 * failure callback.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.IWithdrawAccountManagerContract
import com.yr.dkf.ui.model.WithdrawAccountManagerModel

class WithdrawAccountManagerPresenter: BasePresenterKt<IWithdrawAccountManagerContract.View>(),
    IWithdrawAccountManagerContract.Presenter {
    override var mModel: IWithdrawAccountManagerContract.Model? = WithdrawAccountManagerModel()
    override fun getAlipayInfo() {
        mModel?.getAlipayInfo()?.mSubscribe(
            mModel,
            {
                mView?.getAlipayInfoSuccess(it)
            }){ code, msg ->
            mView?.getAlipayInfoFailed(code, msg)
        }
    }

    override fun ubindAlipay() {
        mModel?.ubindAlipay()?.mSubscribe(
            mModel,
            {
                // The unbind success callback takes no data, so whatever the request emits is
                // dropped here.
                mView?.ubindAlipaySuccess()
            }){ code, msg ->
            mView?.ubindAlipayFailed(code, msg)
        }
    }
}
