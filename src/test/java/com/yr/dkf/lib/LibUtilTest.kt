/*
 * Robolectric tests that pin the library's utility objects to concrete inputs and outputs: money
 * and date formatting, regex checks, masking, density and resources, JSON, toasts, logging, the
 * event bus, countdowns, QR codes, screenshots, app-store jumps, the activity stack, the status
 * bar, the clipboard and the empty view. Each test calls a utility directly and compares the
 * result with literal values, or reads back what Robolectric's shadows recorded, such as toasts,
 * log lines, started intents and result codes. Some tests change global state: RxJava scheduler
 * handlers, LogUtil.isDebug, the shadow build brand and the static activity stack. The scheduler
 * handlers and the debug flag are restored in finally blocks, so later tests see the defaults.
 */
package com.yr.dkf.lib

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.module.module_lib_kotlin.R
import com.module.module_lib_kotlin.utils.AppStoreUtils
import com.module.module_lib_kotlin.utils.ClipBoardUtil
import com.module.module_lib_kotlin.utils.DateUtil
import com.module.module_lib_kotlin.utils.DensityUtil
import com.module.module_lib_kotlin.utils.EmptyUIUtils
import com.module.module_lib_kotlin.utils.JsonUtil
import com.module.module_lib_kotlin.utils.LogUtil
import com.module.module_lib_kotlin.utils.MEventBusUtils
import com.module.module_lib_kotlin.utils.MoneyUtil
import com.module.module_lib_kotlin.utils.OutPutUtil
import com.module.module_lib_kotlin.utils.QrCodeUtil
import com.module.module_lib_kotlin.utils.RegexUtil
import com.module.module_lib_kotlin.utils.ResourcesUtil
import com.module.module_lib_kotlin.utils.ScreenshotUtil
import com.module.module_lib_kotlin.utils.StatusBarUtil
import com.module.module_lib_kotlin.utils.ToastUtils
import com.module.module_lib_kotlin.widget.RxCountDown
import com.yr.dkf.MainActivity
import com.yr.dkf.global.MyApplication
import com.yr.dkf.stub.host.HostRunner
import com.yr.dkf.ui.domain.GoodsBean
import com.yr.dkf.ui.view.ChangeNicknameActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(HostRunner::class)
class LibUtilTest {

    @Test
    fun moneyFormats() {
        // For a Double, the result has at most two decimals and no trailing zeros: 12.0 gives 12
        // and 3.456 gives 3.46. The String overload keeps one decimal, so 0.56 gives 0.6, and text
        // that is not a number falls back to 0.
        assertEquals("12", MoneyUtil.formatDouble(12.0))
        assertEquals("3.46", MoneyUtil.formatDouble(3.456))
        assertEquals("0.6", MoneyUtil.formatDouble("0.56"))
        assertEquals("3.5", MoneyUtil.formatDouble("3.5"))
        assertEquals("0", MoneyUtil.formatDouble("abc"))
        // floatScaleRemoveFormat always prints exactly the given scale. It pads 5 to 5.00, treats
        // null as zero, prints 12345678.9 without grouping separators, and turns 0.0001 into 0.00.
        assertEquals("3.14", MoneyUtil.floatScaleRemoveFormat("3.14159", 2))
        assertEquals("5.00", MoneyUtil.floatScaleRemoveFormat("5", 2))
        assertEquals("0.00", MoneyUtil.floatScaleRemoveFormat(null, 2))
        assertEquals("12345678.90", MoneyUtil.floatScaleRemoveFormat(12345678.9, 2))
        assertEquals("0.00", MoneyUtil.floatScaleRemoveFormat(0.0001, 2))
        // A decimal string is not read as an Int, so 12.5 yields 0 rather than 12. A null input to
        // doubleFormat yields 0.0.
        assertEquals(0, MoneyUtil.intFormat("12.5"))
        assertEquals(0.0, MoneyUtil.doubleFormat(null), 0.0)

        // The amount is trimmed to 12.5 and prefixed with the currency sign and a space. Exactly
        // one RelativeSizeSpan covers only the sign, from index 0 to 1.
        val price = MoneyUtil.priceSignSize("12.50", 0.7f)
        assertEquals("¥ 12.5", price.toString())
        val sign = price.getSpans(0, price.length, RelativeSizeSpan::class.java).single()
        assertEquals(0 to 1, price.getSpanStart(sign) to price.getSpanEnd(sign))
        // The header and the value are joined. The single colour span ends at 3, which is the
        // length of the three-character header, so only the header is coloured. A null header
        // leaves just the value.
        val header = MoneyUtil.changeHeaderColor("余额:", "10", Color.RED)!!
        val colour = header.getSpans(0, header.length, ForegroundColorSpan::class.java).single()
        assertEquals("余额:10", header.toString())
        assertEquals(3, header.getSpanEnd(colour))
        assertEquals("10", MoneyUtil.changeHeaderColor(null, "10", Color.RED).toString())
    }

    @Test
    fun dateFormats() {
        // The parsed instant is reused by each formatter below. The date-only comparison shows
        // that long2Date drops the time of day when the pattern has no time fields.
        val time = DateUtil.string2Long("2024-03-05 08:09:10", DateUtil.FORMAT_TYPE_3)
        assertEquals("2024年03月05日", DateUtil.long2String(time, DateUtil.FORMAT_TYPE_5))
        assertEquals("03-05 08:09", DateUtil.getTime(time, DateUtil.FORMAT_TYPE_6))
        assertEquals(DateUtil.string2Date("2024-03-05", DateUtil.FORMAT_TYPE_1), DateUtil.long2Date(time, DateUtil.FORMAT_TYPE_1))
        // Text that does not fit the pattern gives 0 rather than throwing.
        assertEquals(0L, DateUtil.string2Long("昨天", DateUtil.FORMAT_TYPE_3))
        // The month argument is zero-based, so 0 is printed as 01.
        assertEquals("2024-01-05", DateUtil.dateFormat(2024, 0, 5))
        // 3,725,000 ms is 3725 s, which is 1 h, 2 min and 5 s. 125,000 ms is under an hour, and
        // then the hour field is left out (02:05).
        assertEquals("01:02:05", DateUtil.milSecond2Min(3_725_000))
        assertEquals("02:05", DateUtil.milSecond2Min(125_000))
        assertEquals("01:02:05", DateUtil.second2Min(3725))
        assertEquals(0, DateUtil.long2Age("2000-01-01"))

        // Each offset sits half a minute past a whole minute, so a clock tick during the test
        // cannot move a case across a boundary. The cases show that two minutes still reads as
        // just now, 32.5 minutes reads as 32 minutes ago, 59.5 minutes already reads as one hour
        // ago, and a zero timestamp gives an empty string.
        val now = System.currentTimeMillis()
        val minute = 60_000L
        assertEquals("刚刚", DateUtil.getTimeStr(now - 2 * minute))
        assertEquals("32分钟前", DateUtil.getTimeStr(now - 32 * minute - 30_000))
        assertEquals("1小时前", DateUtil.getTimeStr(now - 59 * minute - 30_000))
        assertEquals("18小时前", DateUtil.getTimeStr(now - 18 * 60 * minute - 30 * minute))
        assertEquals("", DateUtil.getTimeStr(0))
    }

    @Test
    fun regexChecks() {
        // A phone number must start with 1 and have eleven digits; a leading 2 or only ten digits
        // fails.
        assertTrue(RegexUtil.isPhoneNum("13800000001"))
        assertFalse(RegexUtil.isPhoneNum("23800000001"))
        assertFalse(RegexUtil.isPhoneNum("1380000000"))
        // A Chinese name needs at least two Chinese characters, and Latin letters fail. A nickname
        // needs at least four characters.
        assertTrue(RegexUtil.isChineseName("张三"))
        assertFalse(RegexUtil.isChineseName("张"))
        assertFalse(RegexUtil.isChineseName("Tom"))
        assertFalse(RegexUtil.isNickName("abc"))
        assertTrue(RegexUtil.isNickName("abcd"))
        assertTrue(RegexUtil.is18Numeric("123456789012345678"))
        assertFalse(RegexUtil.is18Numeric("12345678901234567"))
        // The token between the ## markers must be long enough: the ten-character token passes,
        // while abc fails.
        assertTrue(RegexUtil.dklRegex("复制##A1b2C3d4e5##打开"))
        assertFalse(RegexUtil.dklRegex("##abc##"))
        assertTrue(RegexUtil.isEmail("a.b@qq.com"))
        assertFalse(RegexUtil.isEmail("a@b"))
        // The last character may be X in either case. The same seventeen digits ending in 1 are
        // rejected, so the final character is checked against the rest, not only its form. The
        // fifteen-digit form is accepted.
        assertTrue(RegexUtil.isIDNumber("11010519491231002X"))
        assertTrue(RegexUtil.isIDNumber("11010519491231002x"))
        assertFalse(RegexUtil.isIDNumber("110105194912310021"))
        assertTrue(RegexUtil.isIDNumber("110105491231002"))
    }

    @Test
    fun maskedOutput() {
        // The middle four digits of an eleven-digit mobile number become stars. The regex variant
        // finds the number inside surrounding text. For an email, only the first and last
        // characters of the local part are kept. For a name, only the last character is kept, with
        // one star for each hidden character.
        assertEquals("138****0001", OutPutUtil.getEncryptMobile("13800000001"))
        assertEquals("手机138****0001", OutPutUtil.regexEncryptMobile("手机13800000001"))
        assertEquals("a****f@qq.com", OutPutUtil.regexEncryptEmail("abcdef@qq.com"))
        assertEquals("**丰", OutPutUtil.getEncryptName("张三丰"))
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun densityAndResources() {
        // xxhdpi means a density of 3: 10 dp becomes 30 px, and 45 px becomes 15 dp.
        assertEquals(30, DensityUtil.dip2px(10f))
        assertEquals(15, DensityUtil.px2dip(45f))
        assertEquals(0xFFE71E25.toInt(), ResourcesUtil.getColor(R.color.app_color))
        assertEquals("返利购物", ResourcesUtil.getString(R.string.app_name))
        val child = View(RuntimeEnvironment.getApplication())
        FrameLayout(RuntimeEnvironment.getApplication()).addView(child)
        // The first call detaches the view and returns true. The view then has no parent, so the
        // second call returns false.
        assertTrue(ResourcesUtil.removeSelfFromParent(child))
        assertFalse(ResourcesUtil.removeSelfFromParent(child))
    }

    @Test
    fun jsonHelpers() {
        val goods = JsonUtil.parseJsonToList("[{\"id\":\"7\",\"title\":\"杯子\"}]", GoodsBean::class.java)!!
        assertEquals("杯子", goods.single().title)
        // Malformed JSON yields null instead of an exception.
        assertNull(JsonUtil.parseJsonToBean("{bad", GoodsBean::class.java))
        assertEquals("{\"a\":1}", JsonUtil.parseMapToJson(mapOf("a" to 1)))
        // Numbers in the parsed map come back as Double, so 2 is read as 2.0.
        assertEquals(2.0, JsonUtil.parseJsonToMap("{\"n\":2}")!!["n"])
        assertEquals("1", JsonUtil.getFieldValue("{\"a\":\"1\"}", "a"))
        assertEquals("", JsonUtil.getFieldValue("{\"a\":\"1\"}", "b"))
        assertNull(JsonUtil.getFieldValue("{\"a\":\"b\"}", "b"))
        // Empty input gives null.
        assertNull(JsonUtil.getFieldValue("", "a"))
    }

    @Test
    fun toastsShowTheMessageInTheLibraryLayout() {
        // Toasts are centred. showError shows the message, not the code. A string resource id is
        // resolved to its text.
        ToastUtils.show("已复制")
        assertEquals("已复制", toastText())
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().gravity)
        ToastUtils.showError("500", "服务器错误")
        assertEquals("服务器错误", toastText())
        ToastUtils.show(R.string.app_name)
        assertEquals("返利购物", toastText())
        // An empty or null message shows no toast, so the toast count stays the same.
        val shown = ShadowToast.shownToastCount()
        ToastUtils.show("")
        ToastUtils.showCenter(null)
        assertEquals(shown, ShadowToast.shownToastCount())
    }

    @Test
    fun logsOnlyWhenDebugAndSplitsLongErrors() {
        // 4500 characters are split into 2000-character chunks, and each chunk's tag gets its
        // index: tag0 and tag1 carry 2000 characters each, and tag2 carries the remaining 500.
        LogUtil.e("tag", "x".repeat(4500))
        assertEquals(listOf("tag0" to 2000, "tag1" to 2000, "tag2" to 500),
            ShadowLog.getLogs().filter { it.tag.startsWith("tag") }.map { it.tag to it.msg.length })
        // With the debug flag off, both error and info logging are silent. The finally block turns
        // it back on so that later tests still log.
        LogUtil.isDebug = false
        try {
            LogUtil.e("quiet")
            LogUtil.i("yms", "quiet")
        } finally {
            LogUtil.isDebug = true
        }
        assertTrue(ShadowLog.getLogs().none { it.msg == "quiet" })
    }

    class Ping(val n: Int)

    /**
     * Records the number from each Ping it receives, so the test can see how many deliveries
     * arrived and in what order.
     */
    class Listener {
        val got = mutableListOf<Int>()

        @Subscribe
        fun on(ping: Ping) {
            got += ping.n
        }
    }

    @Test
    fun eventBusDeliversToRegisteredSubscribersOnly() {
        val listener = Listener()
        // Registering twice is tolerated and does not cause duplicate delivery, because got ends
        // up holding a single 1. Unregistering twice is also tolerated, and the event sent after
        // that does not arrive.
        MEventBusUtils.register(listener)
        MEventBusUtils.register(listener)
        MEventBusUtils.sendEvent(Ping(1))
        MEventBusUtils.unregister(listener)
        MEventBusUtils.unregister(listener)
        MEventBusUtils.sendEvent(Ping(2))
        assertEquals(listOf(1), listener.got)
    }

    @Test
    fun countdownsTickEverySecondDownToZero() {
        val clock = TestScheduler()
        // A TestScheduler stands in for the computation scheduler, so time moves only when
        // advanced. The IO scheduler runs work on the calling thread.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            val seconds = mutableListOf<Int>()
            val none = mutableListOf<Int>()
            val millis = mutableListOf<Long>()
            RxCountDown.countdown(3).subscribe { seconds += it }
            RxCountDown.countdown(-5).subscribe { none += it }
            RxCountDown.countdown(3000L).subscribe { millis += it }
            // Five virtual seconds are more than enough to cover every tick of the three-second
            // countdowns.
            clock.advanceTimeBy(5, TimeUnit.SECONDS)
            idle()
            // A countdown from 3 emits 3, 2, 1 and 0, which is four values including zero. A
            // negative start emits only 0. The Long overload counts down in steps of 1000 ms.
            assertEquals(listOf(3, 2, 1, 0), seconds)
            assertEquals(listOf(0), none)
            assertEquals(listOf(3000L, 2000L, 1000L, 0L), millis)
        } finally {
            // Restores the default scheduler handlers even when an assertion fails, so other tests
            // are not left on virtual time.
            RxJavaPlugins.reset()
        }
    }

    /**
     * Copies the bitmap's ARGB pixels into a luminance source, binarizes it and decodes it with
     * ZXing. The decoder throws if no code is found, so each call also asserts that the image is
     * readable.
     */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    @Test
    fun qrCodesReadBackAsTheirText() {
        val link = "https://invite.example/code/ABC123"
        // The requested size gives a square bitmap of 300 by 300.
        val plain = QrCodeUtil.createQRCode(link, 300)!!
        assertEquals(300 to 300, plain.width to plain.height)
        assertEquals(link, decode(plain))
        val logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // The code must still decode with a solid red logo drawn over it.
        val withLogo = QrCodeUtil.createQRCodeWithLogo(link, 300, logo)!!
        assertEquals(link, decode(withLogo))
        val activity = hostActivity()
        // Empty text yields no image.
        assertNull(QrCodeUtil.createQRImage(activity, "", null))
        assertEquals(link, decode(QrCodeUtil.createQRImage(activity, link, null)!!))
    }

    @Test
    fun screenshotOfAViewIsItsPictureOrAToast() {
        val activity = hostActivity()
        // A view that has been laid out gives a bitmap of exactly its size.
        val shot = ScreenshotUtil.getCacheBitmapFromView(TextView(activity).apply { text = "海报" }.laidOut(200, 100))!!
        assertEquals(200 to 100, shot.width to shot.height)
        // A view with no size yields null and a failure toast. Saving it returns false and shows a
        // separate failure toast.
        assertNull(ScreenshotUtil.getCacheBitmapFromView(View(activity)))
        assertEquals("生成图片失败", toastText())
        assertFalse(ScreenshotUtil.saveScreenshotFromView(View(activity), activity))
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun appStoreJumpTriesTheStoreThenTheWebPage() {
        val activity = hostActivity()
        val packages = shadowOf(activity.packageManager)
        // Registers a fake activity that resolves ACTION_VIEW for the given URI scheme, so the
        // package manager can find a handler.
        fun handle(scheme: String) = ComponentName("store.$scheme", "Handler").also {
            packages.addActivityIfNotPresent(it)
            packages.addIntentFilterForActivity(it, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme(scheme)
            })
        }
        // When nothing resolves, no activity is started.
        AppStoreUtils.jumpTOAppStore(activity)
        assertNull(shadowOf(activity).nextStartedActivity)
        // With only a web handler, the jump falls back to the web page.
        handle("https")
        AppStoreUtils.jumpTOAppStore(activity)
        assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=com.yr.dkf", shadowOf(activity).nextStartedActivity.dataString)
        // Once a market handler exists, the market URI is preferred over the web page.
        handle("market")
        AppStoreUtils.jumpTOAppStore(activity)
        assertEquals("market://details?id=com.yr.dkf", shadowOf(activity).nextStartedActivity.dataString)

        // The result depends only on the device brand: xiaomi gives true and samsung gives false.
        ShadowBuild.setBrand("xiaomi")
        assertTrue(AppStoreUtils.checkHasAppStore())
        ShadowBuild.setBrand("samsung")
        assertFalse(AppStoreUtils.checkHasAppStore())
    }

    @Test
    fun theAppKnowsItsOpenScreensAndAScreenFinishesWithTheGivenResult() {
        MyApplication.instance.finishAllActivity() // the stack is static: earlier tests' screens go
        // setup drives the screen through its lifecycle, which records it in the application's
        // stack.
        val screen = Robolectric.buildActivity(ChangeNicknameActivity::class.java).setup().get()
        assertTrue(MyApplication.instance.isLaunchedActivity(ChangeNicknameActivity::class.java))
        assertFalse(MyApplication.instance.isLaunchedActivity(MainActivity::class.java))
        // finish with a code sets the result and then finishes the screen.
        screen.finish(Activity.RESULT_OK)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun baseScreenDrawsUnderATransparentLightStatusBar() {
        // The base screen makes the status bar transparent and lays content out beneath it, with
        // dark status-bar icons.
        val screen = Robolectric.buildActivity(ChangeNicknameActivity::class.java).setup().get()
        assertEquals(Color.TRANSPARENT, screen.window.statusBarColor)
        val flags = screen.window.decorView.systemUiVisibility
        assertTrue(flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        assertTrue(flags and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
        val height = StatusBarUtil.getStatusBarHeight(screen)
        assertTrue(height > 0)
        // Pushes the toolbar down by exactly the status bar height, set as its top margin.
        screen.setConstraintLayoutStatusBar(screen.binding.toolbar)
        assertEquals(height, (screen.binding.toolbar.layoutParams as ConstraintLayout.LayoutParams).topMargin)
    }

    @Test
    fun clipboardTextIsReadAndCleared() {
        val activity = hostActivity()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // An empty clipboard reads as null, and after clearClipBoard it reads as null again.
        assertNull(ClipBoardUtil.getClipeBoardContent(activity))
        clipboard.setPrimaryClip(ClipData.newPlainText("", "复制##A1b2C3d4e5##打开"))
        assertEquals("复制##A1b2C3d4e5##打开", ClipBoardUtil.getClipeBoardContent(activity))
        ClipBoardUtil.clearClipBoard(activity)
        assertNull(ClipBoardUtil.getClipeBoardContent(activity))
    }

    @Test
    fun emptyViewTakesTheCallersTextColourImageAndHeight() {
        val activity = hostActivity()
        // With no arguments, the view uses the default text and fills its parent's height.
        val plain = EmptyUIUtils.setEmpty(activity)
        assertEquals(listOf("暂无数据"), plain.texts())
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, plain.layoutParams.height)
        val empty = EmptyUIUtils.setEmpty(activity, "还没有订单", R.color.white, R.mipmap.icon_order_empty, 200)
        assertEquals(listOf("还没有订单"), empty.texts())
        assertEquals(Color.WHITE, (empty.background as ColorDrawable).color)
        // The height is converted from dp to px with +0.5 rounding; at a density of 2, 200 dp
        // gives 400 px. The same value is used for both the layout height and the minimum height.
        val height = (200 * activity.resources.displayMetrics.density + 0.5f).toInt()
        assertEquals(height, empty.layoutParams.height)
        assertEquals(height, empty.minimumHeight)
    }
}
