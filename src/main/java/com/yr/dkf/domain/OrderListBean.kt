/*
 * Read-only per-date values with start and end strings; every field is nullable and defaults to
 * null.
 */
package com.yr.dkf.domain

data class OrderListBean(
    val date: String? = null,
    val end: String? = null,
    val incomeValue: String? = null,
    val orderValue: String? = null,
    val rebateValue: String? = null,
    val start: String? = null
)
