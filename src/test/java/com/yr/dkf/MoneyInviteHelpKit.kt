package com.yr.dkf

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.module.module_lib_kotlin.http.SpUtil
import com.module.module_lib_kotlin.http.UserDataUtil
import com.module.module_lib_kotlin.http.UserInfoBean
import com.yr.dkf.stub.server.SharedServer
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.robolectric.shadows.ShadowToast

/** Shared helpers of the help, money/orders and invite tests. */
object Kit {
    const val PHONE = "13800000001"

    /** Logs [phone] in at the server and stores token and user the way the login screens do. */
    fun login(phone: String = PHONE) {
        val info = server("userInfo", phone).asJsonObject
        info.addProperty("token", SharedServer.get().data().issueToken(phone))
        val user = Gson().fromJson(info, UserInfoBean::class.java)
        SpUtil.putToken(user.token)
        UserDataUtil.putUser(user)
    }

    /**
     * A StubData answer made of Gson values, as JSON. The server's Gson classes live outside the
     * sandbox, so the call goes through reflection and the text is parsed again in here.
     */
    fun server(method: String, vararg args: String): JsonElement {
        val data = SharedServer.get().data()
        val m = data.javaClass.methods.first { it.name == method && it.parameterCount == args.size }
        return JsonParser.parseString(m.invoke(data, *args)?.toString() ?: "null")
    }

    /** The text of the last toast (ToastUtils reuses one toast with its own text view). */
    fun toast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.message)?.text?.toString()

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
