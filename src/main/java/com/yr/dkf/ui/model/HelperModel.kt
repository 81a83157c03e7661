/*
 * Model that fetches the help categories as plain strings from the shared apiService.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IHelperContract
import io.reactivex.Observable

class HelperModel:BaseModelKt(),IHelperContract.Model {
    /**
     * Takes no arguments and returns the whole list in one response.
     */
    override fun helpCateList(): Observable<BaseResponse<List<String>>> {
        return RetrofitFactory.apiService.helpCateList()
    }
}
