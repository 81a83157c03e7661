/*
 * Read-only account record with owner id, real name and creation time, all as nullable strings.
 */
package com.yr.dkf.domain

data class ZhifubaoBean(
    val account: String? = null,
    val create_time: String? = null,
    val id: String? = null,
    val real_name: String? = null,
    val user_id: String? = null
)
