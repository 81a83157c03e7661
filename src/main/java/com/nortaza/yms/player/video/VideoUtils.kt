/*
 * Puts a frame of a video into an ImageView in one of two ways. The first overload pulls a frame
 * synchronously with MediaMetadataRetriever on the calling thread. The second hands the work to
 * Glide's video decoder, which loads the frame asynchronously and applies a pass-through
 * transformation.
 */
package com.nortaza.yms.player.video

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import com.module.module_lib_kotlin.utils.LogUtil
import java.io.IOException
import java.security.MessageDigest

object VideoUtils {
    /**
     * 加载视频首帧图
     */
    @Throws(IOException::class)
    fun loadVideoScreenshot(videoUrl: String, imageView: ImageView) {
        // Any failure while setting the source or reading the frame is only logged. In that case
        // bitmap stays null and the ImageView is given null, which clears its image. The retriever
        // is released in every case.
        val media = MediaMetadataRetriever()
        var bitmap: Bitmap? = null
        try {
            media.setDataSource(videoUrl, HashMap<String, String>())
            bitmap = media.frameAtTime
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        } finally {
            media.release()
        }
        imageView.setImageBitmap(bitmap)
    }

    /**
     * 加载视频首帧图
     */
    fun loadVideoScreenshot(context: Context, videoUrl: String, imageView: ImageView) {
        // 取第1秒（单位微秒）处最接近的一帧
        val options = RequestOptions.frameOf(1000000L)
        // OPTION_CLOSEST asks for the frame nearest the 1,000,000 µs point, rather than a nearby
        // sync frame.
        options[VideoDecoder.FRAME_OPTION] = MediaMetadataRetriever.OPTION_CLOSEST
        // The transformation leaves the bitmap unchanged. Its cache key is the package name plus a
        // fixed suffix, so every load in this app shares the same transform key.
        options.transform(object : BitmapTransformation() {
            override fun transform(
                pool: BitmapPool,
                toTransform: Bitmap,
                outWidth: Int,
                outHeight: Int
            ): Bitmap { //直接返回toTransform即可
                return toTransform
            }

            override fun updateDiskCacheKey(messageDigest: MessageDigest) {
                messageDigest.update((context.packageName + "RotateTransform").toByteArray())
            }
        })
        Glide.with(context).load(videoUrl).apply(options).into(imageView)
    }
}
