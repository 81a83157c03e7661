/*
 * Shows a four-tab pager of NewAddPersonFragment pages with a tab strip above it. initView
 * attaches the lazily built page adapter, then builds the navigator whose titles and line
 * indicator come from tabs, and finally binds strip and pager so swipes and title taps keep them
 * in step. tabs and types are read by the same index, so they must keep the same length and order.
 */
package com.yr.dkf.ui.view

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.module.module_lib_kotlin.base.BaseFragmentActivityKotlin
import com.module.module_lib_kotlin.base.FragmentStatePageResumeAdapter
import com.module.module_lib_kotlin.utils.LeftClick
import com.module.module_lib_kotlin.utils.ResourcesUtil
import com.yr.dkf.R
import com.yr.dkf.databinding.ActivityNewPersonBinding
import com.yr.dkf.utils.getClipboardData
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class NewPersonListActivity : BaseFragmentActivityKotlin<ActivityNewPersonBinding>() {
    private val tabs = mutableListOf("今天", "昨天", "本月", "全部")
    val types = mutableListOf("today", "yesterday", "thismonth", "all")
    /**
     * Built on first access in initView; the page count is passed as a plain number from tabs.size
     * at construction, so later changes to either list do not change it.
     */
    private val fragmentAdapter: FragmentStatePageResumeAdapter by lazy {
        object : FragmentStatePageResumeAdapter(supportFragmentManager, tabs.size) {
            override fun getFragment(position: Int): Fragment {
                // For example position 2 yields the fragment for types[2], "thismonth", under the
                // third tab label.
                return NewAddPersonFragment.getInstance(types[position])
            }
        }
    }

    override fun getViewBinding(): ActivityNewPersonBinding {
        return ActivityNewPersonBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.toolbar.LeftClick(this)
        binding.viewPager.adapter = fragmentAdapter
        initMagicIndactor()
    }

    private fun initMagicIndactor() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the four titles across the strip width instead of letting the strip
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                val commonPagerTitleView = ColorTransitionPagerTitleView(this@NewPersonListActivity)
                commonPagerTitleView.setNormalColor(Color.parseColor("#111111"))
                commonPagerTitleView.selectedColor = Color.parseColor("#E82026")
                commonPagerTitleView.textSize = 15F
                commonPagerTitleView.text = tabs[index]
                // Tapping a title only moves the pager; the strip then follows through the binding
                // made at the end of this method.
                commonPagerTitleView.setOnClickListener { binding.viewPager.currentItem = index }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(this@NewPersonListActivity)
                // The line spans the title text's width rather than the whole tab, and its height,
                // corner radius and vertical offset come from dimension resources.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = indicator.resources.getDimension(R.dimen.qb_px_2)
                indicator.roundRadius = indicator.resources.getDimension(R.dimen.qb_px_1)
                indicator.setColors(ResourcesUtil.getColor(R.color.app_color))
                indicator.yOffset = indicator.resources.getDimension(R.dimen.qb_px_8)
                return indicator
            }

        }
        binding.magicIndicator.navigator = commonNavigator
        // Forwards the pager's scroll and page-selection events to the strip, which passes them to
        // the navigator set just above.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only on the first launch.
        getClipboardData()
    }

}
