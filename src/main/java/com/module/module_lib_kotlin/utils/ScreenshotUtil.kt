/*
 * Captures a view or an activity window through the view drawing cache and saves it as a JPEG in
 * shared storage, showing toasts for the outcome. On Android Q and later the bitmap goes through a
 * MediaStore insert and an output stream. On M through P, and always from
 * saveScreenshotFromActivity, it is written to a file in the folder chosen by getDCIM, inserted
 * into MediaStore and announced with a media scan broadcast. Each caller enables the cache, reads
 * it, and disables or destroys it only after the bitmap has been used.
 */
package com.module.module_lib_kotlin.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object ScreenshotUtil {
    fun getCacheBitmapFromView(view: View): Bitmap? {
        view.setDrawingCacheEnabled(true)
        view.buildDrawingCache(true)
        val drawingCache = view.getDrawingCache()
        var bitmap: Bitmap? = null
        if (drawingCache != null) {
            // The cache bitmap is copied so the result stays usable after the cache is switched
            // off on the next line. When the cache is null, the cache is left enabled and the
            // toast below reports failure.
            bitmap = Bitmap.createBitmap(drawingCache)
            view.setDrawingCacheEnabled(false)
        } else {
            bitmap = null
        }
        if (bitmap == null) {
            ToastUtils.showCenter("生成图片失败")
        }
        return bitmap
    }

    fun saveScreenshotFromActivity(activity: Activity) {
        val decorView = activity.getWindow().getDecorView()
        decorView.setDrawingCacheEnabled(true)
        val drawingCache = decorView.getDrawingCache()
        // Saving happens before the cache is destroyed below, because the bitmap handed over is
        // the cache itself.
        if (drawingCache != null) saveImageToGallery(drawingCache, activity)
        else Toast.makeText(activity, "图片保存失败", Toast.LENGTH_SHORT).show()
        decorView.setDrawingCacheEnabled(false)
        decorView.destroyDrawingCache()
    }

    @Throws(IOException::class)
    fun saveScreenshotFromView(view: View, context: Activity): Boolean {
        var saved: Boolean
        view.setDrawingCacheEnabled(true)
        val drawingCache = view.getDrawingCache()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // In this branch the success or failure toast is shown here, whereas in the pre-Q
            // branch saveImageToGallery shows it.
            saved = drawingCache != null && saveBitmapAndroidQ(context, drawingCache)
            if (saved) {
                Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            saved = drawingCache != null && saveImageToGallery(drawingCache, context)
        } else {
            // Below API level M nothing is saved and false is returned.
            saved = false
        }
        view.setDrawingCacheEnabled(false)
        view.destroyDrawingCache()
        return saved
    }

    private fun saveImageToGallery(bmp: Bitmap, context: Activity): Boolean {
        // 首先保存图片
        var result = false
        val filePath = getDCIM()
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val dir = File(filePath)
        if (!dir.exists()) {
            dir.mkdir()
        }
        val imageFile = File(dir, fileName)
        try {
            val fos = FileOutputStream(imageFile)
            // Writes JPEG at quality 100. The success toast appears before the MediaStore insert,
            // and an exception from insertImage falls into the catch blocks below.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show()
            MediaStore.Images.Media.insertImage(
                context.getContentResolver(),
                imageFile.absolutePath,
                imageFile.name,
                null
            )
            result = true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show()
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show()
        }
        //通知系统更新图片
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(imageFile)
            )
        )
        // result becomes true only when the file write and insertImage both finished without an
        // exception. The scan broadcast above is sent in either case.
        return result
    }

    private fun getDCIM(): String {
        var filePath = ""
        // An empty path is returned when external storage is not mounted.
        if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
            return filePath
        } else {
            filePath = Environment.getExternalStorageDirectory().getPath() + "/dcim/camera"
            if (File(filePath).exists()) {
                return filePath
            }
            filePath = Environment.getExternalStorageDirectory().getPath() + "/dcim/Camera"
            if (File(filePath).exists()) {
                return filePath
            }
            // When neither lowercase dcim folder exists, DCIM/Camera is created, returning an
            // empty string if that fails. The path finally returned is still Pictures/, which is
            // created if missing.
            filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera"
            val file = File(filePath)
            if (!file.exists()) {
                val mkdirs = file.mkdirs()
                if (!mkdirs) {
                    return ""
                }
            }
            filePath = Environment.getExternalStorageDirectory().getPath() + "/Pictures/"
            if (File(filePath).exists()) {
                return filePath
            }
            File(filePath).mkdirs()
            return filePath
        }
    }

    @Throws(IOException::class)
    private fun saveBitmapAndroidQ(context: Context, bitmap: Bitmap): Boolean {
        val fileName = System.currentTimeMillis().toString()
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        val uri = context.getContentResolver()
            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        // A null uri means the MediaStore row could not be created.
        if (uri == null) {
            return false
        } else {
            // use closes the stream even if compress throws, and a null stream returns false from
            // inside the block.
            context.getContentResolver().openOutputStream((uri)).use { outputStream ->
                if (outputStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                } else {
                    return false
                }
            }
        }
        // Reached only when a row was inserted and the bitmap was passed to compress on its
        // stream.
        return true
    }

    /**
     * Request code handed to requestPermissions and echoed back to the activity's permission
     * result callback.
     */
    private val REQUEST_EXTERNAL_STORAGE = 1

    /**
     * 存储读写权限
     */
    private val PERMISSIONS_STORAGE = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )

    /**
     * 如果没有权限，向用户申请使用权限
     */
    private fun verifyPermissions(activity: Activity) {
        //检测是否有写的权限
        val permission = ActivityCompat.checkSelfPermission(
            activity,
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        // Only the write permission is checked, but when it is missing both read and write are
        // requested together.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 没有写的权限，去申请写的权限，会弹出对话框
            ActivityCompat.requestPermissions(
                activity,
                PERMISSIONS_STORAGE,
                REQUEST_EXTERNAL_STORAGE
            )
        }
    }
}
