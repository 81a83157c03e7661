/*
 * Holds an order list together with totals stored as strings for income, orders and rebate, each
 * given as all and valid values.
 */
package com.yr.dkf.domain

class GroupOrderBean {
    var data: MutableList<OrderListBean>? = null
    /**
     * A list of date strings stored next to three string lists of values.
     */
    var date: MutableList<String>? = null
    var incomeAll: String? = null
    var incomeValid: String? = null
    var incomeValue: MutableList<String>? = null
    var orderAll: String? = null
    var orderValid: String? = null
    var orderValue: MutableList<String>? = null
    var rebateAll: String? = null
    var rebateValid: String? = null
    var rebateValue: MutableList<String>? = null
}
