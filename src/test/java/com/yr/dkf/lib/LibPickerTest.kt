/*
 * Checks the picker helpers built on the wheel library: a string option picker and date pickers,
 * turned by key events and confirmed with their 确定 button. The step extension turns a wheel one
 * notch and then plays its scroll out on the paused main looper, so the selection has settled
 * before the confirm click reads it.
 */
package com.yr.dkf.lib

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import com.contrarywind.view.WheelView
import com.module.module_lib_kotlin.callback.GetStringCallBack
import com.module.module_lib_kotlin.utils.PickerViewUtils
import com.yr.dkf.stub.host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar
import java.util.Date

@RunWith(HostRunner::class)
class LibPickerTest {

    /** Turns a wheel one step, as the arrow keys do (down: the next value). */
    private fun WheelView.step(forward: Boolean) {
        // A key press only starts the scroll; 40 rounds of 20 ms advance the looper by 800 ms and
        // call computeScroll each time, so the scroller can finish.
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, if (forward) KeyEvent.KEYCODE_DPAD_DOWN else KeyEvent.KEYCODE_DPAD_UP))
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            computeScroll()
        }
    }

    @Test
    fun optionPickerShowsTheChoicesAndHandsTheChosenOne() {
        val activity = hostActivity()
        val chosen = mutableListOf<String?>()
        val callBack = object : GetStringCallBack {
            override fun getString(string: String?) {
                chosen += string
            }
        }
        val content = activity.findViewById<View>(android.R.id.content)
        PickerViewUtils.showStrPicker(activity, listOf("男", "女", "保密"), callBack)
        idle()
        val wheel = content.tree().filterIsInstance<WheelView>().single()
        assertEquals(listOf("男", "女", "保密"), wheel.displayedValues.toList())
        // Two steps down from the first entry land on the third one, 保密.
        wheel.step(forward = true)
        wheel.step(forward = true)
        content.withText("确定").performClick()
        assertEquals(listOf<String?>("保密"), chosen)
        // Confirming removes the picker from the content view.
        assertTrue(content.tree().none { it is WheelView })

        // nothing to choose from: no picker
        PickerViewUtils.showStrPicker(activity, emptyList(), callBack)
        idle()
        assertTrue(content.tree().none { it is WheelView })
    }

    @Test
    fun datePickersKeepTheirRangeAndHandTheChosenDay() {
        val activity = hostActivity()
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        var picked: Date? = null
        // This picker appears in a dialog, so its wheels are looked up from the dialog's root.
        PickerViewUtils.datePickerView(activity, content) { date, _ -> picked = date }.show()
        idle()
        val dialog = latestDialog()
        val wheels = dialog.root.tree().filterIsInstance<WheelView>()
        assertEquals(3, wheels.size)
        // One step up on the first wheel, the year, moves back one year and leaves the month as it
        // is today.
        wheels[0].step(forward = false)
        dialog.root.withText("确定").performClick()
        val now = Calendar.getInstance()
        val day = Calendar.getInstance().apply { time = picked!! }
        // The expected values come from today's date, so the check holds whenever it runs.
        assertEquals(now[Calendar.YEAR] - 1, day[Calendar.YEAR])
        assertEquals(now[Calendar.MONTH], day[Calendar.MONTH])

        // a birthday: from 1940 up to today, laid over the screen
        PickerViewUtils.normalBirthdayPickerView(activity, content) { _, _ -> }.show()
        idle()
        // The first wheel is the year, and its range runs from 1940 up to the current year.
        val year = content.tree().filterIsInstance<WheelView>().first()
        assertEquals(1940, year.minValue)
        assertEquals(now[Calendar.YEAR], year.maxValue)
    }
}
