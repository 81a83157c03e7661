/*
 * Runs MainActivity against the shared test server and checks the home tab's banner pager, notice
 * flipper and paged goods list. It also checks that tapping the personal tab without a token opens
 * the code-login screen and leaves the pager where it was. Before each test the server is reset
 * and true is stored under the agreement key.
 */
package com.yr.dkf

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.module.module_lib_kotlin.http.SpUtil
import com.tmall.ultraviewpager.UltraViewPager
import com.yr.dkf.stub.host.HostRunner
import com.yr.dkf.stub.server.SharedServer
import com.yr.dkf.ui.adapter.GoodsListAdapter
import com.yr.dkf.ui.view.LoginByCodeActivity
import com.yr.dkf.ui.view.MainHomeNewFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class MainActivityTest {
    @Before
    fun agreed() {
        // Resets the server so that paging starts again from the first page in every test.
        SharedServer.get().reset()
        SpUtil.put("agreement_data", "sp_agreement", true)
    }

    /**
     * setup() drives create, start and resume; each call builds a new activity.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun homeTabShowsBannersNoticesAndGoodsAndLoadsTheNextPage() {
        val home = main().supportFragmentManager.fragments.first() as MainHomeNewFragment
        val goods = home.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as GoodsListAdapter
        val pageSize = SharedServer.get().data().pageSize()
        // The goods arrive asynchronously, so the test waits for at least one page. With a page
        // size of 10, the list must then hold exactly 10 rows, not 20.
        HostRunner.waitUntil { goods.data.size >= pageSize }
        assertEquals(pageSize, goods.data.size)
        // The expected banner and notice counts must match what the shared server serves.
        assertEquals(4, home.requireView().findViewById<UltraViewPager>(R.id.uvp_slide).adapter!!.count)
        assertEquals(3, home.requireView().findViewById<ViewGroup>(R.id.viewFlipper).childCount)

        // Asks for the next page directly, so the expected total doubles (10 becomes 20).
        home.getGoodsList()
        HostRunner.waitUntil { goods.data.size >= 2 * pageSize }
        assertEquals(2 * pageSize, goods.data.size)
    }

    @Test
    fun loginOnlyTabWithoutTokenOpensTheLoginScreen() {
        val main = main()
        val tabs = main.findViewById<MagicIndicator>(R.id.magicIndicator)
        // Child 0 of the indicator holds the navigator layout; the third title is the personal
        // tab.
        val personalTab = (tabs.getChildAt(0) as ViewGroup).let { findTitles(it) }[2]
        personalTab.performClick()
        assertEquals(LoginByCodeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The login screen was launched instead of switching the page, so the pager stays on item
        // 0.
        assertEquals(0, main.findViewById<ViewPager>(R.id.view_pager).currentItem)
    }

    /** The navigator's title views, in tab order. */
    private fun findTitles(group: ViewGroup): List<android.view.View> {
        // A group counts as the title strip when it has exactly three children that all have click
        // listeners. Otherwise the search goes depth-first into the child groups and takes the
        // first non-empty result in child order.
        if (group.childCount == 3 && (0 until 3).all { group.getChildAt(it).hasOnClickListeners() })
            return (0 until 3).map { group.getChildAt(it) }
        return (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<ViewGroup>()
            .map { findTitles(it) }.first { it.isNotEmpty() }
    }
}
