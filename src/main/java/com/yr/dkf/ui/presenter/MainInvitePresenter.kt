/*
 * Loads invite info and pages of invite orders for the invite screen. Both methods follow the same
 * chain: take a request from the model, subscribe through mSubscribe with success and failure
 * lambdas, then forward the result to the view.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.IMainInviteContract
import com.yr.dkf.ui.model.MainInviteModel

class MainInvitePresenter: BasePresenterKt<IMainInviteContract.View>(),IMainInviteContract.Presenter {
    override var mModel: IMainInviteContract.Model? = MainInviteModel()

    override fun inviteInfo() {
        mModel?.let { model->
            model.inviteInfo()?.let {
                it.mSubscribe(mModel,{
                    mView?.inviteInfoSuccess(it)
                },{code,msg->
                    mView?.inviteInfoFailed(code,msg)
                })
            }
        }
    }

    /**
     * current goes to the model unchanged, and each page's response reaches
     * invateOrderListSucccess on its own because nothing is accumulated here.
     */
    override fun invateOrderList(current: Int) {
        mModel?.let { model->
            model.invateOrderList(current)?.let {
                it.mSubscribe(mModel,{
                    mView?.invateOrderListSucccess(it)
                },{code,msg->
                    mView?.invateOrderListFailed(code,msg)
                })
            }
        }
    }
}
