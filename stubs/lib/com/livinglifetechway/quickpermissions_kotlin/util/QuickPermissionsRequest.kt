// Stand-in for quickpermissions-kotlin's pending request (com.livinglifetechway.quickpermissions_kotlin.util);
// the library is not served by any registry. Handed to the options' methods after a refusal: the
// permissions asked for, those refused, and the ways to go on.
package com.livinglifetechway.quickpermissions_kotlin.util

class QuickPermissionsRequest internal constructor(
    val permissions: Array<String>,
    val deniedPermissions: Array<String>,
    val permanentlyDeniedPermissions: Array<String>,
    private val onProceed: () -> Unit,
    private val onCancel: () -> Unit,
    private val onOpenAppSettings: () -> Unit
) {
    /** Asks the system again for the refused permissions. */
    fun proceed() = onProceed()

    /** Gives up; the callback does not run. */
    fun cancel() = onCancel()

    /** Opens the app's system settings page; on return the callback runs if everything is granted by then. */
    fun openAppSettings() = onOpenAppSettings()
}
