/*
 * Loads the home screen's base info and recommended goods. Each method asks the model for a
 * request, subscribes to it through mSubscribe with a success lambda and a failure lambda, and
 * hands the outcome to the view's matching method. If the model is null or returns no request,
 * nothing is sent and the view gets no callback.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.IMainHomeContract
import com.yr.dkf.ui.model.MainHomeModel

class MainHomePresenter: BasePresenterKt<IMainHomeContract.View>(),IMainHomeContract.Presenter {
    override var mModel: IMainHomeContract.Model? = MainHomeModel()

    override fun homeBaseinfo() {
        mModel?.let { model->
            model.homeBaseinfo()?.let {
                // Inside the success lambda, it is the response, not the request object that the
                // outer it names.
                it.mSubscribe(mModel,{
                    mView?.homeBaseinfoSuccess(it)
                },{code,msg->
                    mView?.homeBaseinfoFailed(code,msg)
                })
            }
        }
    }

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
}
