/*
 * Requests runtime permissions through the quickpermissions runWithPermissions extension and runs
 * a callback once they are granted. Each request gets a QuickPermissionsOptions built by
 * initOptions. Its rationale and permanently-denied hooks show non-cancelable AlertDialogs, and
 * the buttons on those dialogs decide whether the library retries, cancels or opens the app
 * settings. The overload with a failure callback wraps the same hooks so that the caller is told
 * before the dialog appears. Dialog messages list the affected permissions through getMsgString
 * and getString.
 */
package com.module.module_lib_kotlin.utils

import android.content.Context
import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest

//权限工具类
object PermissionsUtils {
    fun requestPermiss(context: Context, permissions:Array<String>, callback:()->Unit) {
        // The array is spread into the library's vararg parameter; with no failure callback, a
        // denial only produces the dialogs below.
        context.runWithPermissions(*permissions, options = initOptions(context),callback = callback)
    }

    fun requestPermiss(context: Context, permissions:Array<String>, successCallback: () -> Unit, failedCallback:()->Unit) {
        // successCallback becomes the library's grant callback, while failedCallback is folded
        // into the options instead.
        context.runWithPermissions(*permissions, options = initOptions(context,failedCallback),callback = successCallback)
    }

    //初始化权限参数
    private fun initOptions(context: Context): QuickPermissionsOptions {
        val options = QuickPermissionsOptions()
        //点击权限申请被拒绝时 回调方法
        options.rationaleMethod = { rationaleCallback(context,it) }
        options.handlePermanentlyDenied = true
        options.permanentDeniedMethod = { permissionsPermanentlyDenied(context,it) }
        return options
    }

    /**
     * failedCallback runs on both the rationale path and the permanently-denied path, so a single
     * request can call it more than once if the user retries and is then permanently denied.
     */
    private fun initOptions(context: Context,failedCallback: () -> Unit): QuickPermissionsOptions {
        val options = QuickPermissionsOptions()
        //点击权限申请被拒绝时 回调方法
        options.rationaleMethod = {
            failedCallback()
            rationaleCallback(context,it)
        }
        options.handlePermanentlyDenied = true
        options.permanentDeniedMethod = {
            failedCallback()
            permissionsPermanentlyDenied(context,it)
        }
        return options
    }
    private fun rationaleCallback(context: Context, req:QuickPermissionsRequest) {
        //权限请求失败时调用, 用户点击拒绝权限
        val dialog = AlertDialog.Builder(context)
            .setTitle("权限被拒绝")
            .setMessage("" +
                    "应用需要以下权限：\n${getMsgString(req.deniedPermissions)}" +
                    "否则您将不能正常使用，是否允许重新申请权限")
            .setPositiveButton("允许") { dialog, which -> req.proceed() }
            .setNegativeButton("取消") { dialog, which -> req.cancel() }
            .setCancelable(false)
            .show()

        // getButton is called only after show(), because an AlertDialog creates its buttons when
        // it is shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED)
    }

    private fun permissionsPermanentlyDenied(context: Context, req:QuickPermissionsRequest) {
        //通常在这里打开app 设置页面
        val dialog = AlertDialog.Builder(context)
        .setTitle("权限被禁止")
        .setMessage(
            "以下权限已被禁止：\n${getMsgString(req.permanentlyDeniedPermissions)}" +
                    "不能正常使用应用，是否去设置页面打开所需权限")
        .setPositiveButton("去设置") { dialog, which-> req.openAppSettings() }
        .setNegativeButton("取消",{ dialog, which-> req.cancel() })
        .setCancelable(false)
        .show()

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED)
    }


    private fun whenPermAreDenied(context: Context, req:QuickPermissionsRequest) {
        AlertDialog.Builder(context)
            .setTitle("权限被拒绝")
            .setMessage("有权限申请未能通过， \n${req.deniedPermissions.size}/${req.permissions.size} ")
            .setPositiveButton("确定", { dialogInterface, i -> })
            .setCancelable(false)
            .show()
    }

    /**
     * Null gives an empty string. Each permission, known or unknown, adds one line ending in a
     * newline, so the dialog text after it starts on its own line. For example, [CAMERA,
     * RECORD_AUDIO] gives two lines: the camera label and the generic fallback label.
     */
    private fun getMsgString(permissions: Array<String>?): String {
        var str = ""
        permissions?.forEach {
            str += this.getString(it) + "\n"
        }
        return str
    }

    private fun getString(perm: String): String {
        return when (perm) {
            android.Manifest.permission.READ_EXTERNAL_STORAGE -> ".获取读取权限"
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE -> ".获取存储权限"
            android.Manifest.permission.CAMERA -> ".获取相机权限"
            else -> ".相关权限"

        }
    }
}
