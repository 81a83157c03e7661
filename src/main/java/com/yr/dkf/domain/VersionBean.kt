/*
 * Wraps one nullable VersionInfo, so readers must null-check it before reaching the version
 * fields.
 */
package com.yr.dkf.domain

class VersionBean {
    var version: VersionInfo? = null
}
