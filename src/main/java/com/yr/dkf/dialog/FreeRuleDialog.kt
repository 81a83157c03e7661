/*
 * Shows a centered popup that only inflates the free-rule layout and adds no click handling or
 * state of its own.
 */
package com.yr.dkf.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.yr.dkf.R

@SuppressLint("ViewConstructor")
class FreeRuleDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
       return  R.layout.dialog_free_rule
    }
}
