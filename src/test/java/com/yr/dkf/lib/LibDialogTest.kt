/*
 * Drives the library's dialog helpers inside a host activity and checks what each dialog shows and
 * what its buttons, links and closing do. Each test builds a dialog through DialogUtils, a
 * screen's loading calls or UpdateVersionDialog, then picks it up with latestDialog(). It reads
 * the dialog's visible texts in order from root and clicks views found by text or id. The shared
 * listener records which button constant each click reports into clicks, so the assertions check
 * both the order and the side of the buttons pressed. The shared server is reset before every
 * test, so accounts and downloads do not carry over between tests.
 */
package com.yr.dkf.lib

import android.content.DialogInterface
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.ProgressBar
import java.io.File
import com.module.module_lib_kotlin.R
import com.module.module_lib_kotlin.callback.GetStringCallBack
import com.module.module_lib_kotlin.dialog.DialogUtils
import com.module.module_lib_kotlin.dialog.UpdateVersionDialog
import com.module.module_lib_kotlin.http.SpUtil
import com.module.module_lib_kotlin.utils.HtmlUtils
import com.module.module_lib_kotlin.base.BaseFragmentKotlin
import com.yr.dkf.MainActivity
import com.yr.dkf.global.MyApplication
import com.yr.dkf.stub.host.HostRunner
import com.yr.dkf.stub.server.SharedServer
import com.yr.dkf.ui.view.ChangeNicknameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class LibDialogTest {
    /**
     * Collects the which argument of every button click in click order; JUnit builds a new
     * instance for each test method, so every test starts from an empty list.
     */
    private val clicks = mutableListOf<Int>()
    /**
     * One listener fills both the negative and the positive slot, so the recorded which value is
     * the only thing that tells the two buttons apart.
     */
    private val listener = DialogInterface.OnClickListener { _, which -> clicks += which }

    @Before
    fun reset() = SharedServer.get().reset()

    @Test
    fun confirmAndTipsDialogsShowTheirTextsAndEachButtonCallsItsListener() {
        val activity = hostActivity()
        DialogUtils.showTipsDialog(activity, "提示", "确定解绑吗", listener, listener)
        // With a title the dialog lists title, message, then the cancel and confirm buttons in
        // that order; clicking 取消 records BUTTON_NEGATIVE and must also dismiss the dialog.
        val confirm = latestDialog()
        assertEquals(listOf("提示", "确定解绑吗", "取消", "确定"), confirm.root.texts())
        confirm.root.withText("取消").performClick()
        assertFalse(confirm.isShowing)

        // without a title: the tips form
        DialogUtils.showTipsDialog(activity, null, "只有文字", listener, listener)
        val tips = latestDialog()
        assertEquals(listOf("只有文字", "取消", "确定"), tips.root.texts())
        // Clicking 确定 on the tips form adds BUTTON_POSITIVE, so after both dialogs the record
        // reads negative then positive.
        tips.root.withText("确定").performClick()
        assertEquals(listOf(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE), clicks)
    }

    @Test
    fun singleButtonDialogsNameTheirButton() {
        val activity = hostActivity()
        // showNegativeDialog has a single button labelled with the given name, and its click is
        // recorded as BUTTON_NEGATIVE.
        DialogUtils.showNegativeDialog(activity, "标题", "内容", "关闭", listener)
        assertEquals(listOf("标题", "内容", "关闭"), latestDialog().root.texts())
        latestDialog().root.withText("关闭").performClick()
        // an empty or missing name becomes 确定; a name of digits stays
        DialogUtils.showPositiveDialog(activity, "标题", "内容", "", listener)
        assertEquals(listOf("标题", "内容", "确定"), latestDialog().root.texts())
        latestDialog().root.withText("确定").performClick()
        DialogUtils.showPositiveDialog(activity, "标题", "内容", null, listener)
        assertEquals(listOf("标题", "内容", "确定"), latestDialog().root.texts())
        DialogUtils.showPositiveDialog(activity, "标题", "内容", "10", listener)
        assertEquals(listOf("标题", "内容", "10"), latestDialog().root.texts())
        // Only two buttons were clicked, so the record is exactly negative then positive; the null
        // and "10" cases are checked by their texts alone.
        assertEquals(listOf(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE), clicks)
    }

    @Test
    fun inputDialogHandsTheTrimmedTextToItsCallback() {
        val typed = mutableListOf<String?>()
        val callBack = object : GetStringCallBack {
            override fun getString(string: String?) {
                typed += string
            }
        }
        DialogUtils.showInputDialog(hostActivity(), "修改昵称", "请输入昵称", callBack, "保存", "取消", listener, listener)
        val dialog = latestDialog()
        // The typed text has spaces on both sides, so receiving 小王 shows the dialog trims the text
        // before handing it to the callback.
        dialog.root.tree().filterIsInstance<EditText>().single().setText("  小王 ")
        dialog.root.withText("保存").performClick()
        assertEquals(listOf<String?>("小王"), typed)
        // One click on 保存 reaches both the string callback and the positive listener, and it also
        // closes the dialog.
        assertEquals(listOf(DialogInterface.BUTTON_POSITIVE), clicks)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun spanDialogLinksReachTheAgreementListener() {
        val urls = mutableListOf<String>()
        // getClickableHtml turns the anchor into clickable text and passes the anchor's href to
        // the agreement listener when the link is clicked.
        val text = HtmlUtils.getClickableHtml("请阅读<a href=\"https://rules.example/user\">用户协议</a>后继续",
            object : HtmlUtils.OnAgreementClickListener {
                override fun onClick(url: String) {
                    urls += url
                }
            })
        DialogUtils.showTipsDialogWithSpan(hostActivity(), "用户协议", text as SpannableStringBuilder, "同意", listener)
        // The message view is found by its plain text, so the tag markup must have been rendered
        // away.
        val message = latestDialog().root.withText("请阅读用户协议后继续")
        // LinkMovementMethod is what makes a TextView route touches to its ClickableSpans; without
        // it the link text would not react to taps.
        assertTrue(message.movementMethod is LinkMovementMethod)
        // the link's own URLSpan is gone: one clickable span, the listener's
        (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java).single().onClick(message)
        assertEquals(listOf("https://rules.example/user"), urls)
    }

    @Test
    fun loadingDialogOfAScreenShowsUntilClosed() {
        // setup() runs the screen through its lifecycle up to visible, so showLoading has a live
        // window to attach its dialog to.
        val screen = Robolectric.buildActivity(ChangeNicknameActivity::class.java).setup().get()
        screen.showLoading("提交中...")
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(listOf("提交中..."), dialog.root.texts())
        screen.closeLoading()
        assertFalse(dialog.isShowing)

        // two overlapping requests: closing leaves no spinner behind, on a screen or on a tab
        screen.showLoading()
        val first = latestDialog()
        screen.showLoading()
        screen.closeLoading()
        // Both the dialog from the first call and the latest one are checked, so one closeLoading
        // after two showLoading calls must leave neither visible.
        assertFalse(first.isShowing || latestDialog().isShowing)
        // The first BaseFragmentKotlin among MainActivity's fragments gets the same check of two
        // shows followed by one close.
        val tab = Robolectric.buildActivity(MainActivity::class.java).setup().get().supportFragmentManager.fragments
            .filterIsInstance<BaseFragmentKotlin<*>>().first()
        tab.showLoading()
        val tabFirst = latestDialog()
        tab.showLoading()
        tab.closeLoading()
        assertFalse(tabFirst.isShowing || latestDialog().isShowing)
    }

    @Test
    fun updateDialogDownloadsWithProgressThenOpensTheInstaller() {
        // Both update tests set the agreement flag in SpUtil first and only then call
        // initOtherSdk, before any dialog is shown.
        SpUtil.put(SpUtil.AGREEMENT_NAME, SpUtil.SP_AGREEMENT, true)
        MyApplication.instance.initOtherSdk()
        val activity = hostActivity()
        // The package URL points at the shared server's root, and the version 1.3.0 must appear on
        // the dialog as v1.3.0.
        UpdateVersionDialog.newInstance(SharedServer.get().rootUrl() + "download/app-update.apk", "1.3.0")
            .show(activity.supportFragmentManager, "update")
        // Runs the pending fragment transaction so the dialog's views exist before they are
        // searched.
        idle()
        val root = latestDialog().root
        root.withText("v1.3.0")
        root.findViewById<android.view.View>(R.id.btnUpdate).performClick()
        // The download runs off the main thread; the test waits until an activity start has been
        // recorded, and then reads the progress bar.
        HostRunner.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val bar = root.findViewById<ProgressBar>(R.id.progressBar)
        assertTrue(bar.max > 0)
        // A positive max with progress equal to it shows the bar was driven to its end before the
        // installer opened.
        assertEquals(bar.max, bar.progress)
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The package URI is served through a FileProvider with the app's update authority, not as
        // a plain file path.
        assertEquals("com.yr.dkf.updateFileProvider", install.data!!.authority)
        // The package lands under xupdate in the external cache dir, or in the internal cache dir
        // when the external one is null.
        val apk = File(activity.externalCacheDir ?: activity.cacheDir, "xupdate/app-update.apk")
        assertEquals("stand-in update package of the stub server\n", apk.readText())
        // The install intent was the only start: nothing follows it.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun closingTheUpdateDialogWhileItDownloadsOpensNoInstaller() {
        SpUtil.put(SpUtil.AGREEMENT_NAME, SpUtil.SP_AGREEMENT, true)
        MyApplication.instance.initOtherSdk()
        val activity = hostActivity()
        val dialog = UpdateVersionDialog.newInstance(SharedServer.get().rootUrl() + "download/app-update.apk", "1.3.0")
        dialog.show(activity.supportFragmentManager, "update")
        idle()
        latestDialog().root.findViewById<android.view.View>(R.id.btnUpdate).performClick()
        // Closing right after the update click dismisses the dialog while the transfer is still
        // running.
        latestDialog().root.findViewById<android.view.View>(R.id.ivUpdateClose).performClick()
        idle()
        val apk = File(activity.externalCacheDir ?: activity.cacheDir, "xupdate/app-update.apk")
        // Waits until the file is completely written, then sleeps and drains the main looper so
        // any callback the finished download posts has had its chance to run.
        HostRunner.waitUntil { apk.exists() && apk.readText() == "stand-in update package of the stub server\n" }
        Thread.sleep(300)
        idle()
        // The DialogFragment has no context once detached, and no install intent was started even
        // though the download finished.
        assertNull(dialog.context)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
