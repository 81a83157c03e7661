package com.yr.dkf.domain

import com.yr.dkf.http.PageBean
import com.yr.dkf.ui.domain.GoodsBean

/**
 * A search answers with either one product (id, title, cover ...) or one page of a list (rows,
 * page); the fields of the other form stay null.
 */
data class SearchResultBean(
    var id: String? = null,
    var title: String? = null,
    var cover: String? = null,
    var sales: String? = null,
    var price: String? = null,
    var buy_price: String? = null,
    var rebate_price: String? = null,
    var rows: MutableList<GoodsBean>? = null,
    var page: PageBean? = null
)
