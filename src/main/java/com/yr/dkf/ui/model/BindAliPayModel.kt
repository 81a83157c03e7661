/*
 * Model that forwards an account and a name to bindAlipay on the shared apiService.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IBindAliPayContract
import io.reactivex.Observable

class BindAliPayModel:BaseModelKt(),IBindAliPayContract.Model {
    /**
     * Either argument may be null and is passed on as is; the payload is typed Any, so callers get
     * nothing typed back.
     */
    override fun bindAlipay(account: String?, name: String?): Observable<BaseResponse<Any>> {
        return RetrofitFactory.apiService.bindAlipay(account,name);
    }
}
