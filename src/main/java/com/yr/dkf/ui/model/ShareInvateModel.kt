/*
 * Returns apiService's Observable of a MineInvationBean. It takes no input and keeps no state, so
 * each call simply asks apiService again.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.domain.MineInvationBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IShareInvateContract
import io.reactivex.Observable

class ShareInvateModel     : BaseModelKt() ,   IShareInvateContract.Model {
    override fun mineInvation(): Observable<BaseResponse<MineInvationBean>> {
        return RetrofitFactory.apiService.mineInvation()
    }
}
