/*
 * Shows a row of tab titles above a view pager whose pages are ActiveGoodsListFragment instances.
 * tabs supplies the titles and the page count for both the pager adapter and the indicator, and
 * types supplies each page's fragment argument. initView sets up the pager first, then links the
 * indicator to it, then applies an optional starting tab from the intent.
 */
package com.yr.dkf.ui.view

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.module.module_lib_kotlin.base.FragmentStatePageResumeAdapter
import com.module.module_lib_kotlin.mvp.BaseMvpActivity
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.yr.dkf.R
import com.yr.dkf.databinding.ActivityActiveBinding
import com.yr.dkf.ui.contract.IActiveListContract
import com.yr.dkf.ui.presenter.ActiveListPresenter
import com.yr.dkf.utils.getClipboardData
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 活动商品: one tab per custom goods list, each an ActiveGoodsListFragment.
 */
class ActiveListActivity : BaseMvpActivity<ActivityActiveBinding, IActiveListContract.Presenter>(),
    IActiveListContract.View {
    override var mPresenter: IActiveListContract.Presenter = ActiveListPresenter()

    /**
     * Titles pair by index with types: tab i shows tabs[i] and loads types[i]. Keep both lists the
     * same length and order.
     */
    private val tabs = mutableListOf("特卖", "每日上新")
    private val types = mutableListOf("tm", "daily")

    override fun getViewBinding() = ActivityActiveBinding.inflate(layoutInflater)

    override fun initView() {
        binding.ivBack.clickWithDuration {
            finish()
        }
        // The page count is read once here from tabs.size, and getFragment reads types at the same
        // position. types therefore needs at least as many entries as tabs.
        binding.viewPager.adapter = object : FragmentStatePageResumeAdapter(supportFragmentManager, tabs.size) {
            override fun getFragment(position: Int): Fragment {
                return ActiveGoodsListFragment.getInstance(types[position])
            }
        }
        initMagicIndactor()
        // The optional "index" extra picks the opening tab.
        val index = intent.getIntExtra("index", 0)
        // 0 is both the default and the first tab, so only later tabs need selecting, and
        // out-of-range values are ignored. With the two tabs, index 1 opens 每日上新 and index 2 stays
        // on 特卖.
        if (index > 0 && index < tabs.size) {
            // Done after ViewPagerHelper.bind, so the page-change listener it registers also moves
            // the indicator to this tab.
            binding.viewPager.currentItem = index
        }
    }

    private fun initMagicIndactor() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(this@ActiveListActivity)
                titleView.normalColor = Color.parseColor("#111111")
                titleView.selectedColor = Color.parseColor("#E82026")
                titleView.text = tabs[index]
                titleView.textSize = 15f
                // Tapping a title selects its page; the captured index is this title's position.
                titleView.setOnClickListener { binding.viewPager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(this@ActiveListActivity)
                // MODE_EXACTLY keeps the line at the fixed lineWidth set below instead of matching
                // the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // getDimension returns pixels as a float, the unit the indicator's sizes take.
                indicator.lineWidth = indicator.resources.getDimension(R.dimen.qb_px_21)
                indicator.lineHeight = indicator.resources.getDimension(R.dimen.qb_px_2)
                indicator.roundRadius = indicator.resources.getDimension(R.dimen.qb_px_1)
                indicator.setColors(Color.parseColor("#E82026"))
                indicator.yOffset = indicator.resources.getDimension(R.dimen.qb_px_8)
                return indicator
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator, so swiping moves the
        // line and recolours the titles.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun onResume() {
        super.onResume()
        // The clipboard is checked on every resume, as on the other list screens.
        getClipboardData()
    }
}
