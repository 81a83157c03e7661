package com.yr.dkf.ui.view

import android.view.View
import com.module.module_lib_kotlin.base.BaseFragmentActivityKotlin
import com.module.module_lib_kotlin.utils.LeftClick
import com.yr.dkf.databinding.ActivityInvateRuleBinding
import com.yr.dkf.utils.getClipboardData

/**
 * 邀请规则: the rules are the layout's own text (tv_desc). No rules page is served, so the web
 * view stays hidden.
 */
class InvateRuleActivity : BaseFragmentActivityKotlin<ActivityInvateRuleBinding>() {

    override fun getViewBinding() = ActivityInvateRuleBinding.inflate(layoutInflater)

    override fun initView() {
        binding.toolbar.LeftClick(this)
        binding.webView.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        getClipboardData()
    }
}
