/*
 * Shows a two-page screen of income records, each page a fragment in a ViewPager, under a tab
 * strip linked to that pager. initView sets up the toolbar and attaches the page adapter. It then
 * builds the tab navigator and finally moves to the page requested by the launching intent. The
 * tabs list drives both the page count and the tab titles, so pages and titles stay in step only
 * while they share that list. Every time the screen returns to the foreground, onResume calls
 * getClipboardData.
 */
package com.yr.dkf.ui.view

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.module.module_lib_kotlin.base.BaseFragmentActivityKotlin
import com.module.module_lib_kotlin.base.FragmentPageResumeAdapter
import com.module.module_lib_kotlin.utils.LeftClick
import com.yr.dkf.R
import com.yr.dkf.databinding.ActivityIncomeRecordBinding
import com.yr.dkf.utils.getClipboardData
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class MineIncomeRecordActivity : BaseFragmentActivityKotlin<ActivityIncomeRecordBinding>() { // 我的收入流水
    /**
     * The order matters: title 0 pairs with IncomeRecordFragment and title 1 with
     * IncomeGoodsFragment, as chosen in getFragment below.
     */
    private val tabs = mutableListOf("可用余额", "即将到账")
    override fun getViewBinding(): ActivityIncomeRecordBinding =
        ActivityIncomeRecordBinding.inflate(
            layoutInflater
        )

    override fun initView() {
        setConstraintLayoutStatusBar(binding.toolbar)
        binding.toolbar.LeftClick(this)
        binding.viewPager.adapter = object : FragmentPageResumeAdapter(
            supportFragmentManager,
            tabs.size
        ) {
            override fun getFragment(position: Int): Fragment {
                // Only position 1 gets IncomeGoodsFragment, and every other position falls back to
                // IncomeRecordFragment, so with two tabs position 0 maps to the record list.
                return if (position == 1) IncomeGoodsFragment() else IncomeRecordFragment()
            }

        }
        // This runs after the adapter is set, so the navigator is bound to a pager that already
        // has pages.
        initMagicIndactor()
        // A missing extra defaults to 0 and leaves the pager on its first page; for example, index
        // 1 opens the second tab.
        var index = intent.getIntExtra("index", 0)
        if (index > 0) {
            binding.viewPager.setCurrentItem(index)
        }
    }

    private fun initMagicIndactor() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode shares the strip's width among the titles instead of letting them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(this@MineIncomeRecordActivity)
                // Unselected titles are translucent white and fade to opaque white as their page
                // becomes selected.
                titleView.normalColor = Color.parseColor("#99FFFFFF")
                titleView.selectedColor = Color.parseColor("#FFFFFF")
                titleView.text = tabs[index]
                titleView.textSize = 15f
                // Each title captures its own index, so tapping it switches the pager to that
                // page.
                titleView.setOnClickListener { binding.viewPager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(this@MineIncomeRecordActivity)
                indicator.lineWidth = resources.getDimension(R.dimen.qb_px_21)
                indicator.lineHeight = resources.getDimension(R.dimen.qb_px_2)
                indicator.roundRadius = resources.getDimension(R.dimen.qb_px_1)
                indicator.setColors(Color.parseColor("#ffffff"))
                // MODE_EXACTLY draws the line at the fixed lineWidth rather than the width of the
                // title text.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = resources.getDimension(R.dimen.qb_px_10)

                return indicator
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // Binding forwards the pager's scroll and selection events to the indicator so the line
        // follows swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun onResume() {
        super.onResume()
        // This runs on the first start as well as on every later resume.
        getClipboardData()
    }
}
