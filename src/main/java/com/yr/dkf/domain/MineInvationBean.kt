/*
 * Snake_case fields hold the invite code, link, QR code and rebate values; each is nullable and
 * null by default.
 */
package com.yr.dkf.domain

data class MineInvationBean(
    var commission_rate: String? = null,
    var invite_code: String? = null,
    var invite_count: String? = null,
    var rebate: String? = null,
    var invite_url: String? = null,
    var qrcode: String? = null
)
