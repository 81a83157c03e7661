/*
 * Sets up app-wide services at startup and keeps a process-wide list of live activities, which the
 * rest of the app can query or use to close activities. onCreate turns on debug logging,
 * initialises the context and preference helpers, installs MultiDex and registers a lifecycle
 * callback. That callback adds each activity to the shared list when it is created and removes it
 * when it is destroyed. It also counts started activities to log when the app comes to the
 * foreground. The public helpers read or finish entries in that list, treating the last entry as
 * the current activity.
 */
package com.module.module_lib_kotlin.global

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.multidex.MultiDex
import com.module.module_lib_kotlin.base.BaseFragmentActivityKotlin
import com.module.module_lib_kotlin.http.SpUtil
import com.module.module_lib_kotlin.utils.ContextUtil
import com.module.module_lib_kotlin.utils.LogUtil
import java.util.Collections
import java.util.LinkedList

open class BaseApplication : Application() {
    companion object {
        /**
         * Held in the companion, so every BaseApplication instance shares one list, in creation
         * order with the newest last; the synchronized wrapper guards single calls, not the loops
         * below.
         */
        private val mActivitys = Collections.synchronizedList(LinkedList<Activity?>())
    }

    override fun onCreate() {
        super.onCreate()

        LogUtil.isDebug = true//设置log开关

        ContextUtil.initContext(this)

        SpUtil.init(this)

        MultiDex.install(this)

        registerActivityListener()
    }

    private fun registerActivityListener() {
        // registerActivityLifecycleCallbacks exists only from API 14, so on older systems nothing
        // is ever pushed and the list stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            this.registerActivityLifecycleCallbacks(StatisticActivityLifecycleCallback())
        }
    }

    inner class StatisticActivityLifecycleCallback : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            pushActivity(activity)
        }

        /**
         * Set on stop when the activity is being recreated for a configuration change, so the
         * start that follows is not taken as a return from the background.
         */
        private var isChangingConfiguration = false
        // foregroundActivities=0 初始化
        // foregroundActivities>0 可见
        // foregroundActivities 依次有
        // 2 3 2
        // 2 3 2 1
        // 2 3 2 1 0 退到桌面
        private var foregroundActivities = 0

        // 开始前
        override fun onActivityStarted(activity: Activity) {
            // Rotation example: stop takes the count from 1 to 0 and sets the flag; the recreated
            // activity's start takes it back to 1, but the flag suppresses the log, and the flag
            // is then cleared.
            if (++foregroundActivities == 1 && !isChangingConfiguration) {
                // 程序从后台切换到前台
                LogUtil.e("application enter foreground")
            }
            isChangingConfiguration = false
        }

        // 消失前
        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            --foregroundActivities
            // Read on every stop, so the flag always reflects the most recent stopped activity.
            isChangingConfiguration = activity.isChangingConfigurations
        }

        override fun onActivityResumed(activity: Activity) {
        }

        // 保存前
        override fun onActivitySaveInstanceState(activity: Activity,
                                                 outState: Bundle) {
        }

        // 销毁后
        override fun onActivityDestroyed(activity: Activity) {
            // Activities already taken out by the finish helpers, which clear or rebuild the list
            // themselves, are skipped here.
            if (mActivitys.contains(activity)) {
                popActivity(activity)
            }
        }
    }

    /**
     * 将Activity添加到任务栈中
     *
     * @param activity 新创建的activity
     */
    fun pushActivity(activity: Activity) {
        mActivitys.add(activity)
        LogUtil.e("activityList:size:" + mActivitys.size + ",add:" + activity.localClassName)
    }
    /**
     * pop activity
     *
     * @param activity 将要销毁的activity
     */
    fun popActivity(activity: Activity?) {
        // remove drops only the first equal entry; a null argument removes a null entry if one
        // exists.
        mActivitys.remove(activity)
        LogUtil.e("activityList:size:" + mActivitys.size)
    }

    /**
     * 返回当前activity的List
     */
    val activityList: List<Activity?>
        get() = mActivitys

    /**
     * 获取当前
     */
    fun currentActivity() = if (mActivitys.isNotEmpty()) mActivitys[mActivitys.size - 1] else null

    /**
     * 结束指定activity
     *
     * @param activity finish == popActivity + activity.finish()
     */
    fun finishActivity(activity: Activity?) {
        // With an empty list the activity is not finished either, even though it was passed in.
        if (mActivitys.isNotEmpty() && activity != null) {
            mActivitys.remove(activity)
            activity.finish()
        }
    }

    /**
     * 结束指定activity
     *
     * @param activityName 要结束的activity的localClassName
     */
    fun finishActivity(activityName: String) {
        if (mActivitys.isNotEmpty()) {
            // Rebuilds the list from the entries to keep rather than removing while iterating;
            // every entry whose localClassName matches is finished, so duplicates of one screen
            // all close.
            val tMActivitys: LinkedList<Activity?> = LinkedList()
            for (activity in mActivitys) {
                if (activityName == activity?.localClassName) {
                    activity?.finish()
                } else {
                    tMActivitys.add(activity)
                }
            }
            mActivitys.clear()
            mActivitys.addAll(tMActivitys)
        }
    }

    /**
     * 结束所有activity
     */
    fun finishAllActivity() {
        // The list is cleared straight after, so later onActivityDestroyed calls find nothing to
        // pop.
        for (activity in mActivitys) {
            activity?.finish()
        }
        mActivitys.clear()
    }

    /**
     * 结束除指定activity外的所有activity
     */
    fun finishAllActivity(mActivity: Activity) {
        LogUtil.e("------$mActivity")
        for (activity in mActivitys) {
            LogUtil.e("$activity--------")
            // Compared by identity; afterwards the list holds only mActivity, even if it was not
            // in the list before.
            if (mActivity !== activity && activity != null) {
                activity?.finish()
            }
        }
        mActivitys.clear()
        mActivitys.add(mActivity)
    }

    /**
     * 根据名字删除其他的activity
     */
    fun finishAllActivity(activityName: String) {
        if (mActivitys.isNotEmpty()) {
            val tMActivitys: LinkedList<Activity?> = LinkedList()
            var activity: Activity? = null
            // Only the last entry whose localClassName matches is kept in the list; every
            // non-matching one is finished.
            for (tActivity in mActivitys) {
                if (activityName == tActivity?.localClassName) {
                    activity = tActivity
                } else {
                    tActivity?.finish()
                }
            }
            mActivitys.clear()
            mActivitys.add(activity)
        }
    }

    /**
     * 结束除登录页和主页外的所有activity
     */
    fun loginFinishActivity(loginActivity: Activity, mainActivity: Activity) {
        LogUtil.e("------$loginActivity")
        for (activity in mActivitys) {
            LogUtil.e(activity.toString() + "--------")
            // Both screens survive by identity, and the rebuilt list is exactly login then main,
            // so currentActivity returns mainActivity.
            if (loginActivity !== activity && mainActivity !== activity && activity != null) {
                activity.finish()
            }
        }
        mActivitys.clear()
        mActivitys.add(loginActivity)
        mActivitys.add(mainActivity)
    }

    /**
     * 判断currentApp是否在前台
     */
    fun hasActivityIsForegroud(): Boolean {
        var canshu = false
        for (mActivity in mActivitys) {
            // Only BaseFragmentActivityKotlin instances are checked; other activity types never
            // make this return true.
            if (mActivity != null && mActivity is BaseFragmentActivityKotlin<*>) {
                if (mActivity.getIsForegroud()) {
                    canshu = true
                    break
                }
            }
        }
        return canshu
    }

    /**
     * 当前栈中是否有需要打开的activity
     */
    fun isLaunchedActivity(clazz: Class<*>): Boolean {
        if (mActivitys.isNotEmpty()) {
            for (mActivity in mActivitys) {
                LogUtil.e("clazz==" + clazz.getCanonicalName() + "," + mActivity?.getLocalClassName())
                // Canonical names must match exactly, so a subclass of clazz in the list does not
                // count.
                if (clazz.getCanonicalName() == mActivity?.javaClass?.canonicalName) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 当前栈中是否有需要打开的activity
     */
    fun hasActivity(activityName: String): Boolean {
        if (mActivitys.isNotEmpty()) {
            for (mActivity in mActivitys) {
                // Matches on localClassName, which is the class name relative to the app package.
                if (activityName == mActivity?.localClassName) {
                    return true
                }
            }
        }
        return false
    }
}
