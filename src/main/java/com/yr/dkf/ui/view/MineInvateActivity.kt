/*
 * Shows invitation records split into five date-range tabs, and every page is a
 * MineInvateOrderListFragment. tabs supplies the visible titles and types supplies the key each
 * page's fragment is built with, so the two lists are read by the same position. Pages come from a
 * state-saving adapter, and the tab strip is bound to the pager the same way as in the income
 * screen. The screen always opens on the first tab. Each time the screen resumes, it calls
 * getClipboardData.
 */
package com.yr.dkf.ui.view

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.module.module_lib_kotlin.base.BaseFragmentActivityKotlin
import com.module.module_lib_kotlin.base.FragmentStatePageResumeAdapter
import com.module.module_lib_kotlin.utils.LeftClick
import com.yr.dkf.R
import com.yr.dkf.databinding.ActivityMineInvateBinding
import com.yr.dkf.utils.getClipboardData
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 我的 邀请记录
 */
class MineInvateActivity : BaseFragmentActivityKotlin<ActivityMineInvateBinding>() {

    /**
     * This list must be the same length as types, because the adapter's page count comes from here
     * while getFragment reads types at that position.
     */
    private val tabs = mutableListOf("今天","昨天", "近7天", "近30天", "近90天")
    /**
     * Each key lines up by position with a title in tabs; for example, position 2 pairs "week"
     * with 近7天.
     */
    val types = mutableListOf("today","yesterday","week","30day","90day")
    override fun getViewBinding(): ActivityMineInvateBinding =
        ActivityMineInvateBinding.inflate(layoutInflater)

    override fun initView() {
        binding.toolbar.LeftClick(this)
        binding.viewPager.adapter =
            object : FragmentStatePageResumeAdapter(supportFragmentManager, tabs.size) {
                // The adapter asks for a fragment per position, so the fragment's contents depend
                // only on the key passed in here.
                override fun getFragment(position: Int): Fragment =
                    MineInvateOrderListFragment.getInstance(types[position])
            }
        initMagicIndactor()
    }

    private fun initMagicIndactor() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(this@MineInvateActivity)
                // Unselected titles are near-black and blend to red on selection, the same red as
                // the indicator line.
                titleView.normalColor = Color.parseColor("#111111")
                titleView.selectedColor = Color.parseColor("#E82026")
                titleView.textSize = 15f
                titleView.text = tabs[index]
                titleView.setOnClickListener { binding.viewPager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(this@MineInvateActivity)
                indicator.lineHeight = resources.getDimension(R.dimen.qb_px_2)
                // Exact mode keeps the line at lineWidth whatever the title's length.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = resources.getDimension(R.dimen.qb_px_21)
                indicator.roundRadius = resources.getDimension(R.dimen.qb_px_1)
                indicator.setColors(Color.parseColor("#E82026"))
                // The offset uses qb_px_8, which places the line differently from the income
                // screen's qb_px_10.
                indicator.yOffset = resources.getDimension(R.dimen.qb_px_8)

                return indicator
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // Without this bind, the indicator would not track swipes or page changes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }


    override fun onResume() {
        super.onResume()
        // This repeats on every return to the screen, not just on first launch.
        getClipboardData()
    }

}
