/*
 * Version data kept as mutable nullable strings, with a build value beside the version number and
 * download link.
 */
package com.yr.dkf.domain

class VersionInfo {
    var version: String? = null// 当前版本号
    var build: String? = null
    var download_url: String? = null// 下载链接
}
