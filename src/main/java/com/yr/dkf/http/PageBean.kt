package com.yr.dkf.http

class PageBean {
    var current //当前页面
            = 0
    var last //最后一页
            = 0
    var next //下一页
            = 0
    var prev //上一页
            = 0
    var size//当前页数量
            = 0
    var total //总记录数
            = 0
}
