/*
 * Wraps android.util.Log behind one isDebug switch that starts false, so every call is dropped
 * until a caller sets it to true. The one-argument forms log under a fixed tag. The constructor
 * throws, so only the companion functions are usable.
 */
package com.module.module_lib_kotlin.utils

import android.util.Log

class LogUtil private constructor() {
    companion object {

        private val TAG = "yms"
        var isDebug = false

        fun i(msg: String) {
            if (isDebug)
                Log.i(TAG, msg)
        }

        fun d(msg: String) {
            if (isDebug)
                Log.d(TAG, msg)
        }

        fun e(msg: String) {
            if (isDebug)
                Log.e(TAG, msg)
        }

        fun v(msg: String) {
            if (isDebug)
                Log.v(TAG, msg)
        }

        fun i(tag: String, msg: String) {
            if (isDebug)
                Log.i(tag, msg)
        }

        fun d(tag: String, msg: String) {
            if (isDebug)
                Log.d(tag, msg)
        }

        fun e(tag: String, msg: String) {
            if (isDebug) {
                //一个E的tag，放不完全部字符串，按2000分段打印，tag后拼接段序号，最多打印100段
                val max_str_length = 2000
                val length = msg.length
                var start = 0
                var end = max_str_length
                // A 4500-character message logs characters 0–2000 as tag0, 2000–4000 as tag1 and
                // the last 500 as tag2. A message of exactly 2000 characters goes out whole as
                // tag0. Anything past 100 chunks (200000 characters) is dropped.
                for (i in 0..99) {
                    if (length > end) {
                        Log.e(tag + i, msg.substring(start, end))
                        start = end
                        end += max_str_length
                    } else {
                        //剩余部分
                        Log.e(tag + i, msg.substring(start, length))
                        break
                    }
                }
            }
        }

        fun v(tag: String?, msg: String?) {
            if (isDebug)
                Log.v(tag, msg ?: "")
        }
    }

    init {
        throw UnsupportedOperationException("cannot be instantiated")
    }
}
