/*
 * Covers the search screen: keyword results in a DelegateAdapter, share-code cards with
 * recommendations, refusal of blank input, and the stored history. The search helper types into
 * edt_search and sends IME_ACTION_SEARCH, the same path as the keyboard's search key. Results are
 * read by the number of sections (adaptersCount) and of rows (itemCount). Every test resets the
 * server first, so the history stored by SpUtil starts out empty.
 */
package com.yr.dkf.goods

import com.yr.dkf.lib.toastText
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.module.module_lib_kotlin.http.SpUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yr.dkf.R
import com.yr.dkf.goods.GoodsKit.assertHintCoversPrices
import com.yr.dkf.goods.GoodsKit.text
import com.yr.dkf.stub.host.HostRunner
import com.yr.dkf.stub.server.SharedServer
import com.yr.dkf.ui.view.SearchActivity
import com.yr.dkf.utils.getHistorySearch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(HostRunner::class)
class SearchTest {
    @Before
    fun setUp() = GoodsKit.reset()

    private fun open(intent: Intent? = null): SearchActivity =
        Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()

    private fun SearchActivity.search(text: String) {
        val box = findViewById<EditText>(R.id.edt_search)
        box.setText(text)
        // onEditorAction hands the action to the box's editor-action listener as the keyboard
        // would, so no button press is needed.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun SearchActivity.sections() =
        findViewById<RecyclerView>(R.id.recyclerView).adapter as DelegateAdapter

    /** The laid-out view of the first result section's first item. */
    private fun SearchActivity.firstCard(): View {
        // The 100 ms idle lets the RecyclerView lay out before position 0 is looked up; without it
        // the !! throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun theHomeSearchBarOpensSearchAndAKeywordListsPagedResults() {
        val (main, _) = GoodsKit.home()
        main.findViewById<View>(R.id.stv_search).performClick()
        // The test checks that the home search bar starts SearchActivity, then builds the screen
        // from that same intent.
        val search = open(GoodsKit.started(main).also { assertEquals(SearchActivity::class.java.name, it.component!!.className) })

        search.search("0")
        val pageSize = SharedServer.get().data().pageSize()
        // A plain keyword gives a single section that holds exactly one page of results.
        HostRunner.waitUntil { search.sections().adaptersCount == 1 && search.sections().itemCount == pageSize }
        assertEquals(View.GONE, search.findViewById<View>(R.id.history_view).visibility)

        search.findViewById<SmartRefreshLayout>(R.id.smartRefresh).autoLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        HostRunner.waitUntil { search.sections().itemCount > pageSize }
        // After one load-more the keyword "0" holds 16 results in the seed, which is more than one
        // page.
        assertEquals(16, search.sections().itemCount)
    }

    @Test
    fun aSecondKeywordShowsOnlyItsOwnGoods() {
        val search = open()
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)
        fun shown(): List<String> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Reads the tv_title of every row in adapter order, so the check covers both which
            // results appear and their order.
            return (0 until search.sections().itemCount).map {
                list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.TextView>(R.id.tv_title).text.toString()
            }
        }
        search.search("牙刷")
        HostRunner.waitUntil { search.sections().itemCount == 2 }
        assertEquals(listOf("电动牙刷", "软毛牙刷 8支"), shown())
        search.search("茶")
        // The second search replaces the first search's rows, leaving one section with only the
        // new keyword's two goods.
        HostRunner.waitUntil { search.sections().adaptersCount == 1 }
        assertEquals(listOf("红枣枸杞茶 30袋", "蜂蜜柚子茶 1kg"), shown())
    }

    @Test
    fun aCopiedShareCodeShowsItsCardWithTheRebateAndRecommendationsBelow() {
        val search = open()
        search.search("复制##KL00001001##打开")
        HostRunner.waitUntil { search.sections().adaptersCount == 3 }
        val card = search.firstCard()
        val goods = GoodsKit.goods("1001")
        assertEquals(goods["title"].asString, card.findViewById<android.widget.TextView>(R.id.tv_goods_title).text)
        // The rebate is shown in tv_fanli as the currency sign followed by the seed's
        // rebate_price.
        assertEquals("￥" + goods["rebate_price"].asString, card.findViewById<android.widget.TextView>(R.id.tv_fanli).text)
        assertEquals(View.GONE, card.findViewById<View>(R.id.tv_empty).visibility)
        // Below the card, the recommendations section (index 2) starts with one full page.
        assertEquals(SharedServer.get().data().pageSize(), search.sections().findAdapterByIndex(2).itemCount)
    }

    @Test
    fun aCodeOutsideTheProgrammeShowsTheCardWithoutRebate() {
        val search = open()
        // after a found code, so the card may reuse the found card's view
        search.search("复制##KL00001001##打开")
        HostRunner.waitUntil { search.sections().adaptersCount == 3 }
        search.firstCard()
        val title = GoodsKit.goods("9001")["title"].asString
        search.search("##KL00009001##")
        // Three sections are already present from the earlier search, so the wait also checks that
        // the card title has changed to goods 9001.
        HostRunner.waitUntil { search.sections().adaptersCount == 3 && search.firstCard().findViewById<android.widget.TextView>(R.id.tv_goods_title).text == title }
        val card = search.firstCard()
        card.assertHintCoversPrices()
        card.performClick()
        // A not-found card starts nothing when tapped.
        assertNull(shadowOf(search).nextStartedActivity)
    }

    @Test
    fun anEmptyKeywordIsRefused() {
        val search = open()
        // Input made only of spaces counts as empty.
        search.search("   ")
        assertEquals("请输入内容", toastText())
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.history_view).visibility)
        // A refused search is not stored, and the history panel stays visible.
        assertEquals(0, SpUtil.getHistorySearch().size)
    }

    @Test
    fun searchesAreKeptInHistoryOnceEachListedAndCleared() {
        val first = open()
        listOf("坚果", "耳机", "坚果").forEach { first.search(it) }
        // Sections only appear after a search has run, so the history has been written before the
        // second screen reads it.
        HostRunner.waitUntil { first.sections().adaptersCount > 0 }

        val again = open()
        val history = again.findViewById<RecyclerView>(R.id.rcv_history)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Three searches with one repeated keyword leave two history entries, and the repeated
        // keyword is at position 1, after the other one.
        assertEquals(2, history.adapter!!.itemCount)
        history.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("坚果", again.text(R.id.edt_search))

        again.findViewById<View>(R.id.tv_clear_history).performClick()
        // Clearing empties both the shown list and the stored history.
        assertEquals(0, history.adapter!!.itemCount)
        assertEquals(0, SpUtil.getHistorySearch().size)
    }
}
