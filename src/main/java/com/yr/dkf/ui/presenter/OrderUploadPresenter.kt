/*
 * Uploads an order by its number through the model and forwards the reply, or the failure code and
 * message, to the view.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.IOrderUploadContract
import com.yr.dkf.ui.model.OrderUploadModel

/**
 * desc：OrderUploadPresenter
 */
class OrderUploadPresenter : BasePresenterKt<IOrderUploadContract.View>(),IOrderUploadContract.Presenter{

    override var mModel: IOrderUploadContract.Model? = OrderUploadModel()

    override fun uploadOrder(orderNo: String) {
        mModel?.run{
            // Both callbacks use a safe call on mView, so a null view drops the result.
            this.uploadOrder(orderNo)?.mSubscribe(mModel,{
                mView?.uploadOrderSuccess(it)
            },{ code, msg ->
                mView?.uploadOrderFailed(code,msg)
            })
        }
    }
}
