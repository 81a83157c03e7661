/*
 * A base activity that builds its content from a view binding the subclass supplies. Before the
 * subclass's initView and initData run, it makes touches outside text fields hide the keyboard and
 * can register with EventBus. While resumed, the activity keeps the screen on and records that it
 * is in the foreground. Subscriptions added through addDisposable, the loading dialog and the
 * EventBus registration are all released in onDestroy. There are also helpers for toasts,
 * status-bar margins, the soft keyboard and a permission-gated gallery picker.
 */
package com.module.module_lib_kotlin.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.manager.PictureCacheManager
import com.module.module_lib_kotlin.R
import com.module.module_lib_kotlin.dialog.CustomDialog
import com.module.module_lib_kotlin.dialog.DialogUtils
import com.module.module_lib_kotlin.utils.PermissionsUtils
import com.module.module_lib_kotlin.utils.PictureSelectorUtil
import com.module.module_lib_kotlin.utils.StatusBarUtil
import com.module.module_lib_kotlin.utils.ToastUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

/**
 * The subclass supplies T from getViewBinding. Reading binding before onCreate assigns it throws
 * UninitializedPropertyAccessException, because the backing field is lateinit.
 */
abstract class BaseFragmentActivityKotlin<T : ViewBinding> : AppCompatActivity() {
    private lateinit var _binding: T
    val binding: T get() = _binding
    private var progressDialog: CustomDialog? = null
    var mContext: Context? = null
    var mActivity: Activity? = null
    /**
     * All Rx subscriptions passed to addDisposable go into this shared container, and onDestroy
     * clears it, so they do not outlive the activity.
     */
    val baseDisposable = CompositeDisposable()
    /**
     * This is true only between onResume and onPause, and getIsForegroud exposes it.
     */
    private var isForegroud = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        mActivity = this
        // The status bar is styled before the content view is set, and subclasses can override
        // initStatusBar to change the defaults.
        initStatusBar()
        _binding = getViewBinding()
        setContentView(binding.root)
        // The first child of the content frame is the binding root that was just set, so setupUI
        // walks the whole inflated tree.
        val parent = findViewById<View>(android.R.id.content) as ViewGroup
        val contentView = parent.getChildAt(0)
        setupUI(contentView)
        // The registration is undone in onDestroy only if useEventBus returns true again there, so
        // an override should return the same value every time.
        if (useEventBus()) {
            registerEvent()
        }
        // initView always runs before initData, and both run after binding and the touch listeners
        // are ready.
        initView()
        initData()
    }

    /**
     * 设置键盘隐藏
     *
     * @param view 根布局
     */
    private fun setupUI(view: View) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (view !is EditText) {
            // Returning false leaves the touch unconsumed, so the view's own click or scroll
            // handling still runs after the keyboard is hidden.
            view.setOnTouchListener { v, event ->
                hideSoftInput()
                false
            }
        }

        //If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            // For example, a root LinearLayout holding a Button and an EditText gives listeners to
            // the root and the Button but not to the EditText.
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }

    /**
     * 提供通过findviewById改造成ViewBinding方式的ViewBinding实例
     *
     * @return ViewBinding实例
     */
    protected abstract fun getViewBinding(): T


    protected open fun useEventBus(): Boolean {
        return false
    }

    protected open fun isFullScreen(): Boolean {
        return false
    }

    protected open fun userSoftHideKeyBoard(): Boolean {
        return false
    }

    protected open fun hasStatusBar(): Boolean {
        return false
    }

    /**
     * 状态栏默认使用app_color
     */
    protected open fun initStatusBar() {
        // Resources.getColor with a Theme argument needs API 23 or higher.
        StatusBarUtil.setColor(this, resources.getColor(R.color.app_color, null))
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightStatusBar(this, true)
    }

    /**
     * RelativeLayout 及 LinearLayout 设置状态栏颜色，使透明化适配
     */
    fun setTransStatusBar(view: View, isLinearLayout: Boolean = true) {
        // The view's layoutParams must match the chosen parent type, or the cast throws
        // ClassCastException. The top margin equals the status-bar height, so the view sits below
        // a transparent status bar.
        if (isLinearLayout) {
            val params = view.layoutParams as LinearLayout.LayoutParams
            params.topMargin = StatusBarUtil.getStatusBarHeight(this)
            view.layoutParams = params
        } else {
            val params = view.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = StatusBarUtil.getStatusBarHeight(this)
            view.layoutParams = params
        }
    }

    /**
     * ConstraintLayout 设置状态栏颜色，使透明化适配
     */
    fun setConstraintLayoutStatusBar(view: View) {
        // This applies only to views inside a ConstraintLayout, and the same cast rule holds.
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = StatusBarUtil.getStatusBarHeight(this)
        view.layoutParams = params
    }

    /**
     * The view argument is ignored. The method takes a View so that its signature fits an XML
     * onClick handler.
     */
    fun finishActivity(view: View) {
        finish()
    }

    /**
     * 初始化view
     */
    protected abstract fun initView()

    /**
     * 初始化数据
     */
    protected open fun initData() {}
    override fun onResume() {
        super.onResume()
        isForegroud = true
        // The flag is added on resume and cleared on pause, so the screen stays on only while this
        // activity is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        isForegroud = false
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun getIsForegroud(): Boolean {
        return isForegroud
    }

    fun showLoading(msg: String) {
        // An earlier dialog still showing is dismissed before its reference is replaced, so
        // closeLoading never leaves one behind.
        closeLoading()
        // createWaitDialog can return null. In that case nothing is shown and closeLoading has
        // nothing to dismiss.
        progressDialog = DialogUtils.createWaitDialog(this, msg)
        if (progressDialog != null) {
            progressDialog!!.show()
        }
    }

    fun showLoading() {
        closeLoading()
        progressDialog = DialogUtils.createWaitDialog(this, "加载中...")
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

    protected open fun useUmengShare(): Boolean {
        return false
    }

    /**
     * 隐藏键盘
     */
    open fun hideSoftInput() {
        // If the service is missing or no view has focus, the call does nothing.
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        val currentFocus = currentFocus
        if (currentFocus != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus.windowToken,
                0
            )
        }
    }

    open fun showSoftInput(editText: EditText) {
        val inputManager =
            mActivity?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // This is posted to the main looper and runs after 500 ms. The focus request and the
        // implicit show both happen on the UI thread after that delay.
        Handler(Looper.getMainLooper()).postDelayed({
            editText.requestFocus()
            inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }, 500)
    }


    fun showMsg(msg: String?) {
        // Null or empty messages are dropped without a toast.
        if (msg != null && !TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg)
        }
    }

    /**
     * Null is ignored, so callers can pass the result of an optional subscription directly.
     */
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

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every tracked subscription but leaves the container usable.
        baseDisposable.clear()
        // Dismissing here stops a dialog that is still showing from outliving the activity's
        // window.
        closeLoading()
        if (useEventBus()) {
            unRegisterEvent()
        }
    }

    /* imagePicker多图选择 */
    fun getPicFromThumb(maxNum: Int) {
        // Camera and both storage permissions are requested together.
        val requestPermiss = arrayOf<String>(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // The gallery opens only from the callback handed to PermissionsUtils, never directly from
        // this method.
        PermissionsUtils.requestPermiss(this, requestPermiss) { toThumb(maxNum) }
    }

    private fun toThumb(maxNum: Int) {
        // Cached image files are deleted before the picker opens, and maxNum is passed through as
        // the selection limit.
        PictureCacheManager.deleteCacheDirFile(this, PictureMimeType.ofImage())
        PictureSelectorUtil.openGallery(this, maxNum)
    }
}
