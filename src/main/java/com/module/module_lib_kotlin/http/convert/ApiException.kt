package com.module.module_lib_kotlin.http.convert

import com.module.module_lib_kotlin.domain.ResponseCode

/**
 * 接口返回的错误: the envelope's code was not success. errorCode carries that code (a missing
 * envelope or code counts as a parse error) and message the server's msg, never null, so the
 * subscribers can show it as it is.
 */
class ApiException(code: String?, msg: String?) : RuntimeException(msg ?: "") {
    val errorCode: String = code ?: ResponseCode.PARSE_ERROR
}
