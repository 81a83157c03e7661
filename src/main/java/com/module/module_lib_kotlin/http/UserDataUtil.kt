/*
 * Reads and writes the logged-in user's token and profile through SpUtil's default file, so
 * SpUtil.init must run first.
 */
package com.module.module_lib_kotlin.http

import android.text.TextUtils

/**
 * 全局操作用户信息
 */
object UserDataUtil {

    // token是否失效
    fun isInvalidToken(): Boolean {
        // A missing token and an empty token both count as invalid.
        return TextUtils.isEmpty(SpUtil[SpUtil.SP_TOKEN, ""] as String?)
    }

    // 用户token
    fun token(): String? {
        return SpUtil[SpUtil.SP_TOKEN, ""] as String?
    }

    // 用户信息
    fun userInfo(): UserInfoBean? {
        return SpUtil[SpUtil.SP_USER_DATA, UserInfoBean()] as UserInfoBean?
    }

    fun putUser(userInfoBean: UserInfoBean?) {
        if (null != userInfoBean) {
            SpUtil.putUserData(userInfoBean)
        }
    }

    // 退出登录
    fun loginOut() {
        // Clears every key in the default file, not only the token and user.
        SpUtil.clear()
    }
}
