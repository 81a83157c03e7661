/*
 * Holds the home screen's category tree, banner entries and notices.
 */
package com.yr.dkf.domain

class HomeIndexBean {
    var category: MutableList<CategoryBean>? = null
    var info: MutableList<BannerBean>? = null
    var notice: MutableList<NoticeBean>? = null
}
