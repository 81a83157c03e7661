/*
 * Model that fetches a list of HelpBean for a category through the shared apiService.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IHelpListContract
import com.yr.dkf.ui.domain.HelpBean
import io.reactivex.Observable

class HelpListModel:BaseModelKt(),IHelpListContract.Model {

    /**
     * help_cate may be null and is forwarded unchanged; the result is a whole list rather than a
     * page.
     */
    override fun helpList(help_cate: String?): Observable<BaseResponse<List<HelpBean>>> {
        return RetrofitFactory.apiService.helpList(help_cate);
    }
}
