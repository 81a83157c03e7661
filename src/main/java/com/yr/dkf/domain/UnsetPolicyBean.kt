/*
 * Wraps a nullable list of text lines, which stays null until something assigns it.
 */
package com.yr.dkf.domain

class UnsetPolicyBean {
    var text: List<String>? = null
}
