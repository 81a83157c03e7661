/*
 * Tests the invite tab of MainActivity and the screens opened from it: the rules page, sharing to
 * WeChat, new invitees by period and the order statistics chart. Before each test the server is
 * reset, the agreement flag is stored and PHONE is logged in. inviteTab builds MainActivity,
 * clicks the second indicator tab and returns the MainInviteFragment's view, keeping the
 * controller in screen and the activity in main for later pauses and started intents. Expected
 * numbers come from the seed, where invitees are users whose inviter is u1 and created.day 0 marks
 * today's. Lists fill from requests, so checks wait with HostRunner.waitUntil and idle the main
 * looper for refresh animations.
 */
package com.yr.dkf

import com.yr.dkf.lib.toastText
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.github.mikephil.charting.charts.LineChart
import com.module.module_lib_kotlin.framework.RefreshLayout
import com.module.module_lib_kotlin.http.SpUtil
import com.module.module_lib_kotlin.utils.MoneyUtil
import com.yr.dkf.global.MyApplication
import com.yr.dkf.stub.host.HostRunner
import com.yr.dkf.stub.server.SharedServer
import com.yr.dkf.ui.adapter.InvateOrderListAdapter
import com.yr.dkf.ui.view.InvateRuleActivity
import com.yr.dkf.ui.view.MainInviteFragment
import com.yr.dkf.ui.view.MineInvateActivity
import com.yr.dkf.ui.view.MineInvateOrderListFragment
import com.yr.dkf.ui.view.NewAddPersonFragment
import com.yr.dkf.ui.view.NewPersonListActivity
import com.yr.dkf.ui.view.ShareInvateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.greenrobot.eventbus.EventBus
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.yr.dkf.event.LoginEvent
import java.time.Duration

@RunWith(HostRunner::class)
class InviteTest {
    @Before
    fun loggedIn() {
        // The reset comes first because it drops every token; the login after it gets a fresh one.
        SharedServer.get().reset()
        SpUtil.put("agreement_data", "sp_agreement", true)
        Account.logIn()
    }

    /**
     * Set by inviteTab; reading either before inviteTab has run throws, as they are lateinit.
     */
    private lateinit var screen: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    private fun inviteTab(): View {
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = screen.get()
        // Index 1 of the indicator's tabs is the invite tab; Kit.page then finds its fragment in
        // main.
        Kit.tabs(main.findViewById(R.id.magicIndicator))[1].performClick()
        return Kit.page<MainInviteFragment>(main).requireView()
    }

    private fun orders(tab: View) = tab.findViewById<RecyclerView>(R.id.recyclerView).adapter as InvateOrderListAdapter
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /** The invitees of the logged-in user as the data file has them. */
    private fun invitees() = Kit.server("seed").asJsonObject.getAsJsonArray("users").map { it.asJsonObject }
        .filter { !it["inviter"].isJsonNull && it["inviter"].asString == "u1" }

    @Test
    fun inviteTabShowsTheStatisticsAndPagesTheInviteesOrdersWithPullToRefresh() {
        val tab = inviteTab()
        val list = orders(tab)
        // Waits until both the list and the group count have filled before comparing them with the
        // seed.
        HostRunner.waitUntil { list.data.isNotEmpty() && text(tab, R.id.tv_group) != "0" }
        assertEquals(invitees().size.toString(), text(tab, R.id.tv_group))
        // Today's count is the number of invitees whose created.day is 0.
        assertEquals(invitees().count { it["created"].asJsonObject["day"].asInt == 0 }.toString(), text(tab, R.id.tv_tody))
        // The first load fills exactly one server page; loadMoreToLoading asks for the next, and
        // the tab's order count must then equal all loaded rows.
        val page = SharedServer.get().data().pageSize()
        assertEquals(page, list.data.size)
        list.loadMoreModule.loadMoreToLoading()
        HostRunner.waitUntil { list.data.size > page }
        val total = list.data.size
        assertEquals(text(tab, R.id.tv_order), total.toString())

        // autoRefresh runs its animation on the main looper; idling two seconds lets it start the
        // reload, after which the list holds only the first page again.
        tab.findViewById<RefreshLayout>(R.id.smartRefresh).autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        HostRunner.waitUntil { list.data.size == page }
    }

    @Test
    fun theSortHeadersReorderTheLoadedOrders() {
        val tab = inviteTab()
        val list = orders(tab)
        HostRunner.waitUntil { list.data.isNotEmpty() }
        val time = tab.findViewById<View>(R.id.tv_time)
        // The first click on the time header sorts by pay time ascending and the second click
        // sorts descending, both compared through MoneyUtil.longFormat.
        time.performClick()
        assertEquals(list.data.map { MoneyUtil.longFormat(it.pay_time) }.sorted(), list.data.map { MoneyUtil.longFormat(it.pay_time) })
        // Waits out the click throttle so that the second click on the same header is not
        // swallowed.
        Thread.sleep(500)
        time.performClick()
        assertEquals(list.data.map { MoneyUtil.longFormat(it.pay_time) }.sortedDescending(), list.data.map { MoneyUtil.longFormat(it.pay_time) })
        tab.findViewById<View>(R.id.tv_state).performClick()
        assertEquals(list.data.map { it.status }.sorted(), list.data.map { it.status })
        tab.findViewById<View>(R.id.tv_income_amount).performClick()
        val incomes = list.data.map { MoneyUtil.doubleFormat(it.income) }
        assertEquals(incomes.sorted(), incomes)
        // The incomes must differ, so that an ascending order cannot pass on equal values alone.
        assertNotEquals(incomes.first(), incomes.last())
    }

    @Test
    fun aUserWithoutInviteesGetsAnEmptyListAndZeroes() {
        // The second login replaces the stored user before the tab is built.
        Account.logIn("13800000002")
        val tab = inviteTab()
        // The filled tv_desc shows that the tab's data has arrived; only then do the empty list
        // and zeroes mean anything.
        HostRunner.waitUntil { text(tab, R.id.tv_desc).isNotEmpty() }
        assertTrue(orders(tab).data.isEmpty())
        assertEquals("0", text(tab, R.id.tv_group))
        assertEquals("0", text(tab, R.id.tv_order))
    }

    @Test
    fun aFailedFirstPageKeepsTheListAndShowsTheServersMessage() {
        val tab = inviteTab()
        val list = orders(tab)
        HostRunner.waitUntil { list.data.isNotEmpty() }
        val shown = list.data.toList()
        SharedServer.get().reset() // the server forgets every token: the next request is refused
        val refresh = tab.findViewById<RefreshLayout>(R.id.smartRefresh)
        refresh.autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The refused token comes back as the server's message in a toast; the rows already shown
        // must stay and the load-more footer must not switch to its failed state.
        HostRunner.waitUntil { toastText() != null }
        assertEquals("登录已失效，请重新登录", toastText())
        assertEquals(shown, list.data)
        assertNotEquals(LoadMoreStatus.Fail, list.loadMoreModule.loadMoreStatus)
        // Idles again so that the refresh header finishes and returns to None instead of staying
        // in refreshing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(RefreshState.None, refresh.state)
    }

    @Test
    fun aLoginReloadsTheFirstPageOfOrdersOnTheNextVisit() {
        val list = orders(inviteTab())
        val page = SharedServer.get().data().pageSize()
        HostRunner.waitUntil { list.data.isNotEmpty() }
        val shown = list.data
        assertEquals(page, shown.size)
        // A login event followed by pausing and resuming the screen makes the tab reload page one.
        EventBus.getDefault().post(LoginEvent(true))
        screen.pause().resume()
        // Passes on a new list object or on the old list changed in place; either way it must hold
        // one page afterwards.
        HostRunner.waitUntil { list.data !== shown || shown.size != page }
        assertEquals(page, list.data.size)
    }

    @Test
    fun theRuleEntryShowsTheInviteRules() {
        inviteTab().findViewById<View>(R.id.invate_rules).performClick()
        // The rules screen is built from the intent main started.
        val rules = Robolectric.buildActivity(InvateRuleActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The rules are the layout's own text, so they must be non-blank and visible without any
        // request.
        assertTrue(text(rules.window.decorView, R.id.tv_desc).isNotBlank())
        assertEquals(View.VISIBLE, rules.findViewById<View>(R.id.tv_desc).visibility)
    }

    /**
     * WeChat as installed on a phone: the package with WeChat's certificate, which the SDK checks
     * before sending; the app's SDKs set up as on a start after the agreement.
     */
    private fun weChatInstalled() {
        (RuntimeEnvironment.getApplication() as MyApplication).initOtherSdk()
        // The SDK's expected signature is read by reflection, so the installed package carries the
        // certificate the SDK compares against.
        val field = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
        field.isAccessible = true
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(field.get(null) as String))
        })
    }

    private fun sentToWeChat(): Intent {
        // The send to WeChat is taken from the application's queue of started activities and must
        // target WeChat's package.
        val sent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.tencent.mm", sent.component!!.packageName)
        return sent
    }

    @Test
    fun shareSendsTheLinkCardAndThePosterToWeChat() {
        weChatInstalled()
        inviteTab().findViewById<View>(R.id.invate_friends).performClick()
        val share = Robolectric.buildActivity(ShareInvateActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        HostRunner.waitUntil { text(share.window.decorView, R.id.tv_invate_code).isNotEmpty() }
        assertEquals("INV001", text(share.window.decorView, R.id.tv_invate_code))
        assertEquals(invitees().size.toString(), text(share.window.decorView, R.id.tv_total_person))

        // tv_share_web chooses the link card, so the next send carries the web page URL extra.
        share.findViewById<View>(R.id.tv_share_web).performClick()
        share.findViewById<View>(R.id.tv_share_wechat).performClick()
        assertEquals("https://share.example/invite?code=INV001",
            sentToWeChat().getStringExtra("_wxwebpageobject_webpageUrl"))

        // The poster's QR code must hold the same invite link as the card.
        assertEquals("https://share.example/invite?code=INV001", posterLink(share))
        // Idles the main looper before the next send to WeChat.
        shadowOf(Looper.getMainLooper()).idle()
        share.findViewById<View>(R.id.tv_share_wechat).performClick()
        // An image send has extras whose keys start with _wximageobject_.
        assertTrue(sentToWeChat().extras!!.keySet().any { it.startsWith("_wximageobject_") })

        // After switching users, a new share screen must show the second user's code and link
        // rather than the first's.
        Account.logIn("13800000002")
        val other = Robolectric.buildActivity(ShareInvateActivity::class.java).setup().get()
        HostRunner.waitUntil { text(other.window.decorView, R.id.tv_invate_code) == "INV002" }
        assertEquals("https://share.example/invite?code=INV002", posterLink(other))
    }

    /** Opens the poster and reads its QR code with ZXing. */
    private fun posterLink(share: ShareInvateActivity): String {
        share.findViewById<View>(R.id.tv_share_img).performClick()
        val qr = (share.findViewById<ImageView>(R.id.iv_qrcode).drawable as BitmapDrawable).bitmap
        // getPixels fills one ARGB int per pixel row by row with a stride of the width, the layout
        // RGBLuminanceSource takes; HybridBinarizer then turns it into the black-and-white grid
        // QRCodeReader decodes.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text
    }

    @Test
    fun newInviteesAreListedByPeriod() {
        inviteTab().findViewById<View>(R.id.top_bg).performClick()
        val people = Robolectric.buildActivity(NewPersonListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val pager = people.findViewById<ViewPager>(R.id.view_pager)
        // Tab 0 must list today's invitees and tab 3 all of them.
        for ((tab, count) in listOf(0 to invitees().count { it["created"].asJsonObject["day"].asInt == 0 }, 3 to invitees().size)) {
            pager.currentItem = tab
            val rows = Kit.list(Kit.page<NewAddPersonFragment>(people)).adapter as BaseQuickAdapter<*, *>
            HostRunner.waitUntil { rows.data.isNotEmpty() }
            assertEquals(count, rows.data.size)
        }
    }

    @Test
    fun invitationDataWithoutAQrCodeGivesAPosterWithoutOne() {
        // Kit.rerouted is given the friend-invite path with like set to the info path, and the
        // block waits for the loading dialog to close before the poster is opened.
        val share = Kit.rerouted("v1/invite/invite_friend", like = "v1/invite/info") {
            Robolectric.buildActivity(ShareInvateActivity::class.java).setup().get()
                .also { HostRunner.waitUntil { !ShadowDialog.getLatestDialog().isShowing } }
        }
        share.findViewById<View>(R.id.tv_share_img).performClick()
        assertNotNull(share.findViewById<View>(R.id.share_view)) // the poster opens, without a code to show
    }

    @Test
    fun inviteOrderStatisticsShowTheTotalsAndTheChartPerPeriod() {
        inviteTab().findViewById<View>(R.id.middle_view).performClick()
        val stats = Robolectric.buildActivity(MineInvateActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Page 4 of the statistics pager is the period whose chart is checked.
        stats.findViewById<ViewPager>(R.id.view_pager).currentItem = 4
        val page = Kit.page<MineInvateOrderListFragment>(stats).requireView()
        val chart = page.findViewById<LineChart>(R.id.line_chart)
        HostRunner.waitUntil { chart.data != null }
        val points = chart.data.dataSets[0].entries
        // That period gives 15 points, whose y values summed must equal the shown order count and
        // be greater than 0.
        assertEquals(15, points.size)
        assertEquals(text(page, R.id.tv_order), points.sumOf { it.y.toInt() }.toString())
        assertTrue(points.sumOf { it.y.toInt() } > 0)
        // An x-axis label has two digits, a dash and two digits.
        assertTrue(chart.xAxis.valueFormatter.getFormattedValue(0f).matches(Regex("\\d\\d-\\d\\d")))

        // Kit.refreshWithout is given the statistics path and the page's refresh layout, and the
        // layout must end in None rather than stay refreshing.
        assertEquals(RefreshState.None, Kit.refreshWithout("v1/invite/order_statistics", page.findViewById(R.id.smartRefresh)))
    }
}
