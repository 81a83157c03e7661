package com.nortaza.yms.player.video

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounded-rectangle outline over the whole view; with clipToOutline the player's corners are cut
 * to radius (px).
 */
class JzViewOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val rect = Rect(0, 0, view.width, view.height)
        outline.setRoundRect(rect, radius)
    }
}
