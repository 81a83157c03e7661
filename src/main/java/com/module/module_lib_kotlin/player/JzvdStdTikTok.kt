package com.module.module_lib_kotlin.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.jzvd.JzvdStd

/**
 * 抖音式播放器: no control bars, only the thin bottom progress while playing; a tap on the
 * picture pauses or resumes, and the start button shows while paused. No full-screen button.
 */
class JzvdStdTikTok : JzvdStd {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun init(context: Context) {
        super.init(context)
        fullscreenButton?.visibility = View.GONE
    }

    /**
     * A single tap toggles playing and pausing instead of showing the control bars.
     */
    override fun onClickUiToggle() {
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            clickStart()
        } else {
            super.onClickUiToggle()
        }
    }

    override fun changeUiToPlayingShow() {
        playingControls()
    }

    override fun changeUiToPlayingClear() {
        playingControls()
    }

    override fun changeUiToPauseShow() {
        pausedControls()
    }

    override fun changeUiToPauseClear() {
        pausedControls()
    }

    private fun playingControls() {
        setAllControlsVisiblity(
            View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
            View.INVISIBLE, View.VISIBLE, View.INVISIBLE
        )
    }

    private fun pausedControls() {
        setAllControlsVisiblity(
            View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE,
            View.INVISIBLE, View.VISIBLE, View.INVISIBLE
        )
        updateStartImage()
    }
}
