/*
 * Forwards three apiService calls unchanged: a profile change, a Qiniu upload token as
 * UpTokenBean, and version info as VersionBean.
 */
package com.yr.dkf.ui.model

import com.jksc9800.Jikuang.domain.UpTokenBean
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.domain.VersionBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.ISystemSettContract
import io.reactivex.Observable

class SystemSettModel : BaseModelKt() ,ISystemSettContract.Model {
    /**
     * nickname and avatar are both nullable and sent as given, so a null field reaches apiService
     * unchanged.
     */
    override fun changeUserInfo(
        nickname: String?,
        avatar: String?,
    ): Observable<BaseResponse<Any>> {
        return RetrofitFactory.apiService.changeUserInfo(nickname,avatar)
    }

    override fun getQiniuToken(): Observable<BaseResponse<UpTokenBean>> {
        return RetrofitFactory.apiService.getQiniuToken();
    }

    override fun version(): Observable<BaseResponse<VersionBean>> {
        return RetrofitFactory.apiService.version();
    }
}
