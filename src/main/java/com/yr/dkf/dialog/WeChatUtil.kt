/*
 * Helpers for building the payload and the transaction string of a share call.
 */
package com.yr.dkf.dialog

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object WeChatUtil  {

    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG output is lossless, so the quality value 100 has no effect here.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * For "img" this gives "img" directly followed by the current millisecond count; for null it
     * gives only that count.
     */
    fun buildTransaction(type: String?): String {
        return if (type == null) {
            System.currentTimeMillis().toString()
        } else {
            type + System.currentTimeMillis()
        }
    }
}
