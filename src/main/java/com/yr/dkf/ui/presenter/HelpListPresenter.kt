/*
 * Requests the help entries for one category from the model and reports either the loaded list or
 * the failure code and message to the attached view.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.IHelpListContract
import com.yr.dkf.ui.model.HelpListModel

class HelpListPresenter : BasePresenterKt<IHelpListContract.View>(), IHelpListContract.Presenter   {

    override var mModel:IHelpListContract.Model? = HelpListModel()


    override fun helpList(help_cate:String?) {
        // The category may be null and is passed to the model unchanged; the model itself is also
        // handed to mSubscribe alongside the two callbacks.
        mModel?.helpList(help_cate)?.mSubscribe(mModel,
                {mView?.helpListSuccess(it)},{code,msg->
            mView?.helpListFailed(code,msg)
        })
    }


}
