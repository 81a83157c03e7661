/*
 * Runs a help search for a keyword through the model and passes the matches, or the failure code
 * and message, back to the attached view.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.IHelperSearchContract
import com.yr.dkf.ui.model.HelperSearchModel

class HelperSearchPresenter : BasePresenterKt<IHelperSearchContract.View>() , IHelperSearchContract.Presenter {

    override var mModel:IHelperSearchContract.Model? = HelperSearchModel()

    override fun searchHelp(keyword: String?) {
        // The keyword is nullable and is forwarded as is, so any handling of an empty or missing
        // keyword rests with the model.
        mModel?.searchHelp(keyword)?.mSubscribe(mModel,{
            mView?.searchHelpSuccess(it)
        },{code,msg->
            mView?.searchHelpFailed(code,msg)
        })
    }



}
