/*
 * Backs the personal screen with two requests: recommended goods, which takes an optional
 * parameter map, and a paged new-balance list. Each one runs the model, mSubscribe and
 * view-callback chain. If no view is attached when a result arrives, the safe call skips it.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.IMainPersonalContract
import com.yr.dkf.ui.model.MainPersonalModel

class MainPersonalPresenter: BasePresenterKt<IMainPersonalContract.View>(),IMainPersonalContract.Presenter{
    override var mModel: IMainPersonalContract.Model? = MainPersonalModel()

    /**
     * params may be null and is forwarded as is, so the model decides how a null map is handled.
     */
    override fun homeRecommendGoods(params: Map<String, Any>?) {
        mModel?.let { model->
            model.homeRecommendGoods(params)?.let {
                it.mSubscribe(mModel,{
                    mView?.homeRecommendGoodsSuccess(it)
                },{code,msg->
                    mView?.homeRecommendGoodsFailed(code,msg)
                })
            }
        }
    }

    override fun mineNewBalance(current: Int) {
        mModel?.let { model->
            model.mineNewBalance(current)?.let {
                it.mSubscribe(mModel,{
                    mView?.mineNewBalanceSuccess(it)
                },{code,msg->
                    mView?.mineNewBalanceFailed(code,msg)
                })
            }
        }
    }
}
