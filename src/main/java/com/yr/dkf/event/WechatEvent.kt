/*
 * Holds one mutable, nullable code string as the event's only payload.
 */
package com.yr.dkf.event

class WechatEvent (var code: String?)
