/*
 * Defines the MVP contract for a paged list of withdrawal records. The View asks the Presenter for
 * a page with an optional statuses filter, the Model returns it as an Observable of ListPageBean
 * of WithdrawBean, and the View receives either that response or an error code and message.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.ui.domain.WithdrawBean
import io.reactivex.Observable

interface IWithdrawRecodListContract {

    interface Model : IModel {
        fun withdrawRecord(statuses: String?, current: Int): Observable<BaseResponse<ListPageBean<WithdrawBean>>>
    }


    interface View: IView<Presenter> {

        fun withdrawRecordSuccess(response: BaseResponse<ListPageBean<WithdrawBean>>)

        fun withdrawRecordFailed(errorCode: String?, errorMsg: String?)
    }

    interface Presenter :IPresenter<View,Model>{

        fun withdrawRecord(statuses: String?, current: Int)

    }

}
