package com.yr.dkf.lib

import android.app.Dialog
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.module.module_lib_kotlin.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// Shared helpers of the library-jobs tests (issue 9).

/** A plain screen of the app's theme that calls the library as an app screen would. */
internal fun hostActivity(): AppCompatActivity =
    Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Every view under this one, itself first. */
internal fun View.tree(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).tree() } else emptyList()

internal fun View.texts(): List<String> =
    tree().filterIsInstance<TextView>().filter { it.visibility == View.VISIBLE }.map { it.text.toString() }

internal fun View.withText(text: String): TextView =
    tree().filterIsInstance<TextView>().first { it.text.toString() == text }

internal fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

internal val Dialog.root: View get() = window!!.decorView

/** The text the library's toast shows (its own layout's message view). */
internal fun toastText(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.message)?.text?.toString()

/** Measures and lays a detached view out at this size. */
internal fun <T : View> T.laidOut(width: Int, height: Int): T = apply {
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(0, 0, width, height)
}

/** A finger put down at (x, y), moved to (toX, y) and lifted. */
internal fun View.swipe(x: Float, y: Float, toX: Float) {
    var time = 0L
    fun send(action: Int, at: Float) = dispatchTouchEvent(MotionEvent.obtain(0, time, action, at, y, 0).also { time += 20 })
    send(MotionEvent.ACTION_DOWN, x)
    for (i in 1..10) send(MotionEvent.ACTION_MOVE, x + (toX - x) * i / 10)
    send(MotionEvent.ACTION_UP, toX)
}

internal fun View.tap(x: Float, y: Float) {
    dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
    dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
}
