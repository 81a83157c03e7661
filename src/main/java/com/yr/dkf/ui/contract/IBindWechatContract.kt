/*
 * Contract for binding and unbinding a WeChat account: bindWechat passes a nullable code and
 * yields a UserInfoBean response, while ubindWechat takes no input and yields a Boolean response.
 * Each operation has its own success and failure callback on the view.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.http.UserInfoBean
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import io.reactivex.Observable

interface IBindWechatContract {
    interface View: IView<Presenter> {
        fun bindWechatSuccess(response: BaseResponse<UserInfoBean>)
        fun bindWechatFailed(errorCode: String?, errorMsg: String?)

        fun ubindWechatSuccess(response: BaseResponse<Boolean>)
        fun ubindWechatFailed(errorCode: String?, errorMsg: String?)
    }

    interface Presenter: IPresenter<View, Model> {
        fun bindWechat(code: String?)
        fun ubindWechat()
    }

    interface Model: IModel {
        fun bindWechat(code: String?): Observable<BaseResponse<UserInfoBean>>
        fun ubindWechat(): Observable<BaseResponse<Boolean>>
    }
}
