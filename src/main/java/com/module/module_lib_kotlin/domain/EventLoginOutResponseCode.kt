/*
 * Declares a class with no members, so its instances carry no data.
 */
package com.module.module_lib_kotlin.domain

class EventLoginOutResponseCode
