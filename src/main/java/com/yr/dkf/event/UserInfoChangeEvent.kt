/*
 * Declares an empty class that carries no data, only its type.
 */
package com.yr.dkf.event

class UserInfoChangeEvent {
}
