/*
 * Model that forwards a password and its repeat to changePwd on the shared apiService.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IChangePasswordContract
import io.reactivex.Observable

class ChangePasswordModel:BaseModelKt(),IChangePasswordContract.Model {
    /**
     * The two values are not compared here, so any match check belongs to the caller or the
     * service.
     */
    override fun changePwd(password: String?, repassword: String?): Observable<BaseResponse<Boolean>> {
        return RetrofitFactory.apiService.changePwd(password,repassword)
    }
}
