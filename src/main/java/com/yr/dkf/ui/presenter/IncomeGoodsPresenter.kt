/*
 * Loads one page of balance records through the model and forwards the result, or the failure code
 * and message, to the attached view.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.IIncomeGoodsContract
import com.yr.dkf.ui.model.IncomeGoodsModel

class IncomeGoodsPresenter : BasePresenterKt<IIncomeGoodsContract.View>(),IIncomeGoodsContract.Presenter {

    override var mModel:IIncomeGoodsContract.Model? = IncomeGoodsModel()

    override fun mineNewBalance(current:Int ) {
        // The page number goes to the model unchanged; no range check on it is made here.
        mModel?.mineNewBalance(current)?.mSubscribe(mModel,{
            mView?.mineNewBalanceSuccess(it)
        },{code,msg->
            mView?.mineNewBalanceFailed(code,msg)
        })
    }




}
