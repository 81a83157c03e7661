package com.module.module_lib_kotlin.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build

/**
 * 剪切板工具
 */
object ClipBoardUtil {

    /**
     * 获取剪切板的文字内容, 没有内容(或无法读取)时返回 null
     */
    fun getClipeBoardContent(context: Context?): String? {
        val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            ?: return null
        return try {
            if (!manager.hasPrimaryClip()) return null
            val clip = manager.primaryClip ?: return null
            if (clip.itemCount <= 0) return null
            val text = clip.getItemAt(0).coerceToText(context)?.toString()
            if (text.isNullOrEmpty()) null else text
        } catch (e: Exception) {
            // Reading the clipboard may be refused (e.g. while the app is in the background).
            LogUtil.e("读取剪切板失败:$e")
            null
        }
    }

    /**
     * 清空剪切板
     */
    fun clearClipBoard(context: Context?) {
        val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            ?: return
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                manager.clearPrimaryClip()
            } else {
                manager.setPrimaryClip(ClipData.newPlainText("", ""))
            }
        } catch (e: Exception) {
            LogUtil.e("清空剪切板失败:$e")
        }
    }
}
