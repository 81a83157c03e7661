package com.yr.dkf.ui.domain

/**
 * id defaults to "" so it can be passed straight to the detail request; the other fields stay
 * strings as received and may be null. location is only filled by the detail request.
 */
data class GoodsBean(
    var id: String = "",
    var title: String? = null,
    var cover: String? = null,
    var price: String? = null, //原价
    var buy_price: String? = null, //优惠券后价格
    var rebate_price: String? = null, //返利金额
    var rebate_rate: String? = null,
    var sales: String? = null,
    var location: String? = null //商品详情跳转地址
)
