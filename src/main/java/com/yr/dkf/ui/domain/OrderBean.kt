/*
 * Holds one order record read from JSON with Gson, keeping goods, shop, buyer, payment, rebate and
 * commission values as nullable strings.
 */
package com.yr.dkf.ui.domain

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class gets a no-argument constructor and keys absent from
 * the JSON leave fields null, or 0 for is_free and status; amounts stay text until parsed.
 */
data class OrderBean(
    var goods_cover: String? = null,
    @SerializedName(value = "goods_name", alternate = ["goods_title"]) // 同时兼容两个字段名
    var goods_name: String? = null,

    var is_free: Int = 0,
    var order_sn: String? = null,
    var pay_price: String? = null,
    var pay_time: String? = null,
    var rebate_price: String? = null,
    var income: String? = null,
    var shop_image: String? = null,
    var shop_name: String? = null,
    var status: Int = 0,
    var commission: String? = null,
    var commission_rate: String? = null,
    var douyin_service_fee: String? = null,
    var goods_id: String? = null,
    var real_commission: String? = null,
    var rebate_rate: String? = null,
    var settle_time: String? = null,
    var nickname: String? = null,
    var user_avatar: String? = null,
    var user_id: String? = null
)
