/*
 * Holds one help entry with nullable fields, plus an isOpen flag that defaults to false.
 */
package com.yr.dkf.ui.domain

class HelpBean(
    var answer: String? = null,
    var cate_name: String? = null,
    var create_time: Any? = null,
    var id: Int? = null,
    var title: String? = null,

    var isOpen: Boolean = false
)
