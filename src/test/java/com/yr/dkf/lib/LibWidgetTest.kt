/*
 * Robolectric tests for the library's custom views and list framework. Each view is created in a
 * host activity, either by inflating an app layout or from a hand-built attribute set. attrs turns
 * attribute-id and value pairs into an AttributeSet, so a constructor gets the same kind of input
 * as XML inflation, and color resolves colour resources for comparison. The tests drive the views
 * as a user would, with clicks, typed characters, key events, taps and swipes, then check the
 * visible state and the listener callbacks. Several tests attach the view with setContentView
 * before interacting, because focus and touch handling need an attached view.
 */
package com.yr.dkf.lib

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.module_lib_kotlin.R
import com.module.module_lib_kotlin.framework.BaseQuickLoadMoreAdapter
import com.module.module_lib_kotlin.framework.ContentFramework
import com.module.module_lib_kotlin.framework.PtrFramework
import com.module.module_lib_kotlin.utils.LeftClick
import com.module.module_lib_kotlin.widget.MarqueeTextView
import com.module.module_lib_kotlin.widget.MineShowItemView
import com.module.module_lib_kotlin.widget.NoScrollViewPager
import com.module.module_lib_kotlin.widget.NumberEditText
import com.module.module_lib_kotlin.widget.OnOffView
import com.module.module_lib_kotlin.widget.OrderItemView
import com.module.module_lib_kotlin.widget.RechargeCoinSelectionLayout
import com.module.module_lib_kotlin.widget.RoundAngleFrameLayout
import com.module.module_lib_kotlin.widget.RoundAngleRelativeLayout
import com.module.module_lib_kotlin.widget.SwitchItemView
import com.module.module_lib_kotlin.widget.ToolbarView
import com.module.module_lib_kotlin.widget.VerificationCodeView
import com.module.module_lib_kotlin.widget.YmsItemView
import com.yr.dkf.stub.host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.shadows.ShadowLegacyPath
import org.robolectric.util.ReflectionHelpers

@RunWith(HostRunner::class)
class LibWidgetTest {
    /**
     * Lazy, so the activity is created only when a test first uses it. JUnit builds a new instance
     * for each test, so every test gets its own activity.
     */
    private val activity by lazy { hostActivity() }

    /**
     * Each pair is an attribute resource id and its value as a string, which is the same form that
     * inflation reads from XML.
     */
    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    private fun color(id: Int) = ContextCompat.getColor(activity, id)

    @Test
    fun toolbarOfAnAppLayoutTakesItsAttributesAndItsButtonsCallTheirListeners() {
        // Inflating the app's layout checks that the attributes set in that XML reach the toolbar:
        // title text, white title colour, background, hidden underline and back icon.
        val toolbar = LayoutInflater.from(activity).inflate(com.yr.dkf.R.layout.activity_income_record, null)
            .findViewById<ToolbarView>(R.id.toolbar)
        assertEquals("收支明细", toolbar.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
        assertEquals(Color.WHITE, toolbar.findViewById<TextView>(R.id.tvToolbarTitle).currentTextColor)
        // findViewById returns the view itself when the id matches, so this reads the toolbar's
        // own background.
        assertEquals(color(R.color.app_color), (toolbar.findViewById<View>(R.id.toolbar).background as ColorDrawable).color)
        assertEquals(View.GONE, toolbar.findViewById<View>(R.id.underLine).visibility)
        assertNotNull(toolbar.findViewById<ImageView>(R.id.ivToolbarLeft).drawable)
        // LeftClick wires the back icon to the given activity, so clicking the icon finishes it.
        toolbar.LeftClick(activity)
        toolbar.findViewById<View>(R.id.ivToolbarLeft).performClick()
        assertTrue(activity.isFinishing)

        // The right text is set and made visible through attributes alone. Its click listener must
        // then fire exactly once for one tap.
        val withRight = ToolbarView(activity, attrs(R.attr.toolbar_rightText to "保存", R.attr.toolbar_rightTextIsShow to "true"))
        var saved = 0
        withRight.setOnClickRightTextListener(object : ToolbarView.OnClickRightTextListener {
            override fun onRightText() {
                saved++
            }
        })
        withRight.withText("保存").performClick()
        assertEquals(1, saved)
    }

    @Test
    fun switchItemShowsItsTextsAndReportsOnlyTappedChanges() {
        val item = SwitchItemView(activity, attrs(R.attr.switchLeftText to "消息通知", R.attr.switchLeftSubText to "关闭后不再提醒",
            R.attr.switchLeftSubTextViewIsShow to "true", R.attr.switchUnderLineIsShow to "false"))
        assertEquals(listOf("消息通知", "关闭后不再提醒"), item.texts())
        assertEquals(View.GONE, item.findViewById<View>(R.id.underLine).visibility)
        val reported = mutableListOf<Boolean>()
        item.setOnClickRightSwitchListener(object : SwitchItemView.OnClickRightSwitchListener {
            override fun onRightSwitch(isOff: Boolean) {
                reported += isOff
            }
        })
        // Every tap is reported to the listener, while the programmatic initRightSwitcher call
        // reports nothing. After that call turns the switch off, the next tap reports false and
        // the one after reports true, which gives three reports for three taps.
        val switch = item.findViewById<OnOffView>(R.id.onOffView)
        switch.performClick()
        item.initRightSwitcher(true)
        assertTrue(switch.isOff)
        switch.performClick()
        switch.performClick()
        assertEquals(listOf(false, false, true), reported)
    }

    @Test
    fun ymsItemShowsItsPartsAndGreysTheHintWhenThereIsNoValue() {
        val item = YmsItemView(activity, attrs(R.attr.itemLeftText to "昵称", R.attr.itemContentText to "小王",
            R.attr.itemRightText to "去修改", R.attr.itemRightTextIsShow to "true", R.attr.itemMoreIsShow to "false"))
        assertEquals(listOf("昵称", "小王", "去修改"),
            listOf(R.id.tvItemLeftText, R.id.tvItemContentText, R.id.tvItemRightText).map { item.findViewById<TextView>(it).text.toString() })
        assertEquals(View.GONE, item.findViewById<View>(R.id.ivItemMore).visibility)
        val content = item.findViewById<TextView>(R.id.tvItemContentText)
        // A null value shows the hint in light grey, and a real value shows in the darker text
        // colour.
        item.setItemAndText(null, "未设置")
        assertEquals("未设置", content.text.toString())
        assertEquals(color(R.color.color_CCCCCC), content.currentTextColor)
        item.setItemAndText("小李", "未设置")
        assertEquals("小李", content.text.toString())
        assertEquals(color(R.color.color_333333), content.currentTextColor)
    }

    @Test
    fun mineShowItemTakesItsAttributesAndItsBoxClearsWithTheRightIcon() {
        val item = MineShowItemView(activity, attrs(R.attr.msv_title to "支付宝账号", R.attr.msv_content_hint to "请输入账号",
            R.attr.msv_content_inputAble to "true", R.attr.msv_more_visible to "false", R.attr.msv_content_gravity to "right"))
        activity.setContentView(item)
        item.laidOut(720, 100)
        // The content box exists because the row is input-capable.
        val box = item.content!!
        assertEquals("支付宝账号", item.findViewById<TextView>(R.id.usershowitem_title).text.toString())
        assertEquals("请输入账号", box.hint.toString())
        // Hiding the more arrow uses INVISIBLE rather than GONE, so the arrow keeps its space. The
        // gravity value right maps to Gravity.RIGHT.
        assertEquals(View.INVISIBLE, item.findViewById<View>(R.id.usershowitem_more).visibility)
        assertEquals(Gravity.RIGHT, box.gravity and Gravity.HORIZONTAL_GRAVITY_MASK)
        var clicked: View? = null
        item.setOnClickListener { clicked = it }
        item.performClick()
        assertSame(item, clicked)

        // the clear icon shows while the box has focus and text; a tap on it empties the box
        assertTrue(box.requestFocus())
        box.setText("abc@example.com")
        assertNotNull(box.compoundDrawablesRelative[2])
        // The tap lands 5 px inside the right edge, on the end drawable. Tapping there empties the
        // box, and the icon disappears with the text.
        box.tap(box.width - 5f, box.height / 2f)
        assertEquals("", box.text.toString())
        assertNull(box.compoundDrawablesRelative[2])

        // a read-only row has no icon
        item.setInputAble(false)
        box.setText("abc")
        assertNull(box.compoundDrawablesRelative[2])
        assertFalse(box.isFocusable)
    }

    @Test
    fun numberBoxCutsDecimalsAndReportsTheAmount() {
        val box = NumberEditText(activity)
        val amounts = mutableListOf<Double>()
        box.setOnAmountCallback(object : NumberEditText.OnAmountCallback {
            override fun onAmountCallback(amount: Double) {
                amounts += amount
            }
        })
        "12.345".forEach { box.text!!.append(it) }
        assertEquals("12.34", box.text.toString())
        assertEquals(12.34, amounts.last(), 0.0)
        assertEquals(listOf(1.0, 12.0, 12.3, 12.34), amounts.distinct())

        // A leading dot gets a 0 in front of it, and 05 collapses to 0. Empty text reports 0.0.
        box.setText(".")
        assertEquals("0.", box.text.toString())
        box.setText("05")
        assertEquals("0", box.text.toString())
        box.setText("")
        assertEquals(0.0, amounts.last(), 0.0)
        // setDigits changes how many decimals are allowed, so 3.25 is cut to 3.2.
        box.setDigits(1)
        box.setText("3.25")
        assertEquals("3.2", box.text.toString())
        assertEquals(3.2, amounts.last(), 0.0)
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun orderItemShowsItsIconTitleAndCountBadge() {
        val item = OrderItemView(activity, attrs(R.attr.git_text to "待收货", R.attr.git_textDrawableTop to "@mipmap/icon_order_receive",
            R.attr.git_newsText to "3"))
        // The first two TextViews in tree order are the title and then the badge.
        val (title, badge) = item.tree().filterIsInstance<TextView>()
        assertEquals("待收货", title.text.toString())
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT to ViewGroup.LayoutParams.WRAP_CONTENT,
            title.layoutParams.width to title.layoutParams.height)
        assertNotNull(title.compoundDrawables[1])
        assertEquals("3", badge.text.toString())
        assertEquals(View.VISIBLE, badge.visibility)
        // Counts above 99 show as 99+. Passing false to setHiddenIcon hides the badge.
        item.setMsgCount(120)
        assertEquals("99+", badge.text.toString())
        item.setHiddenIcon(false)
        assertEquals(View.GONE, badge.visibility)
    }

    @Test
    fun listWithoutAnEmptyViewTakesEachRefresh() {
        val adapter = object : BaseQuickLoadMoreAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(android.R.id.text1, item)
            }
        }
        // The list is built with no empty view. A refresh replaces the adapter data in both
        // refresh overloads rather than appending.
        val list = PtrFramework.Builder<String>().setContext(activity).setAdapter(adapter).setShowEmptyView(false)
            .setOnLoadDataListener(object : ContentFramework.OnLoadDataListener { override fun loadData() {} }).build()
        activity.setContentView(list)
        list.refreshSuccesse(listOf("第一页"))
        assertEquals(listOf("第一页"), adapter.data)
        list.refreshSuccesse(false, listOf("新的一页"))
        assertEquals(listOf("新的一页"), adapter.data)
    }

    @Test
    fun rechargeTilesSelectOneAmountAtATime() {
        val layout = LayoutInflater.from(activity).inflate(R.layout.layout_recharge_coin, null) as RechargeCoinSelectionLayout
        fun money(id: Int) = layout.findViewById<TextView>(id).currentTextColor
        // The tile for 6 is selected by default. A selected tile's amount uses the 666666 colour,
        // and unselected tiles use 999999.
        assertEquals(6, layout.currentAmounts)
        assertEquals(color(R.color.color_666666), money(R.id.tvMoney6))
        layout.findViewById<View>(R.id.ll_money98).performClick()
        assertEquals(98, layout.currentAmounts)
        assertEquals(color(R.color.color_666666), money(R.id.tvMoney98))
        assertEquals(color(R.color.color_999999), money(R.id.tvMoney6))
        // Selecting another tile deselects the one selected before it, so only one amount is
        // current at a time.
        layout.findViewById<View>(R.id.ll_money518).performClick()
        assertEquals(518, layout.currentAmounts)
        assertEquals(color(R.color.color_999999), money(R.id.tvMoney98))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    fun roundLayoutsEraseTheCornersOfTheirRadius() {
        // Draws the layout onto a legacy shadow canvas and inspects every path it painted. Each
        // path must use the DST_OUT mode, which erases the pixels beneath it. The modes are
        // compared through an internal field, because PorterDuffXfermode has no value equality.
        // The function returns the first point of each path.
        fun erased(layout: ViewGroup): List<Pair<Float, Float>> {
            layout.addView(View(activity).apply { setBackgroundColor(Color.RED) })
            val canvas = Canvas(android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888))
            layout.laidOut(100, 100).draw(canvas)
            val shadow = Shadow.extract<ShadowLegacyCanvas>(canvas)
            return (0 until shadow.pathPaintHistoryCount).map { i ->
                val xfermode = shadow.getDrawnPathPaint(i).xfermode as PorterDuffXfermode
                assertEquals(ReflectionHelpers.getField<Int>(PorterDuffXfermode(PorterDuff.Mode.DST_OUT), "porterDuffMode"),
                    ReflectionHelpers.getField<Int>(xfermode, "porterDuffMode"))
                val start = Shadow.extract<ShadowLegacyPath>(shadow.getDrawnPath(i)).points.first()
                start.x to start.y
            }
        }
        val all = RoundAngleFrameLayout(activity, attrs(R.attr.roundlayout_radius to "20px"))
        // With a radius of 20 on a 100 by 100 view, the corner paths start at (0,20), (80,0),
        // (0,80) and (80,100): top-left, top-right, bottom-left and bottom-right, each offset by
        // the radius.
        assertEquals(listOf(0f to 20f, 80f to 0f, 0f to 80f, 80f to 100f), erased(all))
        val one = RoundAngleRelativeLayout(activity, attrs(R.attr.roundlayout_topRightRadius to "10px"))
        // Only the top-right radius is set, so exactly one path is drawn, starting at 100 minus
        // 10, which is 90.
        assertEquals(listOf(90f to 0f), erased(one))
    }

    @Test
    fun marqueeKeepsScrollingWithoutFocusAndPagerIgnoresSwipesUntilAllowed() {
        val marquee = MarqueeTextView(activity)
        // The view reports itself as focused, so its marquee runs, but it does not actually hold
        // focus.
        assertTrue(marquee.isFocused)
        assertFalse(marquee.hasFocus())

        val pager = NoScrollViewPager(activity)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 2
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(activity).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        activity.setContentView(pager)
        pager.laidOut(500, 500)
        // A right-to-left swipe across most of the 500 px width is ignored while isNoScroll is
        // true. The same swipe moves to page 1 once isNoScroll is false.
        pager.swipe(450f, 250f, 50f)
        assertEquals(0, pager.currentItem)
        pager.isNoScroll = false
        pager.swipe(450f, 250f, 50f)
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun verificationCodeOfAnAppLayoutFillsItsCellsFromTyping() {
        val code = LayoutInflater.from(activity).inflate(com.yr.dkf.R.layout.activity_check_tel, null)
            .findViewById<VerificationCodeView>(com.yr.dkf.R.id.edt_code)
        val field = code.findViewById<EditText>(R.id.etVerification)
        val cells = listOf(R.id.tvVerification1, R.id.tvVerification2, R.id.tvVerification3, R.id.tvVerification4)
            .map { code.findViewById<TextView>(it) }
        val complete = mutableListOf<Boolean>()
        var done = 0
        code.setListener { complete += it }
        code.setDoneListener(object : VerificationCodeView.OnKeyBoardDone {
            override fun click() {
                done++
            }
        })
        "12345".forEach { field.text.append(it) }
        assertEquals(listOf("1", "2", "3", "4"), cells.map { it.text.toString() })
        assertEquals("1234", code.getText())
        assertEquals(true, complete.last())
        // Delete empties the last cell and reports the code as incomplete.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        assertEquals(listOf("1", "2", "3", ""), cells.map { it.text.toString() })
        assertEquals(false, complete.last())
        // The IME done action calls the done listener exactly once.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(1, done)
    }
}
