/*
 * Covers share codes and order numbers taken from the clipboard, and the goods screen they lead
 * to. Each test starts from GoodsKit.reset, which resets the shared server and presets the
 * agreement flag so the splash popup stays out of the way. The expected titles, prices and covers
 * come from the server's seed file through GoodsKit.goods. Clipboard text is set with
 * GoodsKit.copy before an activity is built, so the check the screen makes on launch sees it. The
 * tests then follow a tap on the popup's stv_search button to the intent it starts.
 */
package com.yr.dkf.goods

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yr.dkf.Kit
import com.yr.dkf.MainActivity
import com.yr.dkf.R
import com.yr.dkf.goods.GoodsKit.assertHintCoversPrices
import com.yr.dkf.goods.GoodsKit.target
import com.yr.dkf.goods.GoodsKit.popup
import com.yr.dkf.goods.GoodsKit.text
import com.yr.dkf.stub.host.HostRunner
import com.yr.dkf.stub.server.SharedServer
import com.yr.dkf.ui.view.DklGoodsActivity
import com.yr.dkf.ui.view.OrderUploadActivity
import com.yr.dkf.ui.view.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The goods behind a copied share code, and what the clipboard check makes of copied text. */
@RunWith(HostRunner::class)
class CopiedCodeTest {
    @Before
    fun setUp() = GoodsKit.reset()

    /**
     * The intent carries the same id, title and cover extras that a tap on the clipboard popup
     * sends, so the screen opens as it would in use.
     */
    private fun dkl(id: String): DklGoodsActivity {
        val goods = GoodsKit.goods(id)
        val intent = Intent().putExtra("id", id).putExtra("title", goods["title"].asString)
            .putExtra("cover", goods["cover"].asString)
        return Robolectric.buildActivity(DklGoodsActivity::class.java, intent).setup().get()
    }

    private fun DklGoodsActivity.sections() =
        findViewById<RecyclerView>(R.id.recyclerView).adapter as DelegateAdapter

    /**
     * The card is read only once three sections exist. The 100 ms idle lets the RecyclerView lay
     * out; otherwise findViewHolderForAdapterPosition returns null and the !! throws.
     */
    private fun DklGoodsActivity.card(): View {
        HostRunner.waitUntil { sections().adaptersCount == 3 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun theGoodsOfACodeShowWithRebateAndRecommendations() {
        val screen = dkl("1002")
        val card = screen.card()
        val goods = GoodsKit.goods("1002")
        assertEquals(goods["title"].asString, card.findViewById<TextView>(R.id.tv_goods_title).text)
        // The price is shown as the currency sign followed by the seed's buy_price, with no
        // formatting of its own.
        assertEquals("￥" + goods["buy_price"].asString, card.findViewById<TextView>(R.id.tv_price).text)
        assertEquals(View.GONE, card.findViewById<View>(R.id.tv_empty).visibility)
        val pageSize = SharedServer.get().data().pageSize()
        // The third section (index 2) holds the recommendations, and the first load fills exactly
        // one server page of them.
        assertEquals(pageSize, screen.sections().findAdapterByIndex(2).itemCount)

        screen.findViewById<SmartRefreshLayout>(R.id.smartRefresh).autoLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // One load-more adds a second full page. For example, with a page size of 10 the section
        // grows to 20.
        HostRunner.waitUntil { screen.sections().findAdapterByIndex(2).itemCount == 2 * pageSize }
    }

    @Test
    fun goodsOutsideTheProgrammeShowWithoutRebate() {
        val card = dkl("9002").card()
        assertEquals(GoodsKit.goods("9002")["title"].asString, card.findViewById<TextView>(R.id.tv_goods_title).text)
        // Goods 9002 is outside the programme, so its card shows the not-found hint laid over the
        // price block.
        card.assertHintCoversPrices()
    }

    private fun mainWithClipboard(text: String): MainActivity {
        // The clipboard is filled before MainActivity exists, and the one-second idle afterwards
        // gives the launch-time check time to run.
        GoodsKit.copy(text)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return main
    }

    @Test
    fun aCopiedShareCodeOffersItsGoodsAndOpensThem() {
        // The code ##KL00001003## inside surrounding text is expected to resolve to goods 1003.
        val main = mainWithClipboard("好物推荐 复制##KL00001003##打开")
        val goods = GoodsKit.goods("1003")
        val popup = main.popup()
        assertEquals(goods["title"].asString, popup.text(R.id.tv_goods_title))
        // Once the offer is shown the clipboard is cleared, so it reads back as null or empty and
        // the same text is not offered twice.
        assertNull(GoodsKit.clipboardText()?.ifEmpty { null })

        popup.findViewById<View>(R.id.stv_search).performClick()
        val opened = GoodsKit.started(main)
        assertEquals(DklGoodsActivity::class.java.name, opened.target())
        assertEquals("1003", opened.getStringExtra("id"))
        assertEquals(goods["title"].asString, opened.getStringExtra("title"))
        assertEquals(goods["cover"].asString, opened.getStringExtra("cover"))
    }

    @Test
    fun aCodeOutsideTheProgrammeIsStillOffered() {
        // A code whose goods are outside the programme still gets the popup with that goods'
        // title.
        val main = mainWithClipboard("##KL00009003## 复制打开")
        assertEquals(GoodsKit.goods("9003")["title"].asString, main.popup().text(R.id.tv_goods_title))
    }

    @Test
    fun aCopiedOrderNumberOffersItsUpload() {
        // Pure digits are treated as an order number rather than a share code.
        val main = mainWithClipboard("202412301234567890")
        val popup = main.popup()
        // The popup shows the number after a fixed label.
        assertEquals("订单号：202412301234567890", popup.text(R.id.tv_content))
        assertNull(GoodsKit.clipboardText()?.ifEmpty { null })

        popup.findViewById<View>(R.id.stv_search).performClick()
        val opened = GoodsKit.started(main)
        assertEquals(OrderUploadActivity::class.java.name, opened.target())
        assertEquals("202412301234567890", opened.getStringExtra("order"))
    }

    @Test
    fun onTheUploadScreenAFailedLookupOfACopiedCodeClosesTheLoadingDialog() {
        GoodsKit.copy("好物推荐 复制##KL00001003##打开")
        // The whole screen lifecycle runs inside Kit.rerouted for the v2/goods/command endpoint.
        // The assertion is that the latest dialog, the loading dialog, stops showing.
        Kit.rerouted("v2/goods/command") {
            Robolectric.buildActivity(OrderUploadActivity::class.java).setup()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The dialog is captured after the one-second idle, so it is the one opened for the
            // clipboard lookup.
            val loading = ShadowDialog.getLatestDialog()
            HostRunner.waitUntil { !loading.isShowing }
        }
    }

    @Test
    fun onTheSearchScreenTheOfferedCodeIsSearchedThere() {
        GoodsKit.copy("复制##KL00001004##打开")
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        search.popup().findViewById<View>(R.id.stv_search).performClick()
        // On the search screen, accepting the offer puts the full copied text, not just the code,
        // into the search box.
        assertEquals("复制##KL00001004##打开", search.findViewById<EditText>(R.id.edt_search).text.toString())
        val sections = search.findViewById<RecyclerView>(R.id.recyclerView).adapter as DelegateAdapter
        // Three sections show that the search ran as a code lookup with a card and
        // recommendations.
        HostRunner.waitUntil { sections.adaptersCount == 3 }
    }
}
