/*
 * Covers the home tab of MainActivity: its four shortcuts, its banner slides and ad image, and its
 * goods grid. Each test resets the server first. GoodsKit.home builds the screen and waits for the
 * grid's first page. Taps are read back through GoodsKit.started, which consumes each started
 * intent in turn, so a loop can tap one link after another and pair each tap with its own intent.
 * Some tests log in first, and the ones that don't expect LoginByCodeActivity instead of the
 * target screen.
 */
package com.yr.dkf.goods

import com.yr.dkf.Account
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.nortaza.yms.ui.web.WebViewActivity
import com.tmall.ultraviewpager.UltraViewPager
import com.yr.dkf.R
import com.yr.dkf.goods.GoodsKit.target
import com.yr.dkf.stub.host.HostRunner
import com.yr.dkf.ui.adapter.GoodsListAdapter
import com.yr.dkf.ui.view.ActiveListActivity
import com.yr.dkf.ui.view.FreeGoodsActivity
import com.yr.dkf.ui.view.HotGoodsListActivity
import com.yr.dkf.ui.view.LoginByCodeActivity
import com.yr.dkf.ui.view.ShareInvateActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The home tab's shortcuts, banner links and goods grid. */
@RunWith(HostRunner::class)
class HomeLinksTest {
    @Before
    fun setUp() = GoodsKit.reset()

    @Test
    fun eachShortcutOpensItsScreen() {
        Account.logIn()
        val (main, _) = GoodsKit.home()
        // The clicks run in order and each one is read before the next, so the list lines up with
        // the expected screens.
        val opened = listOf(R.id.tv_active, R.id.tv_hot, R.id.tv_free, R.id.tv_invation).map {
            main.findViewById<View>(it).performClick()
            GoodsKit.started(main).target()
        }
        assertEquals(listOf(ActiveListActivity::class.java, HotGoodsListActivity::class.java, FreeGoodsActivity::class.java,
            ShareInvateActivity::class.java).map { it.name }, opened)
    }

    /**
     * Without Account.logIn, a shortcut leads to the login screen rather than to the hot list.
     */
    @Test
    fun withoutLoginAShortcutOpensTheLoginScreen() {
        val (main, _) = GoodsKit.home()
        main.findViewById<View>(R.id.tv_hot).performClick()
        assertEquals(LoginByCodeActivity::class.java.name, GoodsKit.started(main).target())
    }

    @Test
    fun eachBannerLinkOpensItsScreen() {
        val (main, home) = GoodsKit.home()
        val slides = home.requireView().findViewById<UltraViewPager>(R.id.uvp_slide).adapter!!
        // Each slide view is created by the pager adapter's instantiateItem in a new FrameLayout
        // and clicked directly, so the test doesn't depend on which slide the pager currently
        // shows.
        val opened = (0 until slides.count).map {
            (slides.instantiateItem(FrameLayout(main), it) as View).performClick()
            GoodsKit.started(main)
        }
        assertEquals(listOf(HotGoodsListActivity::class.java, FreeGoodsActivity::class.java, ActiveListActivity::class.java,
            WebViewActivity::class.java).map { it.name }, opened.map { it.target() })
        // The fourth slide opens the web screen with its page passed in the "url" extra.
        assertEquals("https://page.example/guide", opened[3].getStringExtra("url"))

        main.findViewById<View>(R.id.iv_ad).performClick()
        assertEquals(ShareInvateActivity::class.java.name, GoodsKit.started(main).target())
    }

    /** Taps the home grid's first goods: what it started, and the goods' id. */
    private fun openFirstGoods(): Pair<Intent, String> {
        val (main, home) = GoodsKit.home()
        val grid = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Tapping the first laid-out row of the grid gives the intent it started, and the id of
        // that row's data is returned alongside it.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        HostRunner.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        return GoodsKit.started(main) to (grid.adapter as GoodsListAdapter).data[0].id
    }

    @Test
    fun aGoodsOpensInTheShopAppAfterTheLoginCheck() {
        Account.logIn()
        GoodsKit.installShopApp()
        val (view, id) = openFirstGoods()
        assertEquals(Intent.ACTION_VIEW, view.action)
        // With a login and an app that handles https links, the goods opens as a VIEW of its item
        // link, built from the goods id.
        assertEquals("https://item.example/goods/$id", view.dataString)
    }

    @Test
    fun withoutLoginAGoodsOpensTheLoginScreen() {
        // Without a login, the same tap starts the login screen instead, even though no shop app
        // is installed.
        assertEquals(LoginByCodeActivity::class.java.name, openFirstGoods().first.target())
    }
}
