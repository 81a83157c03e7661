/*
 * Turns text into a square QR code Bitmap with ZXing's QRCodeWriter, always using the UTF-8
 * character set and error correction level H. The createQRCode overloads chain down to one that
 * copies the BitMatrix row by row into a pixel array. createQRCodeWithLogo writes a scaled logo's
 * pixels directly into the centre of that array. createQRImage sizes the code from the activity's
 * display width and then draws a logo on top with addLogo. Level H gives the most error
 * correction, which matters where a logo covers the centre.
 */
package com.module.module_lib_kotlin.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.Log
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.util.HashMap
import java.util.Hashtable

/**
 * 二维码生成的工具类
 */
object QrCodeUtil {
    /**
     * Half the side of the square logo area, in pixels. createQRCodeWithLogo overwrites it with
     * size / 10 on every call, so its value depends on the last call made.
     */
    private var IMAGE_HALFWIDTH = 50
    fun createQRCode(text: String?): Bitmap? {
        // Defaults to a 500 x 500 pixel code.
        return createQRCode(text, 500)
    }

    fun createQRCode(
        text: String?,
        size: Int
    ): Bitmap? {
        Log.e("ARCODE", text ?: "")
        // Uses a quiet-zone margin of one module.
        return createQRCode(text, size, 1)
    }

    fun createQRCode(
        text: String?,
        size: Int,
        margin: Int
    ): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val hints: Hashtable<EncodeHintType, Any> = Hashtable()
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            hints[EncodeHintType.MARGIN] = margin
            val qrCodeWriter = QRCodeWriter()
            // If encoding fails, the WriterException is printed and the method returns null
            // instead of a bitmap.
            val matrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, size, size, hints)
            val pixels = IntArray(size * size)
            for (i in 0 until size) {
                for (j in 0 until size) {
                    // i is the row and j the column, so pixels is filled row by row to match
                    // setPixels with stride size. Set modules get -0x1000000 and unset ones get
                    // -0x1.
                    pixels[i * size + j] = if (matrix[j, i]) -0x1000000 else -0x1
                }
            }
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size)
        } catch (e: WriterException) {
            e.printStackTrace()
        }

        return bitmap
    }


    fun createQRCodeWithLogo(text: String?, logo: Bitmap?): Bitmap? {
        // logo is forced non-null here, so a null logo throws instead of returning null.
        return createQRCodeWithLogo(text, 500, logo!!)
    }

    fun createQRCodeWithLogo(
        text: String?,
        size: Int,
        logo: Bitmap
    ): Bitmap? {
        return try {
            // Worked example: size 500 gives IMAGE_HALFWIDTH 50, so the logo is scaled to about
            // 100 x 100 and fills the square strictly between 200 and 300 on each axis, around a
            // centre of 250.
            IMAGE_HALFWIDTH = size / 10
            //设置二维码的参数
            val hints: Hashtable<EncodeHintType, Any> = Hashtable()
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            hints[EncodeHintType.MARGIN] = 1 //边框距
            val writer = QRCodeWriter()
            //生成二维码矩阵信息
            val matrix = writer.encode(text, BarcodeFormat.QR_CODE, size, size, hints)
            //定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
            val width = matrix.width
            val height = matrix.height
            val halfW = width / 2
            val halfH = height / 2
            val m = Matrix()
            // Each axis is scaled on its own to 2 * IMAGE_HALFWIDTH pixels, so a non-square logo
            // is stretched rather than cropped.
            val sx: Float = 2 * IMAGE_HALFWIDTH.toFloat() / logo.width
            val sy: Float = 2 * IMAGE_HALFWIDTH.toFloat() / logo.height
            m.setScale(sx, sy) //设置缩放信息
            //将logo图片按martix设置的信息缩放
            val scaledLogo = Bitmap.createBitmap(
                logo, 0, 0, logo.width,
                logo.height, m, false
            )
            val pixels = IntArray(size * size)
            for (y in 0 until size) {
                for (x in 0 until size) {
                    // The offsets map the centre square onto the scaled logo. With halfW 250 and
                    // IMAGE_HALFWIDTH 50, x from 201 to 299 reads logo columns 1 to 99.
                    if (x > halfW - IMAGE_HALFWIDTH && x < halfW + IMAGE_HALFWIDTH
                        && y > halfH - IMAGE_HALFWIDTH && y < halfH + IMAGE_HALFWIDTH
                    ) {
                        //该位置用于存放图片信息
                        //记录图片每个像素信息
                        pixels[y * size + x] = scaledLogo.getPixel(
                            x - halfW + IMAGE_HALFWIDTH,
                            y - halfH + IMAGE_HALFWIDTH
                        )
                    } else {
                        // Outside the logo square, the QR matrix decides the pixel, just as in
                        // createQRCode.
                        if (matrix[x, y]) {
                            pixels[y * size + x] = -0x1000000
                        } else {
                            pixels[y * size + x] = -0x1
                        }
                    }
                }
            }
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size)
            bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 根据输入参数生成二维码Bitmap
     */
    fun createQRImage(context: Context, data: String?, logoBm: Bitmap?): Bitmap? {
        // Null or empty data returns null before any encoding starts.
        if (data == null || data == "") {
            return null
        }
        return try {
            // context must be an Activity. Otherwise the cast throws, the catch below handles it,
            // and the method returns null.
            val width = (context as Activity).windowManager.defaultDisplay.width
            // The code is three fifths of the display width, with integer division done first; for
            // example, 1080 gives 1080 / 5 * 3 = 648 pixels.
            val QR_WIDTH = width / 5 * 3
            val QR_HEIGHT: Int = QR_WIDTH

            // 配置参数
            val qrCodeWriter = QRCodeWriter()
            val hints: MutableMap<EncodeHintType, Any> = HashMap()
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            // 容错级别
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            // 设置空白边距的宽度
            hints[EncodeHintType.MARGIN] = 1
            // 生成二维码
            val matrix =
                qrCodeWriter.encode(data, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints)
            // 二维码转为一维数组，（由于一维能表示二维，所以宽*高的一维数组表示的是一个Matrix）
            val pixels = IntArray(QR_WIDTH * QR_HEIGHT)
            for (y in 0 until QR_HEIGHT) {
                for (x in 0 until QR_WIDTH) {
                    // matrix.get(x,y)获取当前点的二维矩阵(含有的是bool值,是否需要转为黑点)
                    if (matrix[x, y]) {
                        pixels[y * QR_WIDTH + x] = -0x1000000
                    } else {
                        pixels[y * QR_WIDTH + x] = -0x1
                    }
                }
            }
            // 生成二维码图片
            var bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT)

            // 为二维码添加logo图标
            if (logoBm != null) {
                // The logo is drawn over the finished bitmap, unlike createQRCodeWithLogo, which
                // replaces pixels.
                bitmap = addLogo(bitmap, logoBm)
            }
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 在二维码中间添加Logo图案
     */
    private fun addLogo(src: Bitmap?, logo: Bitmap?): Bitmap? {
        if (src == null) {
            return null
        }

        if (logo == null) {
            return src
        }

        //获取图片的宽高
        val srcWidth = src.width
        val srcHeight = src.height
        val logoWidth = logo.width
        val logoHeight = logo.height
        // A zero-sized source gives null, while a zero-sized logo leaves the source unchanged.
        if (srcWidth == 0 || srcHeight == 0) {
            return null
        }

        if (logoWidth == 0 || logoHeight == 0) {
            return src
        }

        //logo大小为二维码整体宽度的1/5
        val scaleFactor = srcWidth * 1.0f / 5 / logoWidth
        var bitmap: Bitmap? = null
        try {
            bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawBitmap(src, 0f, 0f, null)
            // The scale pivots on the bitmap's middle, and the logo is drawn centred in unscaled
            // coordinates, so its centre still lands on the code's centre after shrinking.
            canvas.scale(scaleFactor, scaleFactor, (srcWidth / 2).toFloat(), (srcHeight / 2).toFloat())
            canvas.drawBitmap(logo, ((srcWidth - logoWidth) / 2).toFloat(), ((srcHeight - logoHeight) / 2).toFloat(), null)
            canvas.save()
        } catch (e: Exception) {
            // Any drawing failure gives null rather than the code without a logo.
            bitmap = null
            e.stackTrace
        }

        return bitmap
    }
}
