// Stand-in for quickpermissions-kotlin's Context.runWithPermissions (com.livinglifetechway.quickpermissions_kotlin);
// the library is not served by any registry. Own code written from PermissionsUtils: runs the
// callback at once when every permission is granted; otherwise asks the system through a headless
// fragment of the FragmentActivity behind the context and, after a refusal, hands a
// QuickPermissionsRequest to the options' permanentDeniedMethod or rationaleMethod.
package com.livinglifetechway.quickpermissions_kotlin

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest

private const val TAG = "QuickPermissions"

fun Context.runWithPermissions(
    vararg permissions: String,
    options: QuickPermissionsOptions = QuickPermissionsOptions(),
    callback: () -> Unit
) {
    val asked = arrayOf(*permissions)
    val missing = asked.filter { !isGranted(this, it) }
    if (missing.isEmpty()) {
        callback()
        return
    }
    val activity = findFragmentActivity(this)
    if (activity == null || activity.isFinishing) {
        // Nothing here can show the system's request: the missing permissions count as refused.
        Log.w(TAG, "no FragmentActivity to ask for $missing")
        val request = QuickPermissionsRequest(asked, missing.toTypedArray(), emptyArray(),
            onProceed = { if (asked.all { isGranted(this, it) }) callback() },
            onCancel = {},
            onOpenAppSettings = { openSettings(this) })
        options.rationaleMethod?.invoke(request)
        return
    }
    val fragment = PermissionRequestFragment()
    fragment.permissions = asked
    fragment.options = options
    fragment.callback = callback
    activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
}

private fun isGranted(context: Context, permission: String) =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

private fun findFragmentActivity(context: Context): FragmentActivity? {
    var current: Context? = context
    while (current is ContextWrapper) {
        if (current is FragmentActivity) return current
        current = current.baseContext
    }
    return null
}

private fun openSettings(context: Context) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    if (findFragmentActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/** Asks for the permissions once added, and removes itself when the request is over. */
internal class PermissionRequestFragment : Fragment() {
    var permissions: Array<String> = emptyArray()
    var options: QuickPermissionsOptions = QuickPermissionsOptions()
    var callback: (() -> Unit)? = null

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onAnswer() }

    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onBackFromSettings() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (callback == null) {
            // Recreated by the system after the activity was: the request and its callback are gone.
            finish()
            return
        }
        if (savedInstanceState == null) ask()
    }

    private fun missing() = permissions.filter { !isGranted(requireContext(), it) }

    private fun ask() {
        permissionLauncher.launch(missing().toTypedArray())
    }

    private fun onAnswer() {
        if (!isAdded) return
        val denied = missing()
        if (denied.isEmpty()) {
            succeed()
            return
        }
        // A refused permission the system no longer explains is one it will not ask about again.
        val permanentlyDenied = denied.filter { !shouldShowRequestPermissionRationale(it) }
        val request = QuickPermissionsRequest(permissions, denied.toTypedArray(), permanentlyDenied.toTypedArray(),
            onProceed = { if (isAdded) ask() },
            onCancel = { finish() },
            onOpenAppSettings = {
                if (isAdded) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().packageName, null))
                    settingsLauncher.launch(intent)
                }
            })
        val permanentMethod = options.permanentDeniedMethod
        val rationaleMethod = options.rationaleMethod
        when {
            options.handlePermanentlyDenied && permanentlyDenied.isNotEmpty() && permanentMethod != null ->
                permanentMethod(request)
            rationaleMethod != null -> rationaleMethod(request)
            else -> finish()
        }
    }

    private fun onBackFromSettings() {
        if (!isAdded) return
        if (missing().isEmpty()) succeed() else finish()
    }

    private fun succeed() {
        val done = callback
        finish()
        done?.invoke()
    }

    private fun finish() {
        callback = null
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
