/*
 * Holds invite statistics such as income, counts and rebate as nullable strings, all defaulting to
 * null, so numbers stay unparsed text.
 */
package com.yr.dkf.domain

data class InviteInfoBean(
    var income: String? = null,
    var inviteCount: String? = null,
    var monthNewCount: String? = null,
    var orderCount: String? = null,
    var rebatePrice: String? = null,
    var todayNewCount: String? = null,
    var yesterdayNewCount: String? = null
)
