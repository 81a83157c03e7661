/*
 * Holds one record: nullable string fields plus a nullable integer type, all defaulting to null.
 */
package com.yr.dkf.ui.domain

data class IncomeRecordBean(
    var balance: String? = null,
    var change: String? = null,
    var create_time: String? = null,
    var id: String? = null,
    var type: Int? = null,
    var user_id: String? = null,
)
