/*
 * Model with two pass-through calls on the shared apiService: sendCode takes a phone number, and
 * changePhone takes a phone number with a captcha.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IChangeTelContract
import io.reactivex.Observable

class ChangeTelModel:BaseModelKt(),IChangeTelContract.Model {
    /**
     * Identical to sendCode in the other phone models, since each one forwards to the same service
     * method.
     */
    override fun sendCode(phone: String?): Observable<BaseResponse<Any>> {
        return RetrofitFactory.apiService.sendCode(phone)
    }

    /**
     * Both values may be null and go out unchecked; the payload is typed Any.
     */
    override fun changePhone(phone: String?, captcha: String?): Observable<BaseResponse<Any>> {
        return RetrofitFactory.apiService.changePhone(phone, captcha)
    }

}
