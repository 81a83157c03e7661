/*
 * Stateless helpers that build dialogs through CustomDialog.Builder. Each method that takes an
 * Activity returns early, or returns null, when the Activity is null; otherwise it chains the
 * title, message, optional input callback and button labels with their listeners. It then calls
 * one create variant and shows the result. The create variant picked decides the form: progress,
 * single button, title-less tips, spannable message or input view. The two wait-dialog factories
 * return the dialog unshown, so the caller must show it and later pass it to closeDialog; shorter
 * overloads fill in the labels 确定 and 取消 and delegate to the full form.
 */
package com.module.module_lib_kotlin.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.module.module_lib_kotlin.callback.GetStringCallBack

object DialogUtils {
    /**
     * 隐藏dialog
     */
    fun closeDialog(dialog: Dialog?) {
        // Null or already hidden dialogs are ignored; cancel, unlike dismiss, also fires any
        // cancel listener set on the dialog.
        if (dialog != null) {
            if (dialog.isShowing) dialog.cancel()
        }
    }
    /**
     * 描述：创建loading窗
     *
     * @param activity activity
     */
    fun showWaitDialog(activity: Activity?, message : String?) : CustomDialog? {
        // The dialog is built but never shown here, so the caller must call show and later close
        // it with closeDialog.
        if (activity == null) return null
        return CustomDialog.Builder(activity)
            .setMessage(message)
            .createProgressDialog()
    }

    /**
     * 描述显示常规分段窗
     *
     * @param mActivity activity
     * @param title 标题
     * @param message message
     * @param positiveName 按钮
     */
    fun showPositiveDialog(
        mActivity: Activity?,
        title: String?,
        message: String?
        ,positiveName : String?
        ,listener : DialogInterface.OnClickListener?
                           ){
        if (mActivity == null) return
        val builder = CustomDialog.Builder(mActivity)
            .setTitle(title)
            .setMessage(message)
        // An empty or null label falls back to 确定, e.g. positiveName "" shows 确定 while "OK" is
        // kept as is.
        builder.setPositiveButton(
            if (TextUtils.isEmpty(positiveName)) "确定" else positiveName,
            listener)
        builder.createPositiveButton()
            .show()
    }

    /**
     * 描述 带点击确定回调的 dialog
     *
     * @param mActivity activity
     * @param title 标题
     * @param message message
     */
    fun showTipsDialog(
        mActivity: Activity?,
        title: String?,
        message: String?
        ,positiveName : String?
        ,listener :DialogInterface.OnClickListener?
                       ) {
        if (mActivity == null) return
        val builder = CustomDialog.Builder(mActivity)
            .setTitle(title)
            .setMessage(message)
        // Unlike showPositiveDialog, the label is passed as given with no default, so a null or
        // empty name reaches the builder unchanged.
        builder.setPositiveButton(positiveName, listener)
        builder.createPositiveButton()
            .show()
    }

    /**
     * 描述显示常规分段窗
     *
     * @param mActivity activity
     * @param title 标题
     * @param message message
     * @param negativeName 按钮
     */
    fun showNegativeDialog(
        mActivity: Activity?,
        title: String?,
        message: String?
        ,negativeName : String?
        ,listener : DialogInterface.OnClickListener?
                           ) {
        if (mActivity == null) return
        val builder = CustomDialog.Builder(mActivity)
            .setTitle(title)
            .setMessage(message)
        // Only the negative label and listener are set; the dialog is then built by the same
        // create variant used for the single positive-button dialogs.
        builder.setNegativeButton(negativeName,
            listener)
        builder.createPositiveButton()
            .show()
    }

    /**
     * 描述：创建loading框
     *
     * @param activity
     */
    fun createWaitDialog(activity: Activity?, message : String?): CustomDialog? {
        // Gives the same result as showWaitDialog: null when activity is null, otherwise a dialog
        // that is not yet shown.
        var dialog: CustomDialog? = null
        if (activity != null) {
            dialog = CustomDialog.Builder(activity)
                .setMessage(message)
                .createProgressDialog()
        }
        return dialog
    }
    /**
     * 显示次窗
     * @param mActivity
     * @param title
     * @param message
     */
    fun showTipsDialog(
        mActivity: Activity?,
        title: String?,
        message: String?,
        listenerPositive: DialogInterface.OnClickListener?,
        listenerNagative: DialogInterface.OnClickListener?
    ) {
        if (mActivity == null) return
        // Delegates to the seven-argument overload with the default labels 确定 and 取消.
        showTipsDialog(mActivity, title, message, "确定", "取消", listenerPositive, listenerNagative)
    }

    /**
     * 描述带确定取消的弹框
     * @param mActivity
     * @param title
     * @param message
     * @param positiveName
     * @param negativeName
     * @param listenerPositive
     * @param listenerNagative
     */
    fun showTipsDialog(
        mActivity: Activity?,
        title: String?,
        message: String?,
        positiveName : String?,
        negativeName : String?,
        listenerPositive: DialogInterface.OnClickListener?,
        listenerNagative: DialogInterface.OnClickListener?
    ) {
        if (mActivity == null) return
        // The title picks the layout: a non-empty title goes through setTitle and create, while
        // null or "" skips the title and uses createTips, e.g. title "" gives the title-less tips
        // dialog.
        if (!title.isNullOrEmpty()) {
            CustomDialog.Builder(mActivity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveName, listenerPositive)
                .setNegativeButton(
                    negativeName,
                    listenerNagative
                )
                .create()
                .show()
        } else {
            CustomDialog.Builder(mActivity)
                .setMessage(message)
                .setPositiveButton(positiveName, listenerPositive)
                .setNegativeButton(
                    negativeName,
                    listenerNagative
                )
                .createTips()
                .show()
        }
    }

    /**
     * 显示富文本的dialog
     * @param mActivity
     * @param title
     * @param message
     * @param positiveName
     * @param negativeName
     * @param listenerPositive
     * @param listenerNagative
     */
    fun showTipsDialogWithSpan(
        mActivity: Activity?,
        title: String?,
        message: SpannableStringBuilder?,
        positiveName : String?,
        negativeName : String?,
        listenerPositive: DialogInterface.OnClickListener?,
        listenerNagative: DialogInterface.OnClickListener?
    ) {
        if (mActivity == null) return
        // The spannable message goes through setMessageSpannable and is built with createWithSpan;
        // unlike showTipsDialog, the title is set even when it is null or empty.
        CustomDialog.Builder(mActivity)
            .setTitle(title)
            .setMessageSpannable(message)
            .setPositiveButton(positiveName, listenerPositive)
            .setNegativeButton(
                negativeName,
                listenerNagative
            )
            .createWithSpan()
            .show()
    }

    /**
     * Two-button spannable variant that delegates to the seven-argument overload with the default
     * labels 确定 and 取消.
     */
    fun showTipsDialogWithSpan(
        mActivity: Activity?,
        title: String?,
        message: SpannableStringBuilder?,
        listenerPositive: DialogInterface.OnClickListener?,
        listenerNagative: DialogInterface.OnClickListener?
    ) {
        if (mActivity == null) return
        showTipsDialogWithSpan(mActivity, title, message, "确定", "取消", listenerPositive, listenerNagative)
    }

    /**
     * 描述显示富文本的单个提示dialog
     * @param mActivity
     * @param title
     * @param message
     * @param positiveName
     * @param listener
     */
    fun showTipsDialogWithSpan(
        mActivity: Activity?,
        title: String?,
        message: SpannableStringBuilder?,
        positiveName : String?,
        listener : DialogInterface.OnClickListener?) {
        if (mActivity == null) return

        // Single-button spannable form: only the positive button is set, and
        // createPositiveButtonWithSpan builds the dialog.
        CustomDialog.Builder(mActivity)
            .setTitle(title)
            .setMessageSpannable(message)
            .setPositiveButton(
                positiveName,
                listener
            )
            .createPositiveButtonWithSpan()
            .show()
    }

    /**
     * 显示次窗
     * @param mActivity
     * @param message
     * @param positiveName
     * @param negativeName
     * @param listenerPositive
     * @param listenerNagative
     */
    fun showTipsDialogOnly(
        mActivity: Activity?,
        message: String?,
        positiveName : String?,
        negativeName : String?,
        listenerPositive: DialogInterface.OnClickListener?,
        listenerNagative: DialogInterface.OnClickListener?
    ) {
        if (mActivity == null) return

        // No title is ever set here, whatever the arguments, and createTips always builds the
        // dialog.
        CustomDialog.Builder(mActivity)
            .setMessage(message)
            .setPositiveButton(positiveName, listenerPositive)
            .setNegativeButton(negativeName, listenerNagative)
            .createTips()
            .show()
    }

    /**
     * 提示信息的dialog
     * @param mActivity
     * @param message
     * @param positiveName
     * @param listener
     */
    fun showTipsDialogOnly(
        mActivity: Activity?,
        message: String?,
        positiveName : String?,
        listener : DialogInterface.OnClickListener?
        ) {
        if (mActivity == null) return

        // One-button, title-less form: no negative button is configured before createTips.
        CustomDialog.Builder(mActivity)
            .setMessage(message)
            .setPositiveButton(positiveName, listener)
            .createTips()
            .show()
    }

    /**
     * 描述带输入框的提醒dialog
     * @param mActivity
     * @param title
     * @param message
     * @param callBack
     * @param positiveName
     * @param negativeName
     * @param listenerPositive
     * @param listenerNagative
     */
    fun showInputDialog(
        mActivity: Activity?,
        title: String?,
        message: String?,
        callBack: GetStringCallBack?,
        positiveName : String?,
        negativeName : String?,
        listenerPositive: DialogInterface.OnClickListener?,
        listenerNagative: DialogInterface.OnClickListener?
    ) {
        if (mActivity == null) return

        // The GetStringCallBack is registered on the builder alongside the button listeners,
        // before createInputView builds the dialog.
        CustomDialog.Builder(mActivity)
            .setTitle(title)
            .setMessage(message)
            .setCallBack(callBack)
            .setPositiveButton(positiveName, listenerPositive)
            .setNegativeButton(
                negativeName,
                listenerNagative
            )
            .createInputView()
            .show()
    }
}
