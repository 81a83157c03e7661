package com.yr.dkf.http

/**
 * 分页列表数据: page 为分页信息, rows 为当前页的数据, balance 为部分列表额外返回的金额/次数等
 */
class ListPageBean<T> {
    var page: PageBean? = null //分页信息
    var rows: MutableList<T>? = null //当前页数据
    var balance: String? = null //余额(部分接口返回)
}
