/*
 * Hosts the app's three main pages in a ViewPager with a custom bottom tab bar, and guards the
 * non-home pages with a login check. Tab titles, unselected icons and selected icons come from
 * three parallel lists indexed by tab position. The pager adapter builds the matching fragment for
 * each position. Both tab taps and page selections send the pager back to page 0 when CheckLogin()
 * returns false for a page above 0. Logout events reset the pager to page 0, and exiting takes two
 * back presses within two seconds.
 */
package com.yr.dkf

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.module.module_lib_kotlin.base.BaseFragmentActivityKotlin
import com.module.module_lib_kotlin.base.FragmentPageResumeAdapter
import com.module.module_lib_kotlin.domain.EventLoginOutResponseCode
import com.module.module_lib_kotlin.utils.ToastUtils
import com.umeng.analytics.MobclickAgent
import com.yr.dkf.databinding.ActivityMainBinding
import com.yr.dkf.event.LoginEvent
import com.yr.dkf.global.MyApplication
import com.yr.dkf.ui.view.MainHomeNewFragment
import com.yr.dkf.ui.view.MainInviteFragment
import com.yr.dkf.ui.view.MainPersonalFragment
import com.yr.dkf.utils.CheckLogin
import com.yr.dkf.utils.getClipboardData
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.system.exitProcess

class MainActivity : BaseFragmentActivityKotlin<ActivityMainBinding>() {
    // 点击返回键所用时间--------------------------------------------------------
    private var firstTime: Long = 0

    // TAB底部导航文字--------------------------------------------------------
    private val tabList = mutableListOf("首页", "我的邀请", "个人中心")

    // TAB底部导航图标--------------------------------------------------------
    val tabImgDefList = mutableListOf(
        R.mipmap.tab_home_unselected,
        R.mipmap.tab_invation_unselected,
        R.mipmap.tab_personal_unselected
    )
    val tabImgSelList = mutableListOf(
        R.mipmap.tab_home_selected,
        R.mipmap.tab_invation_selected,
        R.mipmap.tab_personal_selected
    )

    // ---------------------------------------------------------------------
    private val fragmentAdapter: FragmentPageResumeAdapter by lazy {
        // The page count of 3 must match tabList.size. Any position other than 1 or 2 falls back
        // to the home fragment.
        object : FragmentPageResumeAdapter(supportFragmentManager, 3) {
            override fun getFragment(position: Int): Fragment = when (position) {
                1 -> {
                    MainInviteFragment()
                }

                2 -> {
                    MainPersonalFragment()
                }

                else -> MainHomeNewFragment()
            }
        }
    }

    // ---------------------------------------------------------------------
    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.viewPager.adapter = fragmentAdapter
        // With a limit of 3 and only three pages, the pager keeps all pages alive once they are
        // created.
        binding.viewPager.offscreenPageLimit = 3
        initMagicIndactor()
    }

    // TAB底部导航菜单--------------------------------------------------------
    private fun initMagicIndactor() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val customLayout = LayoutInflater.from(context)
                    .inflate(R.layout.tab_home_view, null)
                val ivTabImg = customLayout.findViewById<ImageView>(R.id.ivTabImg)
                val tvTabTitle = customLayout.findViewById<TextView>(R.id.tvTabTitle)
                // The modulo keeps the icon lookup within the icon lists' bounds.
                ivTabImg.setImageResource(tabImgDefList[index % tabImgDefList.size])
                tvTabTitle.text = tabList[index]
                commonPagerTitleView.setContentView(customLayout)
                commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        // A selected tab gets the opaque red text and the selected icon.
                        // onDeselected restores the grey text and the default icon.
                        tvTabTitle.setTextColor(Color.parseColor("#FFE71E25"))
                        ivTabImg.setImageResource(tabImgSelList[index % tabImgSelList.size])

                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        tvTabTitle.setTextColor(Color.parseColor("#FFC3C7C9"))
                        ivTabImg.setImageResource(tabImgDefList[index % tabImgDefList.size])
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                    }
                }
                commonPagerTitleView.setOnClickListener {
                    // Home is always reachable. For a tab above 0, a false CheckLogin() sends the
                    // pager to page 0 instead. For example, tapping index 2 while CheckLogin()
                    // returns false sets currentItem to 0.
                    if (index > 0) {
                        if (!this@MainActivity.CheckLogin())
                            binding.viewPager.currentItem = 0
                        else
                            binding.viewPager.currentItem = index
                    } else {
                        binding.viewPager.currentItem = index
                    }
                }
                return commonPagerTitleView
            }

            // Returning null leaves the bar with no indicator drawn under the selected tab.
            override fun getIndicator(context: Context?): IPagerIndicator? = null
        }
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.magicIndicator.onPageSelected(position)
                // Swipes bypass the tab click guard, so the login check is repeated here. Setting
                // currentItem to 0 selects page 0, which passes the position > 0 test and stops
                // the redirect.
                if (position > 0 && !this@MainActivity.CheckLogin()) { //需要登录，提示登录
                    binding.viewPager.currentItem = 0
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.magicIndicator.onPageScrollStateChanged(state)
            }

        })
    }

    override fun initStatusBar() {}


    // 剪贴板口令查询------------------------------------------------
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user returns from another app, so the clipboard
        // lookup repeats each time the activity comes to the front.
        getClipboardData()
    }

    // 使用事件总线------------------------------------------------
    override fun useEventBus(): Boolean = true

    /**
     * Delivered on the main thread, so the pager can be changed directly. A null event, or one
     * whose isLogin is not true, counts as a logout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginChangeEvent(loginEvent: LoginEvent?) {
        if (loginEvent?.isLogin != true) { //退出登录，如果退出登录界面已经调整到跳转登录界面，要避免重复跳转
            // True only when neither login activity is open; then the stack is cleared and
            // CheckLogin runs. The tab reset below happens either way.
            if (!MyApplication.instance.hasActivity("ui.view.LoginByCodeActivity") &&
                !MyApplication.instance.hasActivity("ui.view.LoginByPwdActivity")
            ) {
                MyApplication.instance.finishAllActivity(this)
                CheckLogin()
            }
            binding.viewPager.currentItem = 0
        }
    }

    /**
     * 登录信息过期或者其他设备登录
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestLoginOut(event: EventLoginOutResponseCode?) {
        // Uses the same guard and reset as the logout branch of loginChangeEvent. It runs for
        // every such event, including a null one, because there is no login flag to check.
        if (!MyApplication.instance.hasActivity("ui.view.LoginByCodeActivity") &&
            !MyApplication.instance.hasActivity("ui.view.LoginByPwdActivity")
        ) {
            MyApplication.instance.finishAllActivity(this)
            CheckLogin()
        }
        binding.viewPager.currentItem = 0
    }

    // 点击返回键退出-------------------------------------------------------------
    override fun onBackPressed() {
        var secondTime = System.currentTimeMillis()
        // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 is 1500
        // ms later, not over 2000, so it exits. A press at 12500 would instead show the toast
        // again and restart the window.
        if (secondTime - firstTime > 2000) {
            ToastUtils.show("再按一次退出" + resources.getString(R.string.app_name))
            firstTime = secondTime
        } else {
            // Umeng analytics is told the process is ending before all activities are finished and
            // exitProcess(0) stops the process.
            MobclickAgent.onKillProcess(applicationContext)
            MyApplication.instance.finishAllActivity()
            exitProcess(0)
        }
    }
}
