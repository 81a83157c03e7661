package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IOrderUploadContract
import io.reactivex.Observable

class OrderUploadModel  : BaseModelKt() ,   IOrderUploadContract.Model {
    /**
     * orderNo is sent as given; a blank number is not rejected here.
     */
    override fun uploadOrder(orderNo: String): Observable<BaseResponse<Any>> {
        return RetrofitFactory.apiService.uploadOrder(orderNo);
    }
}
