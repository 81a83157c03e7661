/*
 * Model that searches HelpBean entries by keyword through the shared apiService.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IHelperSearchContract
import com.yr.dkf.ui.domain.HelpBean
import io.reactivex.Observable

class HelperSearchModel:BaseModelKt(),IHelperSearchContract.Model {
    /**
     * The keyword goes out unchecked, so handling of empty or null input is up to the caller or
     * the service.
     */
    override fun searchHelp(keyword: String?): Observable<BaseResponse<List<HelpBean>>> {
        return RetrofitFactory.apiService.searchHelp(keyword)
    }
}
