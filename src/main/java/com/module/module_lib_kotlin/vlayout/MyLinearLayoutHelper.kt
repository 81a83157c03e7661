/*
 * Extends vlayout's LinearLayoutHelper so that a Drawable can be set as the background of the
 * layout view it binds.
 */
package com.module.module_lib_kotlin.vlayout

import android.graphics.drawable.Drawable
import android.view.View
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

class MyLinearLayoutHelper : LinearLayoutHelper {
    var background: Drawable? = null

    constructor() : super()

    constructor(dividerHeight: Int) : super(dividerHeight)

    constructor(dividerHeight: Int, itemCount: Int) : super(dividerHeight, itemCount)

    override fun bindLayoutView(layoutView: View) {
        super.bindLayoutView(layoutView)

        // When background is null, whatever the base binding set stays in place.
        background?.let {
            layoutView.background = it
        }
    }
}
