/*
 * Exercises the money screens for a logged-in user, checking what each screen shows against the
 * shared server's JSON: the personal tab, order lists and order upload, income records,
 * withdrawals, Alipay account binding and withdrawal records. Expected values are recomputed from
 * the server through Kit.server, so they follow the seeded data rather than being hard-coded where
 * possible. Screens are built with Robolectric, and launches are checked by taking intents from
 * the shadow's started-activity queue. Asynchronous loads are awaited with HostRunner.waitUntil.
 */
package com.yr.dkf

import com.yr.dkf.lib.toastText
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import com.scwang.smart.refresh.layout.constant.RefreshState
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.module.module_lib_kotlin.http.SpUtil
import com.module.module_lib_kotlin.http.UserDataUtil
import com.module.module_lib_kotlin.player.JzvdStdTikTok
import com.yr.dkf.Kit.PHONE
import com.yr.dkf.stub.host.HostRunner
import com.yr.dkf.stub.server.SharedServer
import com.yr.dkf.ui.view.AboutActivity
import com.yr.dkf.ui.view.BindAliPayActivity
import com.yr.dkf.ui.view.HelperActivity
import com.yr.dkf.ui.view.IncomeGoodsFragment
import com.yr.dkf.ui.view.IncomeRecordFragment
import com.yr.dkf.ui.view.MainPersonalFragment
import com.yr.dkf.ui.view.MineIncomeRecordActivity
import com.yr.dkf.ui.view.MineOrderActivity
import com.yr.dkf.ui.view.MineOrderListFragment
import com.yr.dkf.ui.view.OrderUploadActivity
import com.yr.dkf.ui.view.SystemSettActivity
import com.yr.dkf.ui.view.WithdrawAccountManagerActivity
import com.yr.dkf.ui.view.WithdrawActivity
import com.yr.dkf.ui.view.WithdrawRecodListFragment
import com.yr.dkf.ui.view.WithdrawRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

@RunWith(HostRunner::class)
class MoneyTest {
    /**
     * Written as a getter, so every use reads the server's current data, including after reset.
     */
    private val data get() = SharedServer.get().data()

    @Before
    fun loggedIn() {
        SharedServer.get().reset()
        SpUtil.put("agreement_data", "sp_agreement", true)
        // Logs in through Account before each test; tests that need the second user log in again.
        Account.logIn()
    }

    /**
     * The orders of PHONE, read through Kit.server by reflection.
     */
    private fun orders() = Kit.server("orders", PHONE).asJsonArray.map { it.asJsonObject }
    /**
     * Sums rebate_price over orders with status 2 or 5. For example, "1.20" and "3.05" give
     * "4.25", and no matching orders give "0.00" because the zero is scaled to two places.
     */
    private fun pending() = orders().filter { it["status"].asInt in setOf(2, 5) }
        .fold(BigDecimal.ZERO) { s, o -> s + BigDecimal(o["rebate_price"].asString) }.setScale(2).toPlainString()

    /**
     * Each call takes the next intent off the queue, so clicks and checks must alternate in order.
     */
    private fun started(a: Activity): Intent = shadowOf(a).nextStartedActivity
    /**
     * The rows are only counted, so a star-projected adapter is enough.
     */
    private fun adapter(list: RecyclerView) = list.adapter as BaseQuickAdapter<*, *>

    @Test
    fun personalTabShowsTheUserPendingRebatesAndGoodsAndOpensItsScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tabs are the IPagerTitleView descendants in order; index 2 is the personal tab.
        Kit.tabs(main.findViewById(R.id.magicIndicator))[2].performClick()
        val me = Kit.page<MainPersonalFragment>(main).requireView()
        val goods = adapter(me.findViewById(R.id.recyclerView))
        // Waits for the goods and also for the warning text to move off its zero value, so the
        // pending total has arrived before it is compared.
        HostRunner.waitUntil { goods.data.isNotEmpty() && me.findViewById<TextView>(R.id.tv_warning).text != "即将到账0" }
        assertEquals("测试用户", me.findViewById<TextView>(R.id.tv_name).text)
        assertEquals(data.balance(PHONE), me.findViewById<TextView>(R.id.tv_balance).text)
        assertEquals("即将到账" + pending(), me.findViewById<TextView>(R.id.tv_warning).text)
        assertEquals(data.pageSize(), goods.data.size)

        // Each view id is paired with the screen it must launch; one intent is consumed per click.
        val entries = listOf(
            R.id.stv_withdraw to WithdrawActivity::class, R.id.tv_balance to MineIncomeRecordActivity::class,
            R.id.tv_warning to MineIncomeRecordActivity::class, R.id.tv_to_wait to OrderUploadActivity::class,
            R.id.all_order_view to MineOrderActivity::class,
            R.id.tv_setting to SystemSettActivity::class, R.id.tv_help to HelperActivity::class,
            R.id.tv_about to AboutActivity::class)
        for ((id, screen) in entries) {
            me.findViewById<View>(id).performClick()
            assertEquals(screen.java.name, started(main).component!!.className)
        }
        // These three entries all open MineOrderActivity. The captured intent is replayed to build
        // that screen, and the title of its current tab must match the entry.
        for ((id, title) in listOf(R.id.uploading_order_view to "待同步", R.id.payed_order_view to "已付款",
                R.id.finish_order_view to "已结算")) {
            me.findViewById<View>(id).performClick()
            val intent = started(main).also { assertEquals(MineOrderActivity::class.java.name, it.component!!.className) }
            val orders = Robolectric.buildActivity(MineOrderActivity::class.java, intent).setup().get()
            val tab = Kit.tabs(orders.findViewById(R.id.magicIndicator))[orders.findViewById<ViewPager>(R.id.view_pager).currentItem]
            assertEquals(title, (tab as TextView).text)
        }
    }

    @Test
    fun aFailedRefreshOfThePersonalTabEndsItsSpinner() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Kit.tabs(main.findViewById(R.id.magicIndicator))[2].performClick()
        val me = Kit.page<MainPersonalFragment>(main).requireView()
        HostRunner.waitUntil { adapter(me.findViewById(R.id.recyclerView)).data.isNotEmpty() }
        // Kit.refreshWithout makes the goods endpoint answer 404 during a pull-to-refresh. After
        // the failure toast the layout must be back in state None.
        assertEquals(RefreshState.None, Kit.refreshWithout("v2/goods/list", me.findViewById(R.id.smartRefresh)))
    }

    @Test
    fun myOrdersArePagedByTabAndAnOrderNumberIsCopied() {
        val all = Robolectric.buildActivity(MineOrderActivity::class.java).setup().get()
        // Kit.page picks the resumed fragment, which is the pager's current page.
        val list = Kit.list(Kit.page<MineOrderListFragment>(all))
        HostRunner.waitUntil { adapter(list).data.isNotEmpty() }
        assertEquals(data.pageSize(), adapter(list).data.size)
        // Loads the second page. The total must then equal every order, which holds only while the
        // seeded orders fit in two pages.
        adapter(list).loadMoreModule.loadMoreToLoading()
        HostRunner.waitUntil { adapter(list).data.size > data.pageSize() }
        assertEquals(orders().size, adapter(list).data.size)

        // Kit.row lays the list out at 1080×1920 so that a holder exists for row 0.
        Kit.row(list, 0).findViewById<View>(R.id.tv_copy).performClick()
        val clip = all.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertEquals(orders()[0]["order_sn"].asString, clip)
        assertEquals("复制订单编号成功", toastText())

        // 待同步, 已付款, 已收货 (status 5, received) and 已结算 (status 3, settled)
        for ((index, status) in listOf(1 to 1, 2 to 2, 3 to 5, 4 to 3)) {
            val tab = Robolectric.buildActivity(MineOrderActivity::class.java,
                Intent().putExtra("index", index)).setup().get()
            assertEquals(index, tab.findViewById<ViewPager>(R.id.view_pager).currentItem)
            val rows = adapter(Kit.list(Kit.page<MineOrderListFragment>(tab)))
            HostRunner.waitUntil { rows.data.isNotEmpty() }
            assertEquals(orders().filter { it["status"].asInt == status }.map { it["order_sn"].asString },
                rows.data.map { (it as com.yr.dkf.ui.domain.OrderBean).order_sn })
        }
    }

    /**
     * Types the number and taps search, then returns without waiting for any result.
     */
    private fun upload(number: String): OrderUploadActivity {
        val screen = Robolectric.buildActivity(OrderUploadActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.edt_search).setText(number)
        screen.findViewById<View>(R.id.iv_search).performClick()
        return screen
    }

    @Test
    fun anUploadedOrderNumberBecomesAWaitingOrder() {
        val screen = upload("400000000999999999")
        // The tutorial intent's url must be the same one the embedded video player holds.
        screen.findViewById<View>(R.id.iv_click).performClick()
        val tutorial = started(screen).getStringExtra("url")
        assertEquals(tutorial, screen.findViewById<JzvdStdTikTok>(R.id.video_player).jzDataSource.currentUrl.toString())
        HostRunner.waitUntil { screen.isFinishing }
        assertEquals("提交成功，请等待后台同步", toastText())
        // The uploaded number is stored with status 1. The follow-up screen opens at index 1, the
        // tab that lists status 1.
        assertEquals(1, orders().first { it["order_sn"].asString == "400000000999999999" }["status"].asInt)
        val next = started(screen)
        assertEquals(MineOrderActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("index", 0))
    }

    @Test
    fun emptyOrMalformedOrderNumbersAreRefused() {
        // The blank input is refused at once, so its toast is read without waiting.
        upload("  ")
        assertEquals("请输入抖音订单编号", toastText())
        val before = orders().size
        upload("12345abc")
        // This toast is waited for, and the order count must not change.
        HostRunner.waitUntil { toastText() == "请输入正确的订单编号" }
        assertEquals(before, orders().size)
    }

    @Test
    fun incomeShowsTheBalanceRecordsPagedAndThePendingRebates() {
        val income = Robolectric.buildActivity(MineIncomeRecordActivity::class.java).setup().get()
        val records = Kit.page<IncomeRecordFragment>(income)
        val list = Kit.list(records)
        HostRunner.waitUntil { adapter(list).data.isNotEmpty() }
        assertEquals(data.balance(PHONE), records.requireView().findViewById<TextView>(R.id.tv_total).text)
        assertEquals(data.pageSize(), adapter(list).data.size)
        adapter(list).loadMoreModule.loadMoreToLoading()
        HostRunner.waitUntil { adapter(list).data.size > data.pageSize() }
        // The seed's balance_records entries whose user is "u1" are the rows expected after two
        // pages.
        val entries = Kit.server("seed").asJsonObject.getAsJsonArray("balance_records").count { it.asJsonObject["user"].asString == "u1" }
        assertEquals(entries, adapter(list).data.size)

        // Page 1 is the goods fragment. Its total is the pending sum, and its rows are the status
        // 2 and 5 orders.
        income.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        val goods = Kit.page<IncomeGoodsFragment>(income)
        HostRunner.waitUntil { adapter(Kit.list(goods)).data.isNotEmpty() }
        assertEquals(pending(), goods.requireView().findViewById<TextView>(R.id.tv_total).text)
        assertEquals(orders().count { it["status"].asInt in setOf(2, 5) }, adapter(Kit.list(goods)).data.size)
    }

    private fun withdrawScreen(): WithdrawActivity {
        val screen = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        // Waits until the latest dialog, shown while the screen loads, is hidden.
        HostRunner.waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        return screen
    }

    private fun WithdrawActivity.withdraw(amount: String) {
        findViewById<EditText>(R.id.edt_amount).setText(amount)
        findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun aWithdrawalGoesToTheBoundAlipayAccountAndLowersTheBalance() {
        val screen = withdrawScreen()
        // The bound account "13800000001" is shown masked as its first three and last four digits.
        assertEquals("138****0001", screen.findViewById<TextView>(R.id.tv_account).text)
        screen.withdraw("20")
        HostRunner.waitUntil { screen.isFinishing }
        assertEquals("申请成功，请等待审核并打款", toastText())
        // 128.50 − 20 = 108.50. The server and the locally cached user info must both show it.
        assertEquals("108.50", data.balance(PHONE))
        assertEquals("20.00", Kit.server("withdrawals", PHONE).asJsonArray[0].asJsonObject["money"].asString)
        assertEquals(108.5, UserDataUtil.userInfo()!!.balance!!.toDouble(), 0.001)
        assertEquals(WithdrawRecordActivity::class.java.name, started(screen).component!!.className)
    }

    @Test
    fun anAmountOverTheBalanceIsRefused() {
        val screen = withdrawScreen()
        // 128.51 is one cent over the 128.50 balance. It must be refused with a toast, open no new
        // dialog and leave the balance unchanged.
        val dialogs = ShadowDialog.getShownDialogs().size
        screen.withdraw("128.51")
        assertEquals("可提现金额不足", toastText())
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertEquals("128.50", data.balance(PHONE))
    }

    @Test
    fun withoutABoundAccountNothingIsWithdrawn() {
        // The second user, whom the binding test below also starts without an account.
        Account.logIn("13800000002")
        withdrawScreen().withdraw("1")
        assertEquals("请选择收款账户", toastText())
    }

    @Test
    fun pickingTheBoundAccountHandsItToWithdrawAndUnbindingRemovesIt() {
        val withdraw = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        withdraw.findViewById<View>(R.id.tv_account).performClick()
        // The pick goes through startActivityForResult, and its intent is reused to build the
        // manager.
        val pick = shadowOf(withdraw).nextStartedActivityForResult.intent
        val manager = Robolectric.buildActivity(WithdrawAccountManagerActivity::class.java, pick).setup().get()
        HostRunner.waitUntil { manager.findViewById<View>(R.id.bind_view).visibility == View.VISIBLE }
        manager.findViewById<View>(R.id.bind_view).performClick()
        val result = shadowOf(manager)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("13800000001", result.resultIntent.getStringExtra("account"))
        // The manager's result is fed back to the withdraw screen by hand, which then shows the
        // masked account.
        shadowOf(withdraw).receiveResult(pick, result.resultCode, result.resultIntent)
        assertEquals("138****0001", withdraw.findViewById<TextView>(R.id.tv_account).text)

        // Built without the pick intent. Unbinding is confirmed through the dialog's button, after
        // which the add entry shows and the server holds no account.
        val again = Robolectric.buildActivity(WithdrawAccountManagerActivity::class.java).setup().get()
        HostRunner.waitUntil { again.findViewById<View>(R.id.tv_unbind).visibility == View.VISIBLE }
        again.findViewById<View>(R.id.tv_unbind).performClick()
        Kit.clickText(ShadowDialog.getLatestDialog().window!!.decorView, "解绑")
        HostRunner.waitUntil { again.findViewById<View>(R.id.tv_add).visibility == View.VISIBLE }
        assertTrue(Kit.server("alipay", PHONE).isJsonNull)
    }

    @Test
    fun bindingAnAlipayAccountStoresItAndEmptyFieldsAreRefused() {
        Account.logIn("13800000002")
        val manager = Robolectric.buildActivity(WithdrawAccountManagerActivity::class.java).setup().get()
        HostRunner.waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        manager.findViewById<View>(R.id.tv_add).performClick()
        val bind = Robolectric.buildActivity(BindAliPayActivity::class.java, shadowOf(manager).nextStartedActivity).setup().get()
        val name = bind.findViewById<EditText>(R.id.edt_name)
        val account = bind.findViewById<EditText>(R.id.edt_account)
        val confirm = bind.findViewById<View>(R.id.tv_confirm)
        account.setText("13800000002")
        // With only the account filled in, the name is the field that is refused.
        confirm.performClick()
        assertEquals("请输入真实姓名", toastText())
        name.setText("李四")
        account.setText("")
        // Consecutive confirm taps are spaced by real time, not by the Robolectric clock.
        Thread.sleep(500)
        confirm.performClick()
        assertEquals("请输入支付宝账号", toastText())

        account.setText("13800000002")
        Thread.sleep(500)
        confirm.performClick()
        HostRunner.waitUntil { bind.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(bind).resultCode)
        val stored = Kit.server("alipay", "13800000002").asJsonObject
        assertEquals("李四", stored["real_name"].asString)
        assertEquals("13800000002", stored["account"].asString)
    }

    @Test
    fun withdrawalRecordsAreListedByStatus() {
        val records = Robolectric.buildActivity(WithdrawRecordActivity::class.java).setup().get()
        val all = Kit.server("withdrawals", PHONE).asJsonArray.map { it.asJsonObject["status"].asString }
        // Tab 0 lists status "0". Tab 1 lists statuses "1" and "2".
        for ((tab, statuses) in listOf(0 to setOf("0"), 1 to setOf("1", "2"))) {
            records.findViewById<ViewPager>(R.id.view_pager).currentItem = tab
            val rows = adapter(Kit.list(Kit.page<WithdrawRecodListFragment>(records)))
            HostRunner.waitUntil { rows.data.isNotEmpty() }
            assertEquals(all.count { it in statuses }, rows.data.size)
        }
    }
}
