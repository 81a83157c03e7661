package com.module.module_lib_kotlin.domain

/**
 * @Description: 响应状态码
 */
object ResponseCode {
    /**
     * 成功
     */
    var CODE_SUCCESS = "0"

    /**
     * 接口提示错误信息
     */
    var CODE_ERROR = "20000"

    /**
     * Token 无效
     */
    var CODE_TOKEN_INVALID = "1103"

    /**
     * Token 锁定
     */
    var CODE_TOKEN_LOCKING = "1101"

    /**
     * 无结果
     */
    var CODE_NOT_FIND = "20003"

    /**
     * 已经注册
     */
    var CODE_USER_REGISTERED = "20004"

    /**
     * HTTP 请求返回500
     */
    var CODE_SERVER_ERROR = "500"

    /**
     * 网络请求失败
     */
    val NETWORK_ERROR = "100000"

    /**
     * 解析数据失败
     */
    val PARSE_ERROR = "100800"

    /**
     * 网络错误
     */
    val BAD_NETWORK = "100700"

    /**
     * 连接错误
     */
    val CONNECT_ERROR = "100600"

    /**
     * 连接超时
     */
    val CONNECT_TIMEOUT = "100500"

    /**
     * 处理数据时，条件不满足抛出的异常
     */
    val NOT_TRUE_OVER = "100400"
}
