/*
 * Model with two pass-through calls on the shared apiService: sendCode takes a phone number, and
 * changePhoneCheckCaptcha takes a phone number with a captcha and returns a Boolean.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.ICheckTelContract
import io.reactivex.Observable

class CheckTelModel:BaseModelKt(),ICheckTelContract.Model {
    override fun sendCode(phone: String?): Observable<BaseResponse<Any>> {
        return RetrofitFactory.apiService.sendCode(phone)
    }

    /**
     * Unlike changePhone in ChangeTelModel, this call yields a Boolean, and the caller must read
     * that value itself.
     */
    override fun changePhoneCheckCaptcha(phone: String?, captcha: String?): Observable<BaseResponse<Boolean>> {
        return RetrofitFactory.apiService.changePhoneCheckCaptcha(phone, captcha)
    }

}
