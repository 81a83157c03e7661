/*
 * Handles replacing the phone number: sendCode asks ChangeTelModel to send a verification code,
 * and changePhone submits the phone with that captcha. Each call reports success, or a failure
 * code and message, to the attached view.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.module.module_lib_kotlin.http.mSubscribe
import com.yr.dkf.ui.contract.IChangeTelContract
import com.yr.dkf.ui.model.ChangeTelModel

/**
 * <p>
 *     更换手机号
 */
class ChangeTelPresenter: BasePresenterKt<IChangeTelContract.View>(), IChangeTelContract.Presenter{
    override var mModel: IChangeTelContract.Model? = ChangeTelModel()

    /**
     * Nothing here checks that sendCode ran first; pairing the phone with its captcha is left to
     * the model's request.
     */
    override fun changePhone(phone: String?, captcha: String?) {
        mModel?.changePhone(phone,captcha)?.mSubscribe(mModel,
            {
                mView?.changePhoneSuccess()
            },
            {code, msg ->
                mView?.changePhoneFailed(code, msg)
            })

    }

    override fun sendCode(phone: String?) {
        mModel?.sendCode(phone)?.mSubscribe(mModel,
            {
                mView?.sendCodeSuccess()
            },
            {code, msg ->
                mView?.sendCodeFailed(code, msg)
            })
    }
}
