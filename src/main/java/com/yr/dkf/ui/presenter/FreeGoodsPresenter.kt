/*
 * Asks the model for one page of goods for a given type and forwards either the loaded data or the
 * failure code and message to the attached view, with mSubscribe linking the two.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.IFreeGoodsContract
import com.yr.dkf.ui.model.FreeGoodsModel

class FreeGoodsPresenter : BasePresenterKt<IFreeGoodsContract.View>(),IFreeGoodsContract.Presenter {

    override var mModel:IFreeGoodsContract.Model? = FreeGoodsModel()

    override fun getCustomGoods(type: String,current:Int) {
        // If mModel is null, the safe call means no request is made; if mView is null when a
        // callback runs, the outcome is silently dropped.
        mModel?.getCustomGoods(type,current)?.mSubscribe(mModel,
                {mView?.getCustomGoodsSuccess(it)},{ code,msg->
            mView?.getCustomGoodsFailed(code,msg)
        })
    }
}
