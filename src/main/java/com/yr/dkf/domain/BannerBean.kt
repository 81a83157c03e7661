/*
 * One banner entry: the image is at link and a tap opens jump_link, and every field is a nullable
 * string.
 */
package com.yr.dkf.domain

data class BannerBean(
        var create_time: String? = null,
        var id: String? = null,
        /**跳转地址*/
        var jump_link: String? = null,
        /**图片地址*/
        var link: String? = null,
        var sort: String? = null,

        var status: String? = null,
        var title: String? = null,
        var type: String? = null
)
