/*
 * Covers the hot, free and special-sale goods lists that are loaded from v2/goods/custom_list.
 * Every test resets the server and logs in through Account.logIn before any screen is built. The
 * expected ids come from the seed's custom_lists through GoodsKit.listIds, and their titles come
 * from GoodsKit.goods. The tests check the first page and one load-more step for each list, as
 * well as the countdown, the rules popup, a refresh that fails, and the special-sale tabs. They
 * also check that tapping the first goods of each screen sends an ACTION_VIEW link to the shop app
 * that installShopApp registers.
 */
package com.yr.dkf.goods

import com.yr.dkf.Account
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.yr.dkf.Kit
import com.yr.dkf.R
import com.yr.dkf.goods.GoodsKit.popup
import com.yr.dkf.goods.GoodsKit.text
import com.yr.dkf.stub.host.HostRunner
import com.yr.dkf.stub.server.SharedServer
import com.yr.dkf.ui.adapter.FreeGoodsListAdapter
import com.yr.dkf.ui.adapter.GoodsListAdapter
import com.yr.dkf.ui.view.ActiveGoodsListFragment
import com.yr.dkf.ui.view.ActiveListActivity
import com.yr.dkf.ui.view.DklGoodsActivity
import com.yr.dkf.ui.view.SearchActivity
import com.yr.dkf.ui.view.FreeGoodsActivity
import com.yr.dkf.ui.view.HotGoodsListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The hot, free and special-sale lists (v2/goods/custom_list). */
@RunWith(HostRunner::class)
class GoodsListsTest {
    @Before
    fun setUp() {
        GoodsKit.reset()
        Account.logIn()
    }

    private fun title(id: String) = GoodsKit.goods(id)["title"].asString

    @Test
    fun theHotListShowsItsTopThreeCountsDownToTheNextRefreshAndPages() {
        val hot = Robolectric.buildActivity(HotGoodsListActivity::class.java).setup().get()
        val grid = hot.findViewById<RecyclerView>(R.id.recyclerView).adapter as GoodsListAdapter
        val ids = GoodsKit.listIds("bp")
        HostRunner.waitUntil { grid.data.isNotEmpty() }
        // The first three bp ids go to the header block, so tv_first_title shows ids[0] while the
        // grid starts at ids[3].
        assertEquals(title(ids[0]), hot.text(R.id.tv_first_title))
        assertEquals(title(ids[3]), grid.data[0].title)
        // The first server page is shared between the header and the grid. For example, a page
        // size of 10 leaves 7 grid rows.
        assertEquals(SharedServer.get().data().pageSize() - 3, grid.data.size)

        val left = Regex("距离下一场更新，还有(\\d+)分(\\d+)秒")
        // The first captured number is multiplied by 60 and the second is added, so 12 and 5 give
        // 725 seconds.
        fun secondsLeft() = left.matchEntire(hot.text(R.id.tv_time))!!.groupValues.let { it[1].toLong() * 60 + it[2].toLong() }
        val before = secondsLeft()
        val hours = GoodsKit.seed["bp_refresh_hours"].asLong
        // The countdown has to be positive and no longer than the refresh period in the seed's
        // bp_refresh_hours, in seconds.
        assertTrue(before in 1..hours * 3600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // One second of looper time lowers the countdown by exactly one, so it ticks on the main
        // looper.
        assertEquals(before - 1, secondsLeft())

        grid.loadMoreModule.loadMoreToLoading()
        // After one load-more the grid holds every bp id except the three in the header.
        HostRunner.waitUntil { grid.data.size == ids.size - 3 }
    }

    @Test
    fun theFreeListShowsTheUsesLeftItsRulesAndPages() {
        val free = Robolectric.buildActivity(FreeGoodsActivity::class.java).setup().get()
        val list = free.findViewById<RecyclerView>(R.id.recyclerView).adapter as FreeGoodsListAdapter
        HostRunner.waitUntil { list.data.isNotEmpty() }
        assertEquals(title(GoodsKit.listIds("zero")[0]), list.data[0].title)
        // The uses-left value is expected to show as 1 with its unit.
        assertEquals("1次", free.text(R.id.tv_num))

        list.loadMoreModule.loadMoreToLoading()
        // A single load-more brings in the rest of the zero list.
        HostRunner.waitUntil { list.data.size == GoodsKit.listIds("zero").size }

        free.findViewById<View>(R.id.tv_info).performClick()
        // Tapping tv_info opens the rules popup, and the test only checks that its
        // tv_first_content view is present.
        assertTrue(free.popup().findViewById<View>(R.id.tv_first_content) != null)
    }

    @Test
    fun aFailedRefreshOfTheHotAndFreeListsEndsItsSpinner() {
        val hot = Robolectric.buildActivity(HotGoodsListActivity::class.java).setup().get()
        val free = Robolectric.buildActivity(FreeGoodsActivity::class.java).setup().get()
        for (screen in listOf(hot, free)) {
            // Each list has to hold data first, so that the refresh being tested is a reload and
            // not the first load.
            HostRunner.waitUntil { (screen.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
            // Kit.refreshWithout gets a RefreshState for the screen's SmartRefreshLayout without
            // the custom-list endpoint, and None means the spinner was stopped rather than left
            // refreshing.
            assertEquals(RefreshState.None, Kit.refreshWithout("v2/goods/custom_list", screen.findViewById(R.id.smartRefresh)))
        }
    }

    @Test
    fun specialSaleShowsOneTabPerListEachWithItsOwnGoods() {
        val sale = Robolectric.buildActivity(ActiveListActivity::class.java).setup().get()
        val pager = sale.findViewById<ViewPager>(R.id.view_pager)
        fun shown(): List<String> {
            // Tab index 0 is the "tm" list and index 1 is "daily". The fragment is picked by its
            // "type" argument, because the fragment manager's order need not follow the pager's.
            val page = sale.supportFragmentManager.fragments.filterIsInstance<ActiveGoodsListFragment>()
                .first { it.arguments?.getString("type") == listOf("tm", "daily")[pager.currentItem] }
            val list = findList(page.requireView() as ViewGroup)
            HostRunner.waitUntil { (list.adapter as GoodsListAdapter).data.isNotEmpty() }
            return (list.adapter as GoodsListAdapter).data.map { it.id }
        }
        // Each tab shows the first server page of its own list and nothing from the other list.
        assertEquals(GoodsKit.listIds("tm").take(SharedServer.get().data().pageSize()), shown())
        pager.currentItem = 1
        // Switching pages only takes effect, and creates the second fragment, once the main looper
        // has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(GoodsKit.listIds("daily").take(SharedServer.get().data().pageSize()), shown())
    }

    @Test
    fun aGoodsOfEachListOpensInTheShopApp() {
        GoodsKit.installShopApp()
        // Builds the screen, waits for more than one row, idles 100 ms so the first row is laid
        // out, and taps it. The list lambda lets screens whose RecyclerView sits inside a fragment
        // supply it.
        fun <A : Activity> openFirst(screen: Class<A>, intent: Intent? = null, list: (A) -> RecyclerView = { it.findViewById(R.id.recyclerView) }): String {
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            HostRunner.waitUntil { (list(activity).adapter?.itemCount ?: 0) > 1 }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            list(activity).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            HostRunner.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
            // The started intent has to be ACTION_VIEW, and its data string is returned for
            // comparison with the goods link.
            return GoodsKit.started(activity).let { assertEquals(Intent.ACTION_VIEW, it.action); it.dataString!! }
        }
        val goods = "https://item.example/goods/"
        // On the hot list the first grid row is bp[3], because the first three ids sit in the
        // header.
        assertEquals(goods + GoodsKit.listIds("bp")[3], openFirst(HotGoodsListActivity::class.java))
        assertEquals(goods + GoodsKit.listIds("zero")[0], openFirst(FreeGoodsActivity::class.java))
        assertEquals(goods + GoodsKit.listIds("tm")[0], openFirst(ActiveListActivity::class.java) { sale ->
            findList(sale.supportFragmentManager.fragments.filterIsInstance<ActiveGoodsListFragment>().first().requireView() as ViewGroup)
        })
        // With a code in the "tokit" extra, the search screen's first row is the card for goods
        // 1005.
        assertEquals(goods + "1005", openFirst(SearchActivity::class.java, Intent().putExtra("tokit", "##KL00001005##")))
        assertEquals(goods + "1006", openFirst(DklGoodsActivity::class.java, Intent().putExtra("id", "1006")
            .putExtra("title", GoodsKit.goods("1006")["title"].asString).putExtra("cover", GoodsKit.goods("1006")["cover"].asString)))
    }

    /**
     * Searches depth-first for the first RecyclerView. firstNotNullOf throws when a group has
     * none, and runCatching turns that into null for a nested group so its siblings are still
     * searched. At the top level the exception reaches the caller.
     */
    private fun findList(group: ViewGroup): RecyclerView =
        (0 until group.childCount).map { group.getChildAt(it) }.firstNotNullOf {
            it as? RecyclerView ?: (it as? ViewGroup)?.let { g -> runCatching { findList(g) }.getOrNull() }
        }
}
