/*
 * Converts between Date, millisecond timestamps and strings using SimpleDateFormat patterns. It
 * also formats durations, computes ages and builds relative time labels. Each call builds a new
 * SimpleDateFormat with the default locale and time zone, so no formatter state is shared between
 * calls. A parse failure becomes null, which string2Long turns into 0. long2String goes through
 * long2Date, so its output matches the pattern's precision.
 */
package com.module.module_lib_kotlin.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import kotlin.math.ceil

/**
 * 时间相关工具
 */
object DateUtil {

    /**
     * These pattern constants feed the formatType and pattern parameters below; long2Age parses
     * with FORMAT_TYPE_3, and getTimeStr uses FORMAT_TYPE_5 for dates in other years.
     */
    const val FORMAT_TYPE_0 = "yyyy.MM.dd"//日期格式

    const val FORMAT_TYPE_1 = "yyyy-MM-dd"//日期格式

    const val FORMAT_TYPE_2 = "MM月dd日 HH:mm"

    const val FORMAT_TYPE_3 = "yyyy-MM-dd HH:mm:ss"

    const val FORMAT_TYPE_4 = "yyyy年MM月dd日 HH时mm分ss秒"

    const val FORMAT_TYPE_5 = "yyyy年MM月dd日"

    const val FORMAT_TYPE_6 = "MM-dd HH:mm"

    const val FORMAT_TYPE_7 = "yyyy-MM-dd HH:mm"

    const val FORMAT_TYPE_8 = "yyyy年MM月"

    const val FORMAT_TYPE_9 = "MM-dd HH:mm:ss"

    const val FORMAT_TYPE_10 = "MM-dd"

    const val FORMAT_TYPE_11 = "HH:mm:ss"

    /**
     * 当前系统时间 毫秒
     */
    fun currentTimeMillis() = System.currentTimeMillis()

    /**
     * 获取当前日期字符串
     *
     * @param formatType 日期格式
     * @return 字符串
     */
    fun getCurrentDateStr(formatType: String?): String {
        val date = Date()
        // A new formatter is made on each call and none is kept between calls.
        val simpleDateFormat = SimpleDateFormat(formatType)
        return simpleDateFormat.format(date)
    }

    /**
     * 日期转Long 毫秒
     *
     * @param date 日期
     * @return Long 时间戳
     */
    fun date2Long(date: Date): Long {
        return date.time
    }

    /**
     * 日期转String
     *
     * @param date 时间
     * @param formatType 格式
     * @return String
     */
    fun date2String(date: Date?, formatType: String?): String {
        if (date == null) {
            // A null date gives an empty string rather than a formatted value.
            return ""
        }
        val simpleDateFormat = SimpleDateFormat(formatType)
        return simpleDateFormat.format(date)
    }


    /**
     * Long转Date日期
     *
     * @param time 时间戳
     * @param formatType 格式化类型
     */
    fun long2Date(time: Long, formatType: String?): Date? {
        // Formatting and re-parsing drops whatever the pattern cannot hold: with FORMAT_TYPE_1, a
        // 10:30:15 timestamp comes back at 00:00:00 local time that day. Patterns without a year,
        // such as FORMAT_TYPE_10, parse into 1970.
        val string = date2String(Date(time), formatType)
        return string2Date(string, formatType)
    }

    /**
     * Long转String日期
     *
     * @param time 时间戳
     * @param formatType 格式化类型
     */
    fun long2String(time: Long?, formatType: String?): String {
        if (time == null) {
            return ""
        }
        // If long2Date returns null on a parse failure, date2String turns it into an empty string.
        return date2String(long2Date(time, formatType), formatType)
    }

    /**
     * String转Date
     *
     * @param strTime 时间
     * @param formatType 格式
     * @return Date
     */
    fun string2Date(strTime: String?, formatType: String?): Date? {
        if (strTime.isNullOrEmpty()) {
            return null
        }
        val simpleDateFormat = SimpleDateFormat(formatType)
        var date: Date? = null
        try {
            // Text that does not match the pattern is logged and gives null; parse also accepts a
            // matching prefix and ignores any trailing text.
            date = simpleDateFormat.parse(strTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * String转Long
     *
     * @param strTime 时间
     * @param formatType 格式
     * @return long
     */
    fun string2Long(strTime: String?, formatType: String?): Long {
        val date = string2Date(strTime, formatType)
        // A null or unparseable string gives 0, the same value as the epoch itself, so callers
        // cannot tell the two cases apart.
        return date?.let { date2Long(it) } ?: 0
    }

    /**
     * 毫秒转分钟
     */
    fun milSecond2Min(time: Long): String {
        // Milliseconds are split into hours, minutes and seconds, and hours are not wrapped. The
        // hour field appears only when it is nonzero: 3,725,000 ms gives 01:02:05, and 125,000 ms
        // gives 02:05.
        val sec = time / 1000 % 60
        val min = time / 1000 / 60 % 60
        val hour = time / 1000 / 60 / 60
        val timeStr = if (0L == hour) {
            Formatter().format("%02d:%02d", min, sec).toString()
        } else {
            Formatter().format("%02d:%02d:%02d", hour, min, sec).toString()
        }
        return timeStr
    }

    /**
     * The same split is done for a count of seconds: 59 gives 00:59, and 3600 gives 01:00:00.
     */
    fun second2Min(time: Long): String {
        val sec = time % 60
        val min = time / 60 % 60
        val hour = time / 60 / 60
        val timeStr = if (0L == hour) {
            Formatter().format("%02d:%02d", min, sec).toString()
        } else {
            Formatter().format("%02d:%02d:%02d", hour, min, sec).toString()
        }
        return timeStr
    }

    /**
     * 根据生日字符串 获取年龄
     */
    fun long2Age(birthDay: String): Int {
        val cal = Calendar.getInstance()
        val nowCal = Calendar.getInstance()

        // birthDay must be in FORMAT_TYPE_3 form; any other form gives no date and an age of 0.
        val date = string2Date(birthDay, FORMAT_TYPE_3)
        cal.time = date ?: return 0
        // A birthday later than now is logged and also yields 0.
        if (nowCal.before(cal)) {
            LogUtil.e("生日必须小于当前日期")
            return 0
        }
        val yearNow = nowCal.get(Calendar.YEAR)
        val monthNow = nowCal.get(Calendar.MONTH)
        val dayOfMonthNow = nowCal.get(Calendar.DAY_OF_MONTH)

        val yearBirth = cal.get(Calendar.YEAR)
        val monthBirth = cal.get(Calendar.MONTH)
        val dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH)

        // The year difference is reduced by one while this year's birthday is still ahead. With a
        // birthday in MONTH 5, day 15 (MONTH is zero-based), checking in MONTH 5, day 14, 24 years
        // later gives 24 - 1 = 23; on day 15 it gives 24.
        var age = yearNow - yearBirth

        //小于出生的月份
        if (monthNow < monthBirth) {
            age--
        } else if (monthNow == monthBirth && dayOfMonthNow < dayOfMonthBirth) { //小于出生的天
            age--
        }
        return age
    }

    /**
     * 返回聊天记录的时间描述
     * 刚刚 32分钟前 18小时前 昨天 前天 M月d日 yyyy年MM月dd日
     */
    fun getTimeStr(timeStamp: Long): String {
        if (timeStamp == 0L) {
            return ""
        }
        // Elapsed milliseconds. Each unit truncates with integer division and then rounds up, so
        // 90 s ago gives minutes = 2 and hours = 1.
        val time = System.currentTimeMillis() - timeStamp
        val seconds = ceil(time / 1000.0) //向上取整
        val minutes = ceil(time / 60 / 1000.0).toLong()
        val hours = ceil(time / 60 / 60 / 1000.0).toLong()
        val days = ceil(time / 24 / 60 / 60 / 1000.0).toLong()
        val yesterday = "昨天"
        var strTime: String
        // days <= 1 covers anything up to 24 h old, and also future timestamps, where the rounded
        // counts come out 0 or negative.
        if (days <= 1) { //今天或者昨天
            // hours - 1 undoes the rounding up: 3.2 h ago gives hours = 4 and the label 3小时前.
            // Exactly 24 h rounds to 24 and shows the yesterday label.
            strTime = if (hours - 1 > 0) { //X个小时前
                if (hours >= 24) {
                    yesterday
                }else {
                    ((hours - 1).toString() + "小时前")
                }
            } else if (minutes > 1) { // X分钟前
                // Up to 5 rounded minutes shows 刚刚. From 6 on, minutes - 1 is shown: 10.5 min ago
                // rounds to 11 and gives 10分钟前. Exactly 60 rounded minutes is shown as one hour.
                if (minutes == 60L) { //60分钟前 改成1小时前
                    "1小时前"
                } else if (minutes > 5) {
                    ((minutes - 1).toString() + "分钟前")
                } else {
                    "刚刚"
                }
            }else {
                "刚刚"
            }
        } else { //分割年月日 和 小时分钟
            // Past one day, the label comes from calendar comparisons against boundaries built
            // from the current moment, not from the elapsed counts.
            val calendar = Calendar.getInstance() //日历
            calendar.timeInMillis = timeStamp //设置时间
            val date = calendar.time
            //当天 23:59
            val boundary = Calendar.getInstance()//日历
            boundary[Calendar.HOUR_OF_DAY] = 23 //小时
            boundary.set(Calendar.MINUTE, 59) //分种
            // Only a timestamp after today 23:59 reaches the month-day form; at this step the
            // boundary still carries the current seconds and milliseconds.
            if (boundary.before(calendar)) { //输入时间在今天23:59之后 显示日期
                strTime = SimpleDateFormat("MM月dd日").format(date)
            } else {
                // Midnight today. The later checks step this boundary back one day at a time, so
                // each branch tests one day's window.
                boundary[Calendar.HOUR_OF_DAY] = 0 //小时
                boundary[Calendar.MINUTE] = 0 //分种
                boundary[Calendar.SECOND] = 0 //秒
                boundary[Calendar.MILLISECOND] = 0 //毫秒
                if (boundary.before(calendar)) { //如果大于当天0时0分
                    strTime = SimpleDateFormat("HH:mm").format(date)
                } else {
                    boundary.add(Calendar.DATE, -1)
                    if (boundary.before(calendar)) { //大于昨天0时0分
                        strTime = yesterday
                    } else {
                        //前天
                        boundary.add(Calendar.DATE, -1)
                        strTime = if (boundary.before(calendar)) {
                            "前天"
                        } else {
                            //其它日期
                            boundary[Calendar.DAY_OF_MONTH] = 1 //设置为1号
                            //月份从0开始，设为0即为一月
                            boundary.set(Calendar.MONTH, Calendar.JANUARY)
                            // Moving the boundary to 1 January of this year separates this year's
                            // older dates (short month-day form) from earlier years
                            // (FORMAT_TYPE_5).
                            if (boundary.before(calendar)) { //今年内
                                SimpleDateFormat("M月d日").format(date)
                            } else { //不是今年的
                                SimpleDateFormat(FORMAT_TYPE_5).format(date)
                            }
                        }
                    }
                }
            }
        }
        return strTime
    }

    /**
     * 根据时间戳转化成时间字符串
     * @param timestamp 时间戳(单位：毫秒)
     * @return 时间字符串(1、如果是本年,显示月日和时分, 2、超过本年则显示年月日和时分3、今天,显示为 时:分 4、昨天,显示为 昨天 时:分5、2到6天前,显示 星期 时:分)
     */
    fun getIMTimeString(timestamp: Long): String {
        var strTime = ""
        val weekDays = mutableListOf<String>("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
        try {
            val curDate = Calendar.getInstance()
            val inputDate = Calendar.getInstance()
            inputDate.timeInMillis = timestamp
            // Comparisons use calendar fields rather than elapsed time, so 23:59 yesterday and
            // 00:01 today count as one day apart.
            if (curDate[Calendar.YEAR] == inputDate[Calendar.YEAR]) { //当前年
                if (curDate[Calendar.MONTH] == inputDate[Calendar.MONTH]) { //当前月
                    // diff is a day-of-month difference inside the same month only. A message from
                    // the last day of the previous month takes the month-day form, and so does a
                    // negative diff from a later day this month.
                    val diff = curDate[Calendar.DATE] - inputDate[Calendar.DATE]
                    strTime = when (diff) {
                        0 -> getTime(timestamp, "HH:mm")//今天
                        1 -> "昨天 " + getTime(timestamp, "HH:mm")        //昨天
                        // DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the -1 index into weekDays.
                        2,3,4,5,6 -> weekDays[inputDate[Calendar.DAY_OF_WEEK] - 1] + " " + getTime(timestamp, "HH:mm")
                        else -> getTime(timestamp, "M月d日 HH:mm")  //同一年，7天前
                    }
                } else {
                    strTime = getTime(timestamp, "M月d日 HH:mm")  //同一年，不同月
                }
            } else {
                strTime = getTime(timestamp, "yyyy年M月d日 HH:mm")  //非当前年，显示完整时间
            }
        } catch (e: Exception) {
            // Any exception is logged, and the empty string set above is returned.
            LogUtil.e("getTimeString", e.message ?: "")
        }
        return strTime
    }

    /**
     * 根据毫秒数获取时间字符串
     * @param time 要转换的毫秒数
     * @param pattern 时间字符串格式
     * @return 时间字符串
     */
    fun getTime(time: Long, pattern: String?): String {
        return dateFormat(Date(time), pattern)
    }

    /**
     * 根据日期格式化日期
     * @param date Date 日期
     * @param pattern 要转换的格式
     * @return 根据格式拼接成的String字符串
     */
    fun dateFormat(date: Date?, pattern: String?): String {
        return SimpleDateFormat(pattern).format(date)
    }

    /**
     * 根据日期获取yyyy-MM-dd的格式的日期
     * @param year 年
     * @param month　月
     * @param day　日
     * @return yyyy-MM-dd的格式的日期
     */
    fun dateFormat(year: Int, month: Int, day: Int): String {
        val calendar: Calendar = Calendar.getInstance() //日历
        // month is zero-based as in Calendar, and out-of-range values roll over leniently, so
        // month 12 lands in January of the next year.
        calendar.set(year, month, day, 0, 0, 0)
        return getTime(calendar.timeInMillis, FORMAT_TYPE_1)
    }
}
