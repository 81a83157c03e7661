/*
 * Shows the user's orders in five swipeable tabs, each page a `MineOrderListFragment` built with a
 * status code. A MagicIndicator tab strip is bound to the same ViewPager, so taps and swipes stay
 * in sync. An optional "index" intent extra chooses the starting tab. Each resume calls
 * `getClipboardData`.
 */
package com.yr.dkf.ui.view

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.module.module_lib_kotlin.base.BaseFragmentActivityKotlin
import com.module.module_lib_kotlin.utils.LeftClick
import com.yr.dkf.R
import com.yr.dkf.databinding.ActivityMineOrderBinding
import com.yr.dkf.utils.getClipboardData
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import com.module.module_lib_kotlin.base.FragmentStatePageResumeAdapter

class MineOrderActivity : BaseFragmentActivityKotlin<ActivityMineOrderBinding>() {

    /**
     * The tab order must match the position mapping in `getFragment`; the list's size sets the
     * page count for the pager and the navigator.
     */
    private val tabs = mutableListOf("全部订单", "待同步", "已付款", "已收货", "已结算")

    override fun getViewBinding() = ActivityMineOrderBinding.inflate(layoutInflater)

    override fun initView() {
        binding.toolbar.LeftClick(this)
        binding.viewPager.adapter = object : FragmentStatePageResumeAdapter(supportFragmentManager, tabs.size) {
            override fun getFragment(position: Int): Fragment {
                // Positions 1–3 pass their own number, position 4 passes "5", and position 0
                // passes "all".
                return MineOrderListFragment.getInstance(when (position) {
                    1 -> "1"
                    2 -> "2"
                    3 -> "3"
                    4 -> "5"
                    else -> "all"
                })
            }
        }
        initMagicIndactor()
        // A missing extra or 0 leaves the pager on its first tab.
        val index = intent.getIntExtra("index", 0)
        if (index > 0) {
            binding.viewPager.currentItem = index
        }
    }

    private fun initMagicIndactor() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode shares the strip's width among the tabs instead of letting it scroll.
        commonNavigator.isAdjustMode = true

        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val simplePagerTitleView = ColorTransitionPagerTitleView(this@MineOrderActivity)
                simplePagerTitleView.setPadding(0, 0, 0, 0)
                simplePagerTitleView.normalColor = Color.parseColor("#111111")
                simplePagerTitleView.selectedColor = Color.parseColor("#E82026")
                simplePagerTitleView.text = tabs[index]
                simplePagerTitleView.textSize = 15f
                // Tapping only moves the pager; the highlight follows through the
                // `ViewPagerHelper` binding below.
                simplePagerTitleView.setOnClickListener { binding.viewPager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(this@MineOrderActivity)
                indicator.lineWidth = indicator.resources.getDimension(R.dimen.qb_px_21)
                indicator.lineHeight = indicator.resources.getDimension(R.dimen.qb_px_2)
                indicator.roundRadius = indicator.resources.getDimension(R.dimen.qb_px_1)
                // `MODE_EXACTLY` draws the indicator at the fixed `lineWidth` instead of the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(Color.parseColor("#E82026"))
                indicator.yOffset = indicator.resources.getDimension(R.dimen.qb_px_8)
                return indicator
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // Forwards pager scroll and selection events to the indicator, so colour transitions and
        // the underline follow swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when returning to this screen from another app.
        getClipboardData()
    }

}
