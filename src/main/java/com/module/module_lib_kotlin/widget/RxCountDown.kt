/*
 * Builds RxJava streams for per-second countdowns and an endless periodic counter. Each stream
 * does its work on the io scheduler and delivers values on the Android main thread.
 */
package com.module.module_lib_kotlin.widget

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 *   计时工具类
 */
object RxCountDown {

    /*
     * time 倒计时总数
     * */
    fun countdown(time: Int): Observable<Int> {
        var elTime = 0
        // A total of zero or less is clamped to 0, which emits a single 0 at once and then
        // completes.
        if (time > 0) {
            elTime = time
        }
        // Ticks start with no delay, and take(elTime + 1) keeps the final 0: time 3 emits 3, 2, 1,
        // 0 at 0 to 3 seconds.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(elTime + 1L)  // 计时
                .map {increaseTime ->
                    elTime - increaseTime.toInt()
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 处理事件调度器
    }

    /*
    * time 倒计时总数  单位为毫秒
    * */
    fun countdown(time: Long): Observable<Long> {
        var elTime = 0L
        if (time > 0) {
            elTime = time
        }
        return Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .take(elTime/1000 + 1)  // 计时
                .map {increaseTime ->
                    elTime - increaseTime * 1000
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 处理事件调度器
    }


    /**
     * Flowable形式的定时器
     * @param period 时间间隔 毫秒
     * */
    fun timerTask(period : Long? = 1000): Flowable<Long> {
        // A null period falls back to 1000 ms. The first value arrives after one period, and the
        // stream never completes on its own.
        return Flowable.interval(period?: 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
