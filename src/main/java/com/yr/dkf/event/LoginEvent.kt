/*
 * Wraps one mutable flag telling whether the user is logged in.
 */
package com.yr.dkf.event

class LoginEvent(var isLogin:Boolean)
