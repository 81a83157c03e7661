package com.module.module_lib_kotlin.http

/**
 * 用户信息, stored whole (as Gson JSON) by SpUtil. Money, counts and times stay strings as
 * received (times are unix seconds); bind_status 1 means WeChat is bound.
 */
class UserInfoBean {
    var token: String? = null
    var bind_status: Int? = null //1 已绑定微信
    var phone_number: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var balance: String? = null //余额
    var rebate: String? = null //累计返利
    var create_time: String? = null
    var weixin_app_openid: String? = null
    var wx_avatar: String? = null
    var wx_nickname: String? = null
    var wx_create_time: String? = null
    var weixin_user_info: WxUserInfo? = null //微信授权的用户资料, 绑定手机号时原样提交
}
