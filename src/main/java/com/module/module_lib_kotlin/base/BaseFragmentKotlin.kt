/*
 * A base fragment whose view comes from a subclass-supplied binding. onCreateView inflates the
 * binding, calls initNet and can register with EventBus, then onViewCreated runs initView and
 * initData in that order. onDestroyView clears tracked subscriptions, unregisters and drops the
 * binding, so binding is valid only between those two callbacks. It offers the same helpers as the
 * base activity, with the loading dialog shown on the host activity and status-bar margins set to
 * 0 when there is no context.
 */
package com.module.module_lib_kotlin.base

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.module.module_lib_kotlin.R
import com.module.module_lib_kotlin.dialog.CustomDialog
import com.module.module_lib_kotlin.dialog.DialogUtils
import com.module.module_lib_kotlin.utils.StatusBarUtil
import com.module.module_lib_kotlin.utils.ToastUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

abstract class BaseFragmentKotlin<T : ViewBinding> : Fragment() {
    private var _binding: T? = null
    /**
     * The !! throws NullPointerException if binding is read before onCreateView or after
     * onDestroyView.
     */
    protected val binding get() = _binding!!
    var mContext: Context? = null
    private var progressDialog: CustomDialog? = null
    /**
     * This is cleared in onDestroyView rather than onDestroy, so subscriptions end with the view
     * even if the fragment instance stays alive, for example on the back stack.
     */
    val baseDisposable: CompositeDisposable = CompositeDisposable()
    var isFirstVisible: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mContext = context
        // This uses the fragment's layoutInflater property, not the inflater parameter.
        _binding = getViewBinding(layoutInflater, container)
        // initNet runs before the view exists and before EventBus registration, so it must not
        // touch views through binding until onViewCreated.
        initNet()
        if (useEventBus()) {
            registerEvent()
        }

        return _binding?.root
    }

    /**
     * 提供inflate一个ViewBinding的实例
     */
    protected abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun useLayoutId(): Boolean {
        return true
    }

    open fun userSoftHideKeyBoard(): Boolean {
        return false
    }

    open fun useEventBus(): Boolean {
        return false
    }

    /**
     * Every hook here runs after onCreateView, so binding is already set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView receives the root view that onCreateView returned.
        initView(view)
        initData()
    }

    /**
     * 初始化View
     */
    protected abstract fun initView(mainView: View)

    /**
     * 加载初始化数据
     */
    open fun initData() {}

    /**
     * 初始化网络模块
     */
    open fun initNet() {}

    fun showLoading(msg: String) {
        // If the fragment is detached, activity is null here. An earlier dialog still showing is
        // dismissed first, so closeLoading never leaves one behind.
        closeLoading()
        progressDialog = DialogUtils.createWaitDialog(activity, msg)
        if (progressDialog != null) {
            progressDialog!!.show()
        }
    }

    fun showLoading() {
        closeLoading()
        progressDialog = DialogUtils.createWaitDialog(activity, "加载中...")
        if (progressDialog != null) {
            progressDialog!!.show()
        }
    }

    fun closeLoading() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    private fun registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 状态栏默认使用app_color
     */
    fun setWhiteStatusBar() {
        val mActivity = activity
        if (mActivity != null) {
            // ContextCompat.getColor works on every API level, unlike the two-argument
            // Resources.getColor the activity uses.
            StatusBarUtil.setColor(mActivity, ContextCompat.getColor(mActivity, R.color.app_color))
            StatusBarUtil.setTransparent(mActivity)
            StatusBarUtil.setLightMode(mActivity)
        }
    }

    /**
     * RelativeLayout 及 LinearLayout 设置状态栏颜色，使透明化适配
     */
    fun setTransStatusBar(view: View, isLinearLayout: Boolean = true) {
        if (isLinearLayout) {
            val params = view.layoutParams as LinearLayout.LayoutParams
            // Without a context, such as when the fragment is detached, the margin is 0 rather
            // than the status-bar height.
            params.topMargin = if (context != null) StatusBarUtil
                .getStatusBarHeight(context!!) else 0
            view.layoutParams = params
        } else {
            val params = view.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = if (context != null) StatusBarUtil
                .getStatusBarHeight(context!!) else 0
            view.layoutParams = params
        }
    }

    /**
     * ConstraintLayout 设置状态栏颜色，使透明化适配
     */
    fun setConstraintLayoutStatusBar(view: View) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        // This is the same rule as setTransStatusBar, and the parent must be a ConstraintLayout or
        // the cast throws.
        params.topMargin = context?.let { StatusBarUtil.getStatusBarHeight(it) } ?: 0
        view.layoutParams = params
    }

    fun showMsg(msg: String?) {
        if (msg != null && !TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg)
        }
    }

    fun addDisposable(disposable: Disposable?) {
        if (disposable != null) {
            baseDisposable.add(disposable)
        }
    }

    fun removeDisposable(disposable: Disposable?) {
        if (disposable != null) {
            baseDisposable.remove(disposable)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions are disposed before the binding is dropped, so callbacks cannot reach a
        // view that has been torn down.
        baseDisposable.clear()
        if (useEventBus()) {
            unRegisterEvent()
        }
        // Any read of binding after this point throws until onCreateView runs again.
        _binding = null
    }
}
