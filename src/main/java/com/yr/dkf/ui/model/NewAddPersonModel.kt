/*
 * Returns apiService's Observable of a PersonBean list, forwarding type and current unchanged.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.INewAddPersonContract
import com.yr.dkf.ui.domain.PersonBean
import io.reactivex.Observable

class NewAddPersonModel     : BaseModelKt(),
    INewAddPersonContract.Model {
    /**
     * type may be null, while current is a non-null Int with no range check before the call.
     */
    override fun invateUserList(type: String?, current: Int): Observable<BaseResponse<ListPageBean<PersonBean>>> {
        return RetrofitFactory.apiService.invateUserList(type,current);
    }
}
