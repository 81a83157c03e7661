/*
 * Sends a nickname and avatar change through ChangeNicknameModel and passes success, or the
 * failure code and message, to the attached view.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.module.module_lib_kotlin.http.mSubscribe
import com.yr.dkf.ui.contract.IChangeNicknameContract
import com.yr.dkf.ui.model.ChangeNicknameModel

/**
 * <p>
 *     修改昵称
 */
class ChangeNicknamePresenter : BasePresenterKt<IChangeNicknameContract.View>(), IChangeNicknameContract.Presenter {

    override var mModel: IChangeNicknameContract.Model? =  ChangeNicknameModel()

    /**
     * Both values go to the model unchanged, nulls included; a null mModel means no request is
     * made and the view gets no callback.
     */
    override fun changeUserInfo(nickname: String?, avatar: String?) {
        mModel?.changeUserInfo(nickname,avatar)?.mSubscribe(mModel,
            {
                mView?.changeUserInfoSuccess()
            },
            {code, msg ->
                mView?.changeUserInfoFailed(code, msg)
            })
    }
}
