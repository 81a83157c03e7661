/*
 * Builds preconfigured wheel pickers from the Bigkoo pickerview library. The six time-picker
 * factories share one recipe: compute a start and end Calendar, read the accent and white colors,
 * and feed a TimePickerBuilder. Its boolean type array chooses which of the year, month, day,
 * hour, minute and second wheels appear. These factories return the built view without showing it,
 * so the caller must call show(), and the chosen time arrives only through the
 * OnTimeSelectListener passed in. The two list pickers instead build and show an OptionsPickerView
 * at once and hand the chosen element to a callback.
 */
package com.module.module_lib_kotlin.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.view.WheelView
import com.module.module_lib_kotlin.R
import com.module.module_lib_kotlin.callback.GetCallBack
import com.module.module_lib_kotlin.callback.GetStringCallBack
import java.util.Calendar

/**
 * Holds no fields; every call builds a new picker with fresh Calendar instances, so pickers never
 * share state.
 */
object PickerViewUtils {
    /**
     * 时间选择器
     */
    fun timePickerView(context: Context, viewGroup: ViewGroup, timeSelectListener: OnTimeSelectListener): TimePickerView {
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        val startDate = Calendar.getInstance()
        // Kotlin's indexed assignment calls Calendar.set(1949, 0, 1), giving 1 January 1949; hour,
        // minute and second keep the current clock time from getInstance().
        startDate[1949, 0] = 1
        val endDate = Calendar.getInstance()
        // Becomes set(2100, 11, 31, 23, 59, 0), which is 31 December 2100 at 23:59:00, because
        // month 11 is December in the zero-based scheme.
        endDate[2100, 11, 31, 23, 59] = 0
        //时间选择器
        val mainColor = ResourcesUtil.getColor(R.color.color_FFAA00)
        val white = ResourcesUtil.getColor(R.color.white)
        // The type array enables the year, month, day, hour and minute wheels and hides seconds.
        // The chain calls isDialog twice, and the later isDialog(true) sets the same option last,
        // so the picker ends up configured as a dialog.
        return TimePickerBuilder(context, timeSelectListener)
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setDecorView(viewGroup)
            .setCancelText("取消")
            .setSubmitText("确定")
            .setContentTextSize(15)
            .setTitleSize(20)
            .setTitleColor(mainColor)
            .setSubmitColor(mainColor)
            .setCancelColor(mainColor)
            .setTextColorCenter(mainColor)
            .setDividerColor(mainColor)
            .setTitleBgColor(white)
            .setBgColor(white)
            .setRangDate(startDate, endDate)
            .setDividerType(WheelView.DividerType.WRAP)
            .isDialog(false)
            .isCyclic(false)
            .isCenterLabel(true)
            .isAlphaGradient(true)
            .setOutSideCancelable(true)
            .isDialog(true)
            .build()
    }

    /**
     * 日期选择器
     */
    fun datePickerView(context: Context, viewGroup: ViewGroup, timeSelectListener: OnTimeSelectListener): TimePickerView {
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        val startDate = Calendar.getInstance()
        // Same range start as timePickerView: set(1949, 0, 1) gives 1 January 1949.
        startDate[1949, 0] = 1
        val endDate = Calendar.getInstance()
        // Same upper bound as timePickerView, 31 December 2100 at 23:59:00.
        endDate[2100, 11, 31, 23, 59] = 0
        //时间选择器
        val mainColor = ResourcesUtil.getColor(R.color.color_FFAA00)
        val white = ResourcesUtil.getColor(R.color.white)
        // Only the year, month and day wheels are shown; every other option matches
        // timePickerView, including the final isDialog(true).
        return TimePickerBuilder(context, timeSelectListener)
            .setType(booleanArrayOf(true, true, true, false, false, false))

            .setDecorView(viewGroup)
            .setCancelText("取消")
            .setSubmitText("确定")
            .setContentTextSize(15)
            .setTitleSize(20)
            .setTitleColor(mainColor)
            .setSubmitColor(mainColor)
            .setCancelColor(mainColor)
            .setTextColorCenter(mainColor)
            .setDividerColor(mainColor)
            .setTitleBgColor(white)
            .setBgColor(white)
            .setRangDate(startDate, endDate)

            .setDividerType(WheelView.DividerType.WRAP)

            .isDialog(false)
            .isCyclic(false)
            .isCenterLabel(true)
            .isAlphaGradient(true)
            .setOutSideCancelable(true)
            .isDialog(true)
            .build()
    }

    /**
     * 出生年月日时间选择器
     */
    fun normalBirthdayPickerView(context: Context, viewGroup: ViewGroup, timeSelectListener: OnTimeSelectListener): TimePickerView {
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        val startDate = Calendar.getInstance()
        // The earliest selectable birthday is 1 January 1940.
        startDate[1940, 0] = 1
        // Left at the moment of the call, so the upper bound is now and future birthdays can't be
        // picked.
        val endDate = Calendar.getInstance()
        //时间选择器
        val mainColor = ResourcesUtil.getColor(R.color.color_FFAA00)
        val white = ResourcesUtil.getColor(R.color.white)
        // Uses larger content text (18). Unlike the dialog-style pickers, isDialog is only ever
        // set to false here, so the picker is not configured as a dialog and relies on viewGroup
        // as its decor view.
        return TimePickerBuilder(context, timeSelectListener).setType(booleanArrayOf(true, true, true, false, false, false))
            .setDecorView(viewGroup).setCancelText("取消").setSubmitText("确定")
            .setContentTextSize(18).setTitleSize(20).setTitleColor(mainColor).setSubmitColor(mainColor).setCancelColor(mainColor).setTextColorCenter(mainColor)
            .setDividerColor(mainColor).setTitleBgColor(white).setBgColor(white)
            .setRangDate(startDate, endDate).setDividerType(WheelView.DividerType.WRAP).isDialog(false).isCyclic(false).isCenterLabel(true).isAlphaGradient(true).setOutSideCancelable(true).build()
    }

    /**
     * 出生年月日时间选择器
     */
    fun babyBirthdayPickerView(context: Context, viewGroup: ViewGroup, timeSelectListener: OnTimeSelectListener): TimePickerView {
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        val startDate = Calendar.getInstance()
        // Starts at 1 January 2000, a narrower range than normalBirthdayPickerView.
        startDate[2000, 0] = 1
        // The upper bound is the time of the call, as in normalBirthdayPickerView.
        val endDate = Calendar.getInstance()
        //时间选择器
        val mainColor = ResourcesUtil.getColor(R.color.color_FFAA00)
        val white = ResourcesUtil.getColor(R.color.white)
        // The configuration matches normalBirthdayPickerView option for option; only the start
        // year differs.
        return TimePickerBuilder(context, timeSelectListener).setType(booleanArrayOf(true, true, true, false, false, false))
            .setDecorView(viewGroup).setCancelText("取消").setSubmitText("确定")
            .setContentTextSize(18).setTitleSize(20).setTitleColor(mainColor).setSubmitColor(mainColor).setCancelColor(mainColor).setTextColorCenter(mainColor)
            .setDividerColor(mainColor).setTitleBgColor(white).setBgColor(white)
            .setRangDate(startDate, endDate).setDividerType(WheelView.DividerType.WRAP).isDialog(false).isCyclic(false).isCenterLabel(true).isAlphaGradient(true).setOutSideCancelable(true).build()
    }

    /**
     * 年月日时分选择器
     */
    fun dateLiveTimePickerView(context: Context, viewGroup: ViewGroup, timeSelectListener: OnTimeSelectListener): TimePickerView {
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        val startDate = Calendar.getInstance()
        // The range starts at 1 January 2020.
        startDate[2020, 0] = 1
        val endDate = Calendar.getInstance()
        // set(2050, 11, 31, 23, 59, 0) gives 31 December 2050 at 23:59:00.
        endDate[2050, 11, 31, 23, 59] = 0
        //时间选择器
        val mainColor = ResourcesUtil.getColor(R.color.color_FFAA00)
        val white = ResourcesUtil.getColor(R.color.white)
        // Same wheels (year through minute) and styling as timePickerView, differing only in the
        // narrower 2020 to 2050 range.
        return TimePickerBuilder(context, timeSelectListener)
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setDecorView(viewGroup)
            .setCancelText("取消")
            .setSubmitText("确定")
            .setContentTextSize(15)
            .setTitleSize(20)
            .setTitleColor(mainColor)
            .setSubmitColor(mainColor)
            .setCancelColor(mainColor)
            .setTextColorCenter(mainColor)
            .setDividerColor(mainColor)
            .setTitleBgColor(white)
            .setBgColor(white)
            .setRangDate(startDate, endDate)
            .setDividerType(WheelView.DividerType.WRAP)
            .isDialog(false)
            .isCyclic(false)
            .isCenterLabel(true)
            .isAlphaGradient(true)
            .setOutSideCancelable(true)
            .isDialog(true)
            .build()
    }

    /**
     * 年月选择器
     */
    fun dateLiveMonthPickerView(context: Context, viewGroup: ViewGroup, timeSelectListener: OnTimeSelectListener): TimePickerView {
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        val startDate = Calendar.getInstance()
        // Starts at 1 January 2020, and the end below is left at the current moment.
        startDate[2020, 0] = 1
        val endDate = Calendar.getInstance()
        //时间选择器
        val mainColor = ResourcesUtil.getColor(R.color.color_FFAA00)
        val white = ResourcesUtil.getColor(R.color.white)
        // Only the year and month wheels are enabled, so the user picks a month between January
        // 2020 and the current month.
        return TimePickerBuilder(context, timeSelectListener)
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setDecorView(viewGroup)
            .setCancelText("取消")
            .setSubmitText("确定")
            .setContentTextSize(15)
            .setTitleSize(20)
            .setTitleColor(mainColor)
            .setSubmitColor(mainColor)
            .setCancelColor(mainColor)
            .setTextColorCenter(mainColor)
            .setDividerColor(mainColor)
            .setTitleBgColor(white)
            .setBgColor(white)
            .setRangDate(startDate, endDate)
            .setDividerType(WheelView.DividerType.WRAP)
            .isDialog(false)
            .isCyclic(false)
            .isCenterLabel(true)
            .isAlphaGradient(true)
            .setOutSideCancelable(true)
            .isDialog(true)
            .build()
    }

    /**
     * Shows a single-column picker of strings at once. A null or empty list makes the call do
     * nothing, while a null callback still shows the picker but drops the selection.
     */
    fun showStrPicker(activity: Activity, dataList: List<String>?, getStringCallBack: GetStringCallBack?) {
        if (dataList != null && dataList.isNotEmpty()) {
            // Divider color #00000000 has zero alpha, which makes the divider lines invisible.
            val pickerView =
                OptionsPickerBuilder(activity) { options1, option2, options3, v ->
                    if (getStringCallBack != null) {
                        // options1 is the index in the first and only column, so it maps straight
                        // back into dataList; option2, option3 and v are unused.
                        getStringCallBack.getString(dataList[options1])
                    }
                }.setDividerColor(Color.parseColor("#00000000")).build<String>()
            // Passing a single list gives the picker one wheel level.
            pickerView.setPicker(dataList)
            // Shown immediately and not returned, so the caller has no handle to dismiss it.
            pickerView.show()
        }
    }

    /**
     * Generic counterpart of showStrPicker. The same null and empty rules apply, and the callback
     * receives an element of type T rather than a String.
     */
    fun <T> showPicker(activity: Activity, dataList: List<T>?, getCallBack: GetCallBack<T>?) {
        if (dataList != null && dataList.isNotEmpty()) {
            val pickerView =
                OptionsPickerBuilder(activity) { options1, option2, options3, v ->
                    if (getCallBack != null) {
                        // Passes the original object from dataList, so the caller gets the element
                        // itself and not just its displayed text.
                        getCallBack.getBack(dataList[options1])
                    }
                }.setDividerColor(Color.parseColor("#00000000")).build<T>()
            // Same single-level setup as showStrPicker, with the list typed as T to match
            // build<T>().
            pickerView.setPicker(dataList)
            pickerView.show()
        }
    }
}
