/*
 * Model that fetches one page of IncomeGoodsBean from mineNewBalance on the shared apiService.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IIncomeGoodsContract
import com.yr.dkf.ui.domain.IncomeGoodsBean
import io.reactivex.Observable

class IncomeGoodsModel:BaseModelKt(),IIncomeGoodsContract.Model {
    /**
     * current is the only argument and is not range-checked, so any paging state lives with the
     * caller.
     */
    override fun mineNewBalance(current: Int): Observable<BaseResponse<ListPageBean<IncomeGoodsBean>>> {
        return RetrofitFactory.apiService.mineNewBalance(current)
    }
}
