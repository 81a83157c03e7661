/*
 * Verifies the current phone before a change: sendCode asks CheckTelModel for a verification code,
 * and changePhoneCheckCaptcha submits phone and captcha, passing the response value to the view on
 * success.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.module.module_lib_kotlin.http.mSubscribe
import com.yr.dkf.ui.contract.ICheckTelContract
import com.yr.dkf.ui.model.CheckTelModel

/**
 * <p>
 *     验证手机号
 */
class CheckTelPresenter : BasePresenterKt<ICheckTelContract.View>(), ICheckTelContract.Presenter {
    override var mModel: ICheckTelContract.Model? = CheckTelModel()

    override fun sendCode(phone: String?) {
        mModel?.sendCode(phone)?.mSubscribe(
            mModel,
            {
                mView?.sendCodeSuccess()
            },
            {code, msg ->
                mView?.sendCodeFailed(code, msg)
            })
    }

    /**
     * Phone and captcha go to the model unchanged; a failure reaches the view only as its code and
     * message.
     */
    override fun changePhoneCheckCaptcha(phone: String?, captcha: String?) {
        mModel?.changePhoneCheckCaptcha(phone,captcha)?.mSubscribe(
            mModel,
            {
                mView?.changePhoneCheckCaptchaSuccess(it)
            },
            {code, msg ->
                mView?.changePhoneCheckCaptchaFailed(code, msg)
            })
    }
}
