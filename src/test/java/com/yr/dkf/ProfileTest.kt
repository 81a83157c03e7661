/*
 * Walks through the settings screens (nickname, password, phone number, WeChat binding, avatar,
 * update download and About). Each change is checked on the screen and again on the shared
 * server's stored user. Screens are reached through the Account helpers: open builds one, next
 * builds the screen another one launched, type fills a field and waitFor polls a condition. Every
 * test runs between Account.reset and Account.closeAll.
 */
package com.yr.dkf

import com.yr.dkf.lib.toastText
import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.request.Request
import com.coorchice.library.SuperTextView
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.entity.LocalMedia
import com.module.module_lib_kotlin.http.UserDataUtil
import com.nortaza.yms.ui.web.WebViewActivity
import com.yalantis.ucrop.UCrop
import com.yr.dkf.Account.PHONE
import com.yr.dkf.Account.later
import com.yr.dkf.Account.logIn
import com.yr.dkf.Account.next
import com.yr.dkf.Account.open
import com.yr.dkf.Account.serverUser
import com.yr.dkf.Account.type
import com.yr.dkf.Account.waitForToast
import com.yr.dkf.Account.waitFor
import com.yr.dkf.Account.wechatAnswers
import com.yr.dkf.stub.host.HostRunner
import com.yr.dkf.stub.server.SharedServer
import com.yr.dkf.ui.view.AboutActivity
import com.yr.dkf.ui.view.BindTelActivity
import com.yr.dkf.ui.view.BindWechatActivity
import com.yr.dkf.ui.view.ChangeNicknameActivity
import com.yr.dkf.ui.view.ChangePasswordActivity
import com.yr.dkf.ui.view.ChangeTelActivity
import com.yr.dkf.ui.view.CheckTelActivity
import com.yr.dkf.ui.view.LoginByPwdActivity
import com.yr.dkf.ui.view.MainPersonalFragment
import com.yr.dkf.ui.view.SystemSettActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import java.net.URL

/** Issue 4: the settings screens: nickname, password, phone, WeChat binding, avatar, version update, About. */
@RunWith(HostRunner::class)
class ProfileTest {
    private val server get() = SharedServer.get()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Account.reset()

    @After
    fun tearDown() = Account.closeAll()

    private fun settings() = open(SystemSettActivity::class.java)

    @Test
    fun changingTheNicknameShowsInTheSettingsAndThePersonalTab() {
        logIn()
        // The personal tab is opened and then paused. Its name is checked only after resume, so it
        // is the refresh on resume that is tested.
        val mainController = Account.start(MainActivity::class.java)
        mainController.get().findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        mainController.pause()
        val settings = settings()
        settings.binding.tvNickname.performClick()
        val screen = next(settings, ChangeNicknameActivity::class.java)
        // The padded input must be stored and shown trimmed, both on the server and in the
        // settings screen that stays open.
        type(screen.binding.edtNickname, "  新昵称  ")
        screen.binding.tvConfirm.performClick()
        waitFor { screen.isFinishing }

        assertEquals("新昵称", settings.binding.tvNicknameRight.text.toString())
        assertEquals("新昵称", serverUser(PHONE)!!.nickname)
        mainController.resume()
        val personal = mainController.get().supportFragmentManager.fragments.first { it is MainPersonalFragment }
        assertEquals("新昵称", personal.requireView().findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun anEmptyNicknameIsRefused() {
        logIn()
        val screen = open(ChangeNicknameActivity::class.java)
        // Spaces alone count as empty: a toast is shown and the screen stays open.
        type(screen.binding.edtNickname, "   ")
        screen.binding.tvConfirm.performClick()
        assertEquals("请输入昵称", toastText())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun theNewPasswordLogsIn() {
        logIn()
        // Settings launches the password screen; the new password is typed twice and confirmed.
        settings().apply { binding.tvPwd.performClick() }.let { next(it, ChangePasswordActivity::class.java) }.apply {
            type(binding.edtNew, "newpass99")
            type(binding.edtConfirm, "newpass99")
            binding.tvConfirm.performClick()
            waitFor { isFinishing }
        }
        // After logging out, only the new password is used to log back in, and the token must be
        // valid.
        UserDataUtil.loginOut()
        val login = open(LoginByPwdActivity::class.java)
        login.binding.rbAgree.performClick()
        type(login.binding.edtPhone, PHONE)
        type(login.binding.edtPwd, "newpass99")
        login.binding.stvLogin.performClick()
        waitFor { login.isFinishing }
        assertFalse(UserDataUtil.isInvalidToken())
    }

    @Test
    fun aShortOrMismatchedPasswordIsRefused() {
        logIn()
        val screen = open(ChangePasswordActivity::class.java)
        // "abc" is shorter than six characters, so the length rule is hit before the comparison.
        type(screen.binding.edtNew, "abc")
        type(screen.binding.edtConfirm, "abc")
        screen.binding.tvConfirm.performClick()
        assertEquals("密码至少6位", toastText())
        type(screen.binding.edtNew, "newpass99")
        type(screen.binding.edtConfirm, "newpass98")
        later()
        screen.binding.tvConfirm.performClick()
        assertEquals("新密码与确认密码不一致", toastText())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun changingThePhoneChecksTheOldNumberThenTheNewOne() {
        logIn()
        val settings = settings()
        settings.binding.tvTel.performClick()
        val check = next(settings, CheckTelActivity::class.java)
        // Waits for the server to record a code for the old number and then types that code. The
        // flow runs check, then the new number, then its own code.
        waitFor { server.lastCaptcha(PHONE) != null }
        type(check.binding.edtCode, server.lastCaptcha(PHONE))
        check.binding.tvConfirm.performClick()
        waitFor { check.isFinishing }
        val newNumber = next(check, BindTelActivity::class.java)
        type(newNumber.binding.edtTel, "13912340000")
        newNumber.binding.tvConfirm.performClick()
        val change = next(newNumber, ChangeTelActivity::class.java)
        waitFor { server.lastCaptcha("13912340000") != null }
        type(change.binding.edtCode, server.lastCaptcha("13912340000"))
        change.binding.tvConfirm.performClick()
        waitFor { change.isFinishing }

        assertEquals("13912340000", UserDataUtil.userInfo()!!.phone_number)
        // The user is moved on the server: the new number exists and the old one is gone.
        assertTrue(server.data().hasUser("13912340000"))
        assertFalse(server.data().hasUser(PHONE))
        assertEquals("139****0000", settings.binding.tvTelRight.text.toString())
    }

    @Test
    fun aWrongCodeForTheOldNumberIsRefused() {
        logIn()
        val check = open(CheckTelActivity::class.java, Intent(app, CheckTelActivity::class.java).putExtra("tel", PHONE))
        waitFor { server.lastCaptcha(PHONE) != null }
        // Picks a code that cannot be the real one: "1111" if the server sent "0000", otherwise
        // "0000".
        type(check.binding.edtCode, if (server.lastCaptcha(PHONE) == "0000") "1111" else "0000")
        check.binding.tvConfirm.performClick()
        waitForToast("验证码错误")
        assertFalse(check.isFinishing)
        assertNull(shadowOf(check).nextStartedActivity)

        // a server that answers the check without a true result
        ShadowToast.reset()
        later()
        // The check endpoint now answers like send_captcha, without a true result. The screen must
        // still show the error and not move on.
        Kit.rerouted("v1/mobile/change_mobile_check_captcha", like = "v1/mobile/send_captcha") {
            check.binding.tvConfirm.performClick()
            waitForToast("验证码错误")
        }
        assertFalse(check.isFinishing)
        assertNull(shadowOf(check).nextStartedActivity)
    }

    @Test
    fun bindingAndUnbindingWeChat() {
        logIn("13800000002")
        val settings = settings()
        settings.binding.tvWechat.performClick()
        val screen = next(settings, BindWechatActivity::class.java)
        // The second user starts unbound. wechatAnswers supplies the authorisation code the
        // binding uses.
        assertEquals(View.VISIBLE, screen.binding.unbindView.visibility)
        screen.binding.tvConfirm.performClick()
        wechatAnswers("wxcode_spare")
        waitFor { screen.binding.bindedView.visibility == View.VISIBLE }
        assertEquals("微信备用号", screen.binding.tvName.text.toString())
        // The settings screen, still open underneath, shows the bound name as well.
        assertEquals("微信备用号", settings.binding.tvWechatRight.text.toString())

        screen.binding.tvUnbind.performClick()
        waitFor { screen.binding.unbindView.visibility == View.VISIBLE }
        // After unbinding, the server's bind_status is 0.
        assertEquals(0, serverUser("13800000002")!!.bind_status)
        assertEquals("未绑定", settings.binding.tvWechatRight.text.toString())
    }

    @Test
    fun aWeChatBoundToAnotherAccountIsRefused() {
        logIn("13800000002")
        val screen = open(BindWechatActivity::class.java)
        screen.binding.tvConfirm.performClick()
        // This code is one the server treats as bound to another account, so the unbound view
        // stays.
        wechatAnswers("wxcode_bound")
        waitForToast("该微信已绑定其他账号")
        assertEquals(View.VISIBLE, screen.binding.unbindView.visibility)
    }

    @Test
    fun thePickedAvatarIsUploadedToQiniuAndSaved() {
        logIn()
        // Granted up front, so tapping the header reaches the picker.
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val settings = settings()
        settings.binding.tvHeader.performClick()
        val picker = next(settings, PictureSelectorActivity::class.java)
        // the system's part: the picked picture (a green square) comes back from the crop screen as its output file
        val green = 0xFF12AB34.toInt()
        // A 48×48 green PNG is written as the crop output. It is delivered to the picker as a
        // UCrop result together with the picked media list.
        val picture = ByteArrayOutputStream().also { out ->
            val square = BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB)
            square.createGraphics().apply { color = Color(green); fillRect(0, 0, 48, 48) }
            ImageIO.write(square, "png", out)
        }.toByteArray()
        val cropped = File(app.cacheDir, "cropped.png").apply { writeBytes(picture) }
        val picked = LocalMedia().apply { path = "content://media/external/images/media/7"; mimeType = "image/png" }
        shadowOf(picker).callOnActivityResult(
            UCrop.REQUEST_CROP, Activity.RESULT_OK,
            Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)).putParcelableArrayListExtra("selectList", arrayListOf(picked))
        )
        val files = server.rootUrl() + "files/"
        // The upload lands under the server's "files/app/avatar/" path. The server must hold
        // exactly the PNG bytes, and the user record must hold the same URL.
        waitFor { UserDataUtil.userInfo()!!.avatar!!.startsWith(files + "app/avatar/") }

        val url = UserDataUtil.userInfo()!!.avatar!!
        assertArrayEquals(picture, server.data().uploadedFile(url.removePrefix(files)))
        assertEquals(url, serverUser(PHONE)!!.avatar)
        // the settings screen and the personal tab show it, loaded from the server replacement
        val header = settings.binding.ivHeaderImg
        // Waits for the Glide request stored in the view's tag to complete. Layer 1 of the
        // transition is the loaded picture, and its centre pixel (24, 24) must be green.
        waitFor { (header.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.isComplete == true }
        fun Bitmap.centre() = getPixel(width / 2, height / 2)
        assertEquals(green, ((header.drawable as TransitionDrawable).getDrawable(1) as BitmapDrawable).bitmap.centre())
        val main = Account.start(MainActivity::class.java).get()
        main.findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        val avatar = main.findViewById<SuperTextView>(R.id.stv_header)
        // The personal tab's avatar bitmap sits in the private urlDrawable field, read by
        // reflection.
        val urlImage = SuperTextView::class.java.getDeclaredField("urlDrawable").apply { isAccessible = true }
        waitFor { urlImage.get(avatar) != null }
        assertEquals(green, (urlImage.get(avatar) as BitmapDrawable).bitmap.centre())
    }

    @Test
    fun theUpdateIsDownloadedAndHandedToTheInstaller() {
        logIn()
        val settings = settings()
        // Waits until the version line reports a newer version. The update dialog's confirm button
        // is found through the window's decor view.
        waitFor { settings.binding.tvVersion.text == "请更新最新版本" }
        settings.binding.tvVersion.performClick()
        settings.window.decorView.findViewById<View>(R.id.stv_confirm).performClick()
        waitFor { shadowOf(settings).peekNextStartedActivity() != null }

        // The install intent opens the file through the app's file provider, and its bytes must
        // equal the server's download.
        val install = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.yr.dkf.updateFileProvider", install.data!!.authority)
        val served = URL(server.rootUrl() + "download/app-update.apk").readBytes()
        assertArrayEquals(served, app.contentResolver.openInputStream(install.data!!)!!.readBytes())
    }

    @Test
    fun aboutJumpsToTheAppStoreWhereThereIsOne() {
        // With the brand set and an activity registered for market: links, About sends the version
        // check to that store with the package id.
        ShadowBuild.setBrand("xiaomi")
        val market = ComponentName("com.xiaomi.market", "com.xiaomi.market.Details")
        shadowOf(app.packageManager).addActivityIfNotPresent(market)
        shadowOf(app.packageManager).addIntentFilterForActivity(market, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") })
        val about = open(AboutActivity::class.java)
        waitFor { about.binding.tvVersion.text == "请更新最新版本" }
        about.binding.tvCheckVersion.performClick()
        assertEquals("market://details?id=com.yr.dkf", shadowOf(about).nextStartedActivity.dataString)
    }

    @Test
    fun aboutEntriesOpenTheirPages() {
        val about = open(AboutActivity::class.java)
        // Each entry must open the web view screen. Its title and url are joined and compared in
        // order.
        val pages = listOf(about.binding.tvUserRule, about.binding.tvPermissionRule, about.binding.tvCardInfo).map {
            it.performClick()
            shadowOf(about).nextStartedActivity.let { page ->
                assertEquals(WebViewActivity::class.java.name, page.component!!.className)
                page.getStringExtra("title") + " " + page.getStringExtra("url")
            }
        }
        assertEquals(
            listOf(
                "用户协议 https://h5.app.example/policy/userPolicy.html",
                "隐私协议 https://h5.app.example/policy/privacyPolicy.html",
                "证件信息 https://h5.example/certification.html"
            ), pages
        )
    }
}
