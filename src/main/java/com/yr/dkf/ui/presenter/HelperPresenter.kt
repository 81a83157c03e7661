/*
 * Loads the list of help categories through the model, with no arguments, and hands the result or
 * the failure code and message to the attached view.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.IHelperContract
import com.yr.dkf.ui.model.HelperModel

class HelperPresenter : BasePresenterKt<IHelperContract.View>(), IHelperContract.Presenter {


    override var mModel:IHelperContract.Model? = HelperModel()

    override fun helpCateList() {

        // Each mSubscribe call here takes the model as its first argument; a null mView makes both
        // callbacks do nothing.
        mModel?.helpCateList()?.mSubscribe(mModel,{
            mView?.helpCateListSuccess(it)
        },{code,msg->
            mView?.helpCateListFailed(code, msg)
        })
    }




}
