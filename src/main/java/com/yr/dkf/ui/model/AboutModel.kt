/*
 * Model behind IAboutContract: version() asks the shared RetrofitFactory.apiService for a
 * VersionBean wrapped in a BaseResponse.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.domain.VersionBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IAboutContract
import io.reactivex.Observable

/**
 * 关于模块
 */
class AboutModel:BaseModelKt(),IAboutContract.Model {
    /**
     * The Observable is returned untouched, so subscribing, threading and reading the BaseResponse
     * are left to the caller.
     */
    override fun version(): Observable<BaseResponse<VersionBean>> {
        return RetrofitFactory.apiService.version()
    }
}
