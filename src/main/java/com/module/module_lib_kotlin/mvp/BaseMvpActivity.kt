/*
 * MVP base activity: onCreate attaches the presenter through inited() after the base class setup,
 * and onDestroy detaches it. Both finish overloads set a result, one optionally with data, before
 * closing the activity.
 */
package com.module.module_lib_kotlin.mvp

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.module.module_lib_kotlin.base.BaseFragmentActivityKotlin

abstract class BaseMvpActivity<T : ViewBinding, P : ITopPresenter> : BaseFragmentActivityKotlin<T>(), IView<P> {
    override val ctx: BaseMvpActivity<T, P>
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inited()
    }

    override fun finish(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    override fun finish(resultCode: Int, data: Intent) {
        setResult(resultCode, data)
        finish()
    }


    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.detachView()
    }
}
