/*
 * Checks the help centre tabs, the keyword search and the tutorial video player against the stub
 * server's seed data. help holds the seed's questions, and titles filters them by category or by
 * title-plus-answer text, giving in seed order the list a screen should show. Each test resets the
 * server first. Screens are built directly with Robolectric, and because the lists fill from
 * requests, the waits use HostRunner.waitUntil.
 */
package com.yr.dkf

import com.yr.dkf.lib.toastText
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.jzvd.Jzvd
import com.module.module_lib_kotlin.player.JzvdStdTikTok
import com.yr.dkf.stub.host.HostRunner
import com.yr.dkf.stub.server.SharedServer
import com.yr.dkf.ui.adapter.HelpListAdapter
import com.yr.dkf.ui.view.HelpListFragment
import com.yr.dkf.ui.view.HelperActivity
import com.yr.dkf.ui.view.HelperSearchActivity
import com.yr.dkf.ui.view.OrderUploadActivity
import com.yr.dkf.ui.view.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(HostRunner::class)
class HelpTest {
    /**
     * Each help entry in the seed JSON has cate, title and answer fields.
     */
    private val help = Kit.server("seed").asJsonObject.getAsJsonArray("help").map { it.asJsonObject }

    @Before
    fun reset() = SharedServer.get().reset()

    /**
     * The predicate gets the category, then title and answer joined by a newline, so a keyword
     * found in either part counts.
     */
    private fun titles(where: (String, String) -> Boolean) =
        help.filter { where(it["cate"].asString, it["title"].asString + "\n" + it["answer"].asString) }.map { it["title"].asString }

    @Test
    fun helpCentreShowsACategoryPerTabAndTogglesAnAnswer() {
        val helper = Robolectric.buildActivity(HelperActivity::class.java).setup().get()
        val pager = helper.findViewById<ViewPager>(R.id.view_pager)
        HostRunner.waitUntil { pager.adapter != null }
        // distinct keeps first-seen order, which the test takes as the pager's tab order when it
        // reads cates[1] for tab 1.
        val cates = help.map { it["cate"].asString }.distinct()
        assertEquals(cates.size, pager.adapter!!.count)
        pager.currentItem = 1
        // After the switch, the first resumed HelpListFragment is taken as the page on screen.
        val page = helper.supportFragmentManager.fragments.filterIsInstance<HelpListFragment>().first { it.isResumed }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as HelpListAdapter
        HostRunner.waitUntil { adapter.data.isNotEmpty() }
        assertEquals(titles { c, _ -> c == cates[1] }, adapter.data.map { it.title })

        // Clicking the closed title sets isOpen on the item and rebinds the row, so Kit.row is
        // called again to get the current view.
        Kit.row(list, 0).findViewById<View>(R.id.tv_close_title).performClick()
        assertTrue(adapter.data[0].isOpen)
        val row = Kit.row(list, 0) as ViewGroup
        val open = row.findViewById<View>(R.id.open_view)
        val closed = row.findViewById<View>(R.id.tv_close_title)
        assertEquals(View.VISIBLE, open.visibility)
        // one title: the open part lies over the closed header, drawn after it with its own background
        assertTrue(open.top <= closed.top && open.bottom >= closed.bottom && open.background != null)
        // A ViewGroup draws later children on top, so the open part must come after the header to
        // cover it.
        assertTrue(row.indexOfChild(open) > row.indexOfChild(closed))
        // Clicking the open title closes the answer again: isOpen turns false and the open part is
        // GONE.
        Kit.row(list, 0).findViewById<View>(R.id.tv_open_title).performClick()
        assertFalse(adapter.data[0].isOpen)
        assertEquals(View.GONE, Kit.row(list, 0).findViewById<View>(R.id.open_view).visibility)
    }

    private fun searchScreen(): HelperSearchActivity {
        val helper = Robolectric.buildActivity(HelperActivity::class.java).setup().get()
        helper.findViewById<View>(R.id.edt_search).performClick()
        // The search screen is built from the intent the help centre's search box started.
        return Robolectric.buildActivity(HelperSearchActivity::class.java, shadowOf(helper).nextStartedActivity).setup().get()
    }

    private fun HelperSearchActivity.search(keyword: String): RecyclerView {
        // onEditorAction with IME_ACTION_SEARCH plays the keyboard's search key.
        findViewById<EditText>(R.id.edt_search).apply { setText(keyword); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        return findViewById(R.id.recyclerView)
    }

    @Test
    fun helpSearchListsTheQuestionsWhoseTitleOrAnswerHasTheKeyword() {
        val adapter = searchScreen().search("余额").adapter as HelpListAdapter
        HostRunner.waitUntil { adapter.data.isNotEmpty() }
        // The expected titles come from the seed in order, and at least two must match so the
        // check covers more than one hit.
        assertEquals(titles { _, text -> text.contains("余额") }, adapter.data.map { it.title })
        assertTrue(adapter.data.size >= 2)
    }

    @Test
    fun anEmptyKeywordIsRefusedWithoutSearching() {
        val screen = searchScreen()
        // Counts the dialogs shown so far; a search would show its loading dialog, so an unchanged
        // count means that none started.
        val dialogs = ShadowDialog.getShownDialogs().size
        // A keyword of only spaces is treated as empty.
        screen.search("   ")
        assertEquals("请输入内容", toastText())
        assertEquals("no search (and its loading view) started", dialogs, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun videoPlayerSetsUpTheTutorialAndPlaysOnStart() {
        val upload = Robolectric.buildActivity(OrderUploadActivity::class.java).setup().get()
        // The tutorial is reached from the order upload screen's button, which starts the player
        // with a url extra.
        upload.findViewById<View>(R.id.iv_click).performClick()
        val intent: Intent = shadowOf(upload).nextStartedActivity
        val video = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        val player = video.findViewById<JzvdStdTikTok>(R.id.video_player)
        assertEquals(intent.getStringExtra("url"), player.jzDataSource.currentUrl.toString())
        // The player is set up with the url but stays in its normal state until started.
        assertEquals(Jzvd.STATE_NORMAL, player.state)

        val cm = video.getSystemService(ConnectivityManager::class.java)
        // A connected Wi-Fi network is given so that the start click can go on to preparing.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        player.startButton.performClick()
        assertEquals(Jzvd.STATE_PREPARING, player.state)
        // CURRENT_JZVD must now point at this player.
        assertEquals(player, Jzvd.CURRENT_JZVD)
    }
}
