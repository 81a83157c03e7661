/*
 * Fetches group invite orders filtered by a nullable type string and reports success or failure to
 * the view. If the model is null or returns no request, neither callback runs, so the view gets no
 * signal at all.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.IMineInvateOrderListContract
import com.yr.dkf.ui.model.MineInvateOrderListModel

class MineInvateOrderListPresenter: BasePresenterKt<IMineInvateOrderListContract.View>(),IMineInvateOrderListContract.Presenter {
    override var mModel: IMineInvateOrderListContract.Model? = MineInvateOrderListModel()

    override fun invateGroupOrderList(type: String?) {
        mModel?.let { model->
            model.invateGroupOrderList(type)?.let {
                it.mSubscribe(mModel,{
                    mView?.invateGroupOrderListSuccess(it)
                },{code,msg->
                    mView?.invateGroupOrderListFailed(code,msg)
                })
            }
        }
    }
}
