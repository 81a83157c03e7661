/*
 * Fetches balance records through IncomeRecordModel and passes the result, or the failure code and
 * message, to the view.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.IIncomeRecordContract
import com.yr.dkf.ui.model.IncomeRecordModel

class IncomeRecordPresenter : BasePresenterKt<IIncomeRecordContract.View>(), IIncomeRecordContract.Presenter{

    override var mModel: IIncomeRecordContract.Model? = IncomeRecordModel()

    /**
     * current goes to the model unchanged; if mModel is null no request starts and neither view
     * callback runs.
     */
    override fun mineBalanceRecord(current: Int) {
        mModel?.mineBalanceRecord(//获取我的余额记录
            current
        )?.mSubscribe(mModel, {
            mView?.mineBalanceRecordSuccess(
                it
            )
        }, { code, msg -> mView?.mineBalanceRecordFailed(code, msg) })
    }
}
