package com.module.module_lib_kotlin.http

/**
 * 微信用户资料 (as WeChat's user info answer names them). The app only carries it from the login
 * answer to the bind-phone request, so Gson writes back what it read.
 */
class WxUserInfo {
    var openid: String? = null
    var nickname: String? = null
    var sex: Int? = null //1 男, 2 女, 0 未知
    var language: String? = null
    var province: String? = null
    var city: String? = null
    var country: String? = null
    var headimgurl: String? = null
    var privilege: MutableList<String>? = null
    var unionid: String? = null
}
