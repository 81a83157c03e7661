/*
 * Extends the JzvdStd player so callers can react to each playback state change through one
 * optional listener per event, and can intercept taps on the start and poster views. Each
 * overridden state callback runs the parent's handling first and only then notifies its listener.
 * Listeners therefore see the player after the parent has reacted. Each setter replaces any
 * earlier listener, and nothing sets a field back to null. needSeekTo works together with the
 * parent's seekToInAdvance inside onStatePlaying.
 */
package com.nortaza.yms.player.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.jzvd.JzvdStd
import com.module.module_lib_kotlin.R

class VideoPlayer : JzvdStd {
    /**
     * Each listener field holds at most one callback and stays null until its setter runs. A null
     * field makes the matching override skip notification.
     */
    private var onStateNormalListener: OnStateNormalListener? = null
    private var onPreparingListener: OnStatePreparingListener? = null
    private var onPreparedListener: OnStatePreparedListener? = null
    private var onPlayingListener: OnStatePlayingListener? = null
    private var onErrorListener: OnErrorListener? = null
    private var onPlayClickListener: OnPlayClickListener? = null
    private var onCompleteListener: OnCompleteListener? = null

    /**
     * Read only in onStatePlaying, and it has an effect only when seekToInAdvance is also above 0.
     */
    var needSeekTo = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun changeUiToFirst() {
        // Nothing happens unless screen equals -1.
        if (screen == -1) {
            // Of the seven visibility arguments only the fifth is VISIBLE. updateStartImage then
            // refreshes the start button image to match.
            setAllControlsVisiblity(
                View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                View.VISIBLE, View.INVISIBLE, View.INVISIBLE
            )
            updateStartImage()
        }
    }

    fun changeUiOnlyPostImg() {
        // Applies the same visibility pattern as changeUiToFirst, but for any screen value and
        // without refreshing the start image.
        setAllControlsVisiblity(
            View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
            View.VISIBLE, View.INVISIBLE, View.INVISIBLE
        )
    }


    override fun onCompletion() {
        super.onCompletion()
        if (onCompleteListener != null) {
            onCompleteListener!!.onComplete()
        }
    }

    override fun onStateNormal() {
        super.onStateNormal()
        if (onStateNormalListener != null) {
            onStateNormalListener!!.onNormal()
        }
    }

    override fun onStatePreparing() {
        super.onStatePreparing()
        if (onPreparingListener != null) {
            onPreparingListener!!.onPreparing()
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        if (onPreparedListener != null) {
            onPreparedListener!!.onPrepared()
        }
    }

    override fun onStateError() {
        super.onStateError()
        if (onErrorListener != null) {
            onErrorListener!!.onError()
        }
    }

    override fun onStatePlaying() {
        // 需要跳转进度时先改写状态，再交给父类处理
        if (needSeekTo && seekToInAdvance > 0) {
            // The rewrite happens before super.onStatePlaying, so the parent reads STATE_PREPARED instead of
            // the current state. Without a pending seek position or with needSeekTo false, state
            // is passed through unchanged.
            state = STATE_PREPARED
        }
        super.onStatePlaying()
        if (onPlayingListener != null) {
            onPlayingListener!!.onPlaying()
        }
    }

    override fun onStatePause() {
        super.onStatePause()
        // Pause is reported through the playing listener, so a single OnStatePlayingListener
        // receives both onPlaying and onPause.
        if (onPlayingListener != null) {
            onPlayingListener!!.onPause()
        }
    }

    override fun onClick(v: View?) {
        // Only taps on the start or poster views are offered to the play-click listener. A true
        // return consumes the tap and super.onClick never runs. A false return, or no listener,
        // falls through to the parent's normal click handling. Taps on any other view skip the
        // listener entirely.
        if (v != null && (v.id == R.id.start || v.id == R.id.poster)) {
            if (onPlayClickListener != null && onPlayClickListener!!.clickPlay()) {
                return
            }
        }
        super.onClick(v)
    }

    fun setOnStateNormalListener(listener: OnStateNormalListener) {
        this.onStateNormalListener = listener
    }

    fun setOnStatePreparingListener(listener: OnStatePreparingListener) {
        this.onPreparingListener = listener
    }

    fun setOnStatePreparedListener(listener: OnStatePreparedListener) {
        this.onPreparedListener = listener
    }

    fun setOnStatePlayingListener(listener: OnStatePlayingListener) {
        this.onPlayingListener = listener
    }

    fun setOnErrorListener(listener: OnErrorListener) {
        this.onErrorListener = listener
    }

    fun setOnPlayClickListener(listener: OnPlayClickListener) {
        this.onPlayClickListener = listener
    }

    fun setOnCompleteListener(listener: OnCompleteListener) {
        this.onCompleteListener = listener
    }

    interface OnStateNormalListener {
        fun onNormal()
    }

    interface OnStatePreparingListener {
        fun onPreparing()
    }

    interface OnStatePreparedListener {
        fun onPrepared()
    }

    interface OnStatePlayingListener {
        fun onPlaying()
        fun onPause()
    }

    interface OnErrorListener {
        fun onError()
    }

    /**
     * Return true to take over the tap, or false to let the player handle it.
     */
    interface OnPlayClickListener {
        fun clickPlay(): Boolean
    }

    interface OnCompleteListener {
        fun onComplete()
    }
}
