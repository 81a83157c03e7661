// Stand-in for quickpermissions-kotlin's options (com.livinglifetechway.quickpermissions_kotlin.util);
// the library is not served by any registry. What runWithPermissions does when permissions are refused.
package com.livinglifetechway.quickpermissions_kotlin.util

class QuickPermissionsOptions {
    /** When true, refusals the system will not ask about again go to permanentDeniedMethod. */
    var handlePermanentlyDenied: Boolean = true

    /** Called after the user refused some permissions; the request waits for proceed() or cancel(). */
    var rationaleMethod: ((QuickPermissionsRequest) -> Unit)? = null

    /** Called for refusals the system will not ask about again; usually leads to openAppSettings(). */
    var permanentDeniedMethod: ((QuickPermissionsRequest) -> Unit)? = null
}
