/*
 * Sends the user to this app's page in a store. The package name is read back through
 * PackageManager and put into a market details URI. That URI is launched only if some activity
 * resolves it; otherwise a second web URI is tried the same way. A separate check decides from
 * Build.BRAND alone whether the device brand is in a fixed set.
 */
package com.module.module_lib_kotlin.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

object AppStoreUtils {

    //获取包名
    fun getPackageName(context: Context): String? {
        try {
            // 获取packagemanager的实例
            val packageManager = context.packageManager
            // 获取当前应用的包信息
            val packInfo = packageManager.getPackageInfo(context.packageName, 0)
            return packInfo.packageName
        } catch (e: PackageManager.NameNotFoundException) {}
        return null
    }

    fun jumpTOAppStore(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("market://details?id=" + getPackageName(context))
        val resolveInfo = intent.resolveActivity(context.packageManager)
        // resolveActivity guards startActivity, which would throw ActivityNotFoundException when
        // nothing handles the URI.
        if (resolveInfo != null) {
            context.startActivity(intent)
        } else {
            intent.data = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=" + getPackageName(context))
            // If neither URI resolves, nothing is launched and no error is reported.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }
    }

    fun checkHasAppStore(): Boolean {
        val deviceBrand = getDeviceBrand()
        if (deviceBrand == null) {
            return false
        } else when(deviceBrand) {
            "Huawei","xiaomi","OPPO","vivo","HONOR","Meizu","HUAWEI"-> {
                return true
            } else -> {
                return false
            }
        }
    }

    fun getDeviceBrand():String? {
        return Build.BRAND     //当前手机品牌
    }

}
