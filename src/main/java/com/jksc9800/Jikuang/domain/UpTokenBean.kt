package com.jksc9800.Jikuang.domain

/**
 * 七牛上传凭证
 */
class UpTokenBean {
    var token: String? = null
}
