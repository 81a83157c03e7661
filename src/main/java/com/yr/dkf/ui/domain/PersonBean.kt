/*
 * Holds a user's basic profile, every field a nullable string defaulting to null.
 */
package com.yr.dkf.ui.domain

data class PersonBean(
  var  avatar: String? = null,
  var create_time: String? = null,
  var id: String? = null,
  var nickname: String? = null,
  var phone_number: String? = null
)
