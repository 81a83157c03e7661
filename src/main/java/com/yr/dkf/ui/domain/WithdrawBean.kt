package com.yr.dkf.ui.domain

/**
 * All fields default to null; status is "0" (审核中), "1" (已完成) or "2" (失败).
 */
data class WithdrawBean(
    var money: String? = null,
    var create_time: String? = null,
    var status: String? = null
)
