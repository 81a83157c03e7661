/*
 * Model that sends a nickname and an avatar to changeUserInfo on the shared apiService.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IChangeNicknameContract
import io.reactivex.Observable

class ChangeNicknameModel:BaseModelKt(),IChangeNicknameContract.Model {
    /**
     * Both values are nullable and forwarded as given; the payload is typed Any, so nothing typed
     * comes back.
     */
    override fun changeUserInfo(nickname: String?, avatar: String?): Observable<BaseResponse<Any>> {
        return RetrofitFactory.apiService.changeUserInfo(nickname,avatar)
    }
}
