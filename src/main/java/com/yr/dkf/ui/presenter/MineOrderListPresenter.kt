/*
 * Requests one page of orders of a given type and passes either the response or the error code and
 * message to the view.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.IMineOrderListContract
import com.yr.dkf.ui.model.MineOrderListModel

class MineOrderListPresenter: BasePresenterKt<IMineOrderListContract.View>(), IMineOrderListContract.Presenter {
    override var mModel: IMineOrderListContract.Model? = MineOrderListModel()

    /**
     * Here type is non-null, unlike the nullable filters in the other presenters. A null model or
     * a null request ends the call without any view callback.
     */
    override fun orderList(type: String,current: Int) {
        mModel?.let { model->
            model.orderList(type,current)?.let {
                it.mSubscribe(mModel,{
                    mView?.orderListSuccess(it)
                },{code,msg->
                    mView?.orderListFailed(code,msg)
                })
            }
        }
    }
}
