package com.yr.dkf

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.yr.dkf.stub.host.HostRunner
import com.yr.dkf.stub.server.SharedServer
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Shared helpers of the help, money/orders and invite tests. */
object Kit {
    const val PHONE = "13800000001"

    /**
     * A StubData answer made of Gson values, as JSON. The server's Gson classes live outside the
     * sandbox, so the call goes through reflection and the text is parsed again in here.
     */
    fun server(method: String, vararg args: String): JsonElement {
        val data = SharedServer.get().data()
        val m = data.javaClass.methods.first { it.name == method && it.parameterCount == args.size }
        return JsonParser.parseString(m.invoke(data, *args)?.toString() ?: "null")
    }

    /**
     * Runs [block] while the server answers [path] as it answers [like], or with 404 (an endpoint out
     * of reach) when [like] is null.
     */
    fun <T> rerouted(path: String, like: String? = null, block: () -> T): T {
        val server = SharedServer.get()
        @Suppress("UNCHECKED_CAST")
        val routes = server.javaClass.getDeclaredField("routes").apply { isAccessible = true }.get(server) as MutableMap<String, Any>
        val route = routes.remove(path)!!
        like?.let { routes[path] = routes[it]!! }
        try {
            return block()
        } finally {
            routes[path] = route
        }
    }

    /** Pulls [refresh] while [path] is out of reach and gives its state once the failure was shown. */
    fun refreshWithout(path: String, refresh: RefreshLayout): RefreshState {
        ShadowToast.reset()
        rerouted(path) {
            refresh.autoRefresh()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            HostRunner.waitUntil { ShadowToast.shownToastCount() > 0 }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return refresh.state
    }

    /** The resumed fragment of this type (the pager's current page). */
    inline fun <reified F : Fragment> page(activity: FragmentActivity): F =
        activity.supportFragmentManager.fragments.filterIsInstance<F>().first { it.isResumed }

    /** The list of a page (its own or its PtrFramework's RecyclerView). */
    fun list(page: Fragment): RecyclerView = page.requireView().findViewById(R.id.recyclerView)

    /** The tab titles of a MagicIndicator, in order. */
    fun tabs(indicator: View): List<View> = descendants(indicator).filter { it is IPagerTitleView }

    /** Clicks the view showing [text] in this window (a dialog's button, a menu entry). */
    fun clickText(root: View, text: String) =
        descendants(root).first { it is TextView && it.text.toString() == text }.performClick()

    private fun descendants(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { descendants(g.getChildAt(it)) } } ?: emptyList())

    /** Lays the list out on a phone-sized area and gives the row at [position]. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
