/*
 * Carries nullable user info, phone number and captcha values together.
 */
package com.module.module_lib_kotlin.http

class WxRequestBody {
    var weixin_user_info: WxUserInfo? = null
    var phone_number: String? = null
    var captcha: String? = null
}
