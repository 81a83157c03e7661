/*
 * Holds one goods record for income: prices, rates, times and ids are nullable strings, and
 * is_free, is_settle and status are nullable integers with no conversion done here.
 */
package com.yr.dkf.ui.domain

/**
 * Every property is a var that defaults to null, so an instance can be built empty and filled
 * later; mutating one changes equals and hashCode.
 */
data class IncomeGoodsBean(
    var cos_ratio: String? = null,
    var commission: String? = null,
    var commission_rate: String? = null,
    var cover: String? = null,
    var create_time: String? = null,
    var douyin_service_fee: String? = null,
    var end_time: String? = null,
    var final_price: String? = null,
    var goods_id: String? = null,
    var goods_name: String? = null,
    var id: String? = null,
    var is_free: Int? = null,
    var is_settle: Int? = null,
    var order_sn: String? = null,
    var pay_price: String? = null,
    var pay_time: String? = null,
    var real_commission: String? = null,
    var rebate: String? = null,
    var rebate_price: String? = null,
    var rebate_rate: String? = null,
    var rebate_ratio: String? = null,
    var settle_time: String? = null,
    var status: Int? = null,
    var update_time: String? = null,
    var user_id: String? = null,
)
