/*
 * MVP base fragment: the presenter is attached from initNet and detached in onDestroyView, so it
 * follows the fragment's view rather than the fragment itself. ctx is null while the fragment has
 * no context, and both finish overloads do nothing here.
 */
package com.module.module_lib_kotlin.mvp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.module.module_lib_kotlin.base.BaseFragmentKotlin

/**
 *  Mvp Fragment实现
 */
abstract class BaseMvpFragment<T : ViewBinding, P : ITopPresenter> : BaseFragmentKotlin<T>(), IView<P> {

    override val ctx: Context?
        get() = context

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun initNet() {
        inited()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter?.detachView()
    }

    override fun finish(resultCode: Int) {
    }

    override fun finish(resultCode: Int, data: Intent) {
    }
}
