/*
 * A notice record whose fields, including id, status and type, are all nullable strings that
 * default to null.
 */
package com.yr.dkf.domain

data class NoticeBean(
    var content: String? = null,
    var create_time: String? = null,
    var id: String? = null,
    var name: String? = null,
    var status: String? = null,
    var type: String? = null
)
