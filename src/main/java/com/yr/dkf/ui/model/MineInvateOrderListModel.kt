/*
 * Returns apiService's Observable of a GroupOrderBean for the given type and adds nothing else.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.domain.GroupOrderBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IMineInvateOrderListContract
import io.reactivex.Observable

class MineInvateOrderListModel   : BaseModelKt(),
    IMineInvateOrderListContract.Model
{
    // type is nullable and is passed through as is; no default replaces null here.
    override fun invateGroupOrderList(type: String?): Observable<BaseResponse<GroupOrderBean>> {
        return RetrofitFactory.apiService.invateGroupOrderList(type);
    }
}
