/*
 * One category node; its items field holds child nodes of the same type, so categories can form a
 * tree.
 */
package com.yr.dkf.domain

data class CategoryBean(
        var alias: String? = null,
        var create_time: String? = null,
        var id: String? = null,
        var items: MutableList<CategoryBean>? = null,
        var name: String? = null,
        var pid: String? = null,
        var sort: String? = null
)
