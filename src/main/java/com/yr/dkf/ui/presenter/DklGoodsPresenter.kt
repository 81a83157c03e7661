/*
 * Loads goods data and recommended home goods through DklGoodsModel and reports to the attached
 * view. dklGoods subscribes with mSubscribes, whose middle handler gets the whole answer with its
 * code, msg and data and can still report success. homeRecommendGoods uses the plain success and
 * failure pair.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.module.module_lib_kotlin.http.mSubscribe
import com.yr.dkf.http.mSubscribes
import com.yr.dkf.ui.contract.IDklGoodsContract
import com.yr.dkf.ui.model.DklGoodsModel

class DklGoodsPresenter : BasePresenterKt<IDklGoodsContract.View>(), IDklGoodsContract.Presenter  {
    override var mModel: IDklGoodsContract.Model? = DklGoodsModel()
    override fun dklGoods(id: String?, title: String?, cover: String?) {
        mModel?.dklGoods(id,title,cover)?.mSubscribes(
            mModel,
            {
                mView?.dklGoodsSuccess(it)
            },
            {
                // "1000" is the code for goods outside the programme; such an answer still counts
                // as success here when it carries data
                if (it.code == "1000" && it.data != null) {
                    mView?.dklGoodsSuccess(it)
                } else {
                    mView?.dklGoodsFailed(it.code, it.msg)
                }
            },
            { code, msg ->
                mView?.dklGoodsFailed(code, msg)
            }
        )
    }

    /**
     * Params go to the model as given, null included.
     */
    override fun homeRecommendGoods(params: Map<String, Any?>?) {
        mModel?.homeRecommendGoods(params)?.mSubscribe(
            mModel,
            {
                mView?.homeRecommendGoodsSuccess(it)
            },
            { code, msg ->
                mView?.homeRecommendGoodsFailed(code, msg)
            }
        )
    }

}
