/*
 * Model with two pass-through calls on the shared apiService: bindWechat sends a code and gets a
 * UserInfoBean, and ubindWechat sends nothing and gets a Boolean.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.http.UserInfoBean
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IBindWechatContract
import io.reactivex.Observable

class BindWechatModel:BaseModelKt(),IBindWechatContract.Model {
    /**
     * A null code is forwarded unchanged.
     */
    override fun bindWechat(code: String?): Observable<BaseResponse<UserInfoBean>> {
        return RetrofitFactory.apiService.bindWechat(code)
    }

    /**
     * Takes no arguments, so any user context comes from the service layer.
     */
    override fun ubindWechat(): Observable<BaseResponse<Boolean>> {
        return RetrofitFactory.apiService.ubindWechat()
    }
}
