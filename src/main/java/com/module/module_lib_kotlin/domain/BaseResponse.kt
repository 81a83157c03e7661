/*
 * Holds a server response envelope filled by Gson, which takes the payload from "data", "result"
 * or "rows" and the message from "msg" or "message". Each status check compares the string code
 * with the current value of a ResponseCode constant and returns false when code is null.
 */
package com.module.module_lib_kotlin.domain

import com.google.gson.annotations.SerializedName

/**
 * 响应实体
 *
 */
class BaseResponse<T> {
    var code: String? = null

    @SerializedName(value = "data", alternate = ["result", "rows"])
    var data: T? = null
    var total: String? = null

    @SerializedName(value = "msg", alternate = ["message"])
    var msg: String? = null
    var subCode: String? = null
    var subMsg: String? = null

    /**
     * @return 响应是否成功
     */
    val isSuccess: Boolean
        get() = if (code == null) {
            false
        } else ResponseCode.CODE_SUCCESS == code

    /**
     * @return 是否是登录失效
     */
    val isInvalid: Boolean
        get() = if (code == null) {
            false
        } else ResponseCode.CODE_TOKEN_INVALID == code

    /**
     * @return 是否是帐号被锁定
     */
    val isLocking: Boolean
        get() = if (code == null) {
            false
        } else ResponseCode.CODE_TOKEN_LOCKING == code

    /**
     * @returns true 表示接口提示无结果
     */
    val isNotFind: Boolean
        get() = if (code == null) {
            false
        } else ResponseCode.CODE_NOT_FIND == code

    /**
     * 返回true 表示 已经注册
     */
    val isRegistered: Boolean
        get() = if (code == null) {
            false
        } else ResponseCode.CODE_USER_REGISTERED == code

    /**
     * @return 是否是服务器错误
     */
    fun isServerError(): Boolean {
        // This follows the same null-to-false rule as the properties above, using let and elvis
        // instead of if.
        return code?.let {
            ResponseCode.CODE_SERVER_ERROR == it
        } ?: false
    }

    override fun toString(): String {
        // total is not included in this text.
        return "BaseResponse(code=$code, msg=$msg, subCode=$subCode, subMsg=$subMsg, data=$data)"
    }
}
