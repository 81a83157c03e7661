package com.yr.dkf.goods

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lxj.xpopup.core.BasePopupView
import com.module.module_lib_kotlin.http.SpUtil
import com.yr.dkf.MainActivity
import com.yr.dkf.R
import com.yr.dkf.stub.host.HostRunner
import com.yr.dkf.stub.server.SharedServer
import com.yr.dkf.ui.view.MainHomeNewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared set-up and look-ups of the goods tests (issue 5). */
object GoodsKit {
    fun reset() {
        SharedServer.get().reset()
        SpUtil.put("agreement_data", "sp_agreement", true)
    }


    /** The server's data file, its {host} filled in (read here: the server's own Gson objects stay outside the sandbox). */
    val seed: JsonObject by lazy {
        val text = javaClass.getResource("/com/yr/dkf/stub/server/data.json")!!.readText()
        JsonParser.parseString(text.replace("{host}", SharedServer.get().rootUrl().removeSuffix("/"))).asJsonObject
    }

    /** The server's goods by id. */
    fun goods(id: String): JsonObject = seed.getAsJsonArray("goods").map { it.asJsonObject }.first { it["id"].asString == id }

    /** The ids of one of the server's custom lists (bp, zero, tm, daily). */
    fun listIds(type: String): List<String> =
        seed.getAsJsonObject("custom_lists").getAsJsonObject(type).getAsJsonArray("goods").map { it.asString }

    /** The main screen with its home tab's first goods page loaded. */
    fun home(): Pair<MainActivity, MainHomeNewFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.first() as MainHomeNewFragment
        val list = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        HostRunner.waitUntil { (list.adapter?.itemCount ?: 0) > 1 }
        return main to home
    }

    /** A shop app on the device that opens https links (ACTION_VIEW). */
    fun installShopApp() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val shop = ComponentName("com.example.shop", "com.example.shop.GoodsActivity")
        pm.addActivityIfNotPresent(shop)
        pm.addIntentFilterForActivity(shop, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
    }

    fun copy(text: String) = clipboard().setPrimaryClip(ClipData.newPlainText("copied", text))

    fun clipboardText(): String? = clipboard().primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()

    private fun clipboard() =
        RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /** The intent of the next activity [from] started. */
    fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity

    fun Intent.target(): String? = component?.className

    /** The popup shown over the screen, once it is there. */
    fun Activity.popup(): BasePopupView {
        val content = findViewById<ViewGroup>(android.R.id.content)
        fun popups() = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<BasePopupView>()
        HostRunner.waitUntil { popups().isNotEmpty() }
        return popups().last()
    }

    fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** A not-found card: its hint shows, laid over the whole price block (drawn after it, with a background). */
    fun View.assertHintCoversPrices() {
        val hint = findViewById<View>(R.id.tv_empty)
        val prices = findViewById<View>(R.id.tv_price_tokit).parent as View
        val block = hint.parent as ViewGroup
        assertEquals(View.VISIBLE, hint.visibility)
        assertTrue(prices.parent === block && block.indexOfChild(hint) > block.indexOfChild(prices) && hint.background != null)
        assertTrue(hint.top <= prices.top && hint.bottom >= prices.bottom && hint.width >= prices.width)
    }
}
