/*
 * Runs keyword searches and home recommendation requests through the model and reports each
 * outcome to the view. Searches go through mSubscribes with three callbacks. Recommendations go
 * through mSubscribe with two.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.http.mSubscribes
import com.yr.dkf.ui.contract.ISearchContract
import com.yr.dkf.ui.model.SearchModel

/**
 * desc：SearchPresenter
 */
class SearchPresenter : BasePresenterKt<ISearchContract.View>(),ISearchContract.Presenter{

    override var mModel: ISearchContract.Model? = SearchModel()

    override fun searchByTokit(search: String, current: Int) {
        mModel?.run{
            this.searchByTokit(search,current)?.mSubscribes(mModel,{
                mView?.searchByTokitSuccess(it)
            },{
                // Here a reply counts as a search success only when code is "1000" and data is
                // non-null. A "1000" reply with null data is reported as a failure.
                if (it.code =="1000" && it.data != null){
                    // 成功且有数据
                    mView?.searchByTokitSuccess(it)
                }else{ // 其他错误
                    mView?.searchByTokitFailed(it.code,it.msg)
                }
            }, { code, msg ->
                mView?.searchByTokitFailed(code,msg)
            })
        }
    }

    override fun homeRecommendGoods(params: Map<String, Any>) {
        mModel?.run{
            this.homeRecommendGoods(params)?.mSubscribe(mModel,{
                mView?.homeRecommendGoodsSuccess(it)
            },{ code, msg ->
                mView?.homeRecommendGoodsFailed(code,msg)
            })
        }
    }
}
