/*
 * Wraps Glide so each call builds one image request and binds it to an ImageView or a
 * SubsamplingScaleImageView. Many methods share one recipe: high priority, no memory cache, a disk
 * cache holding the transformed result, a crop or fit transform sometimes followed by corner
 * rounding, and a shared error drawable. The object keeps no state, and each call starts a
 * separate request through Glide.with(context). Where the context or view parameter is nullable it
 * is force-unwrapped, so a null throws a NullPointerException before any request starts.
 */
package com.module.module_lib_kotlin.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.module.module_lib_kotlin.R
import java.io.File

object GlideUtils {
    /**
     * 加载图片
     * @param context
     * @param url
     * @param imageView
     */
    fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        // Skipping the memory cache means each load is served from disk or the network.
        // DiskCacheStrategy.RESOURCE stores only the cropped result, so the same url at the same
        // target size reuses it, while a different size fetches the source again.
        val options = RequestOptions()
                .priority(Priority.HIGH)
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transforms(CenterCrop()) //铺满
        // No fallback drawable is set, so a null url also ends on picture_error.
        Glide.with(context!!).load(url).error(R.drawable.picture_error).apply(options)
                .transition(DrawableTransitionOptions.withCrossFade()).into(imageView!!)
    }

    fun loadImageFit(context: Context?, url: String?, imageView: ImageView?) {
        // FitCenter scales the whole image to fit inside the view and keeps its aspect ratio, so
        // empty margins can remain where CenterCrop would cut edges off instead.
        val options = RequestOptions()
                .priority(Priority.HIGH)
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transforms(FitCenter()) //全部展示
        Glide.with(context!!).load(url).error(R.drawable.picture_error).apply(options)
                .transition(DrawableTransitionOptions.withCrossFade()).into(imageView!!)
    }

    /**
     * 加载头像
     * @param context
     * @param url
     * @param imageView
     */
    fun loadCircleImage(context: Context?, url: String?, imageView: ImageView?) {
        // CircleCrop cuts the largest centered circle. The placeholder and the error image are the
        // same avatar drawable, so a slow load, a failed load and a null url all look the same.
        val options = RequestOptions.bitmapTransform(CircleCrop())
        Glide.with(context!!).load(url).apply(options).placeholder(R.drawable.user_icon_circle).error(R.drawable.user_icon_circle)
                .transition(DrawableTransitionOptions.withCrossFade()).dontAnimate().into(imageView!!)
    }

    fun loadCircleLoadImage(context: Context, resId: Int?, imageView: ImageView) {
        val options = RequestOptions.bitmapTransform(CircleCrop())
        // The resId is nullable; a null id is a null model, so the view ends on the placeholder
        // drawable set as the error image.
        Glide.with(context).load(resId).apply(options).placeholder(R.drawable.icon_header_placeholder).error(R.drawable.icon_header_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade()).dontAnimate().into(imageView)
    }

    /**
     * 加载圆角图片
     * @param context
     * @param url
     * @param imageView
     */
    fun loadRoundImage(context: Context?, url: String?, imageView: ImageView?, radius: Int) {
        // Order matters: CenterCrop fills the target first, then RoundedCorners rounds that
        // cropped bitmap, so the corners sit on the view's edges. The radius is in pixels; for
        // example, 10 on a 200×100 crop gives each corner a 10 px arc.
        val options = RequestOptions()
                .priority(Priority.HIGH)
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transforms(CenterCrop(), RoundedCorners(radius))
        Glide.with(context!!).load(url).error(R.drawable.picture_error).apply(options)
                .transition(DrawableTransitionOptions.withCrossFade()).into(imageView!!)
    }

    fun loadRoundImage(context: Context?, url: String?, imageView: ImageView?) {
        // Here rounding runs after FitCenter, so the fixed 10 px corners follow the fitted image's
        // edges, which can lie inside the view.
        val options = RequestOptions()
                .priority(Priority.HIGH)
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transforms(FitCenter(), RoundedCorners(10))
        Glide.with(context!!).load(url).error(R.drawable.picture_error).apply(options)
                .transition(DrawableTransitionOptions.withCrossFade()).into(imageView!!)
    }

    /**
     * Same recipe as the overload taking a radius, with the radius fixed at 10 px.
     */
    fun loadRoundImageCrop(context: Context?, url: String?, imageView: ImageView?) {
        val options = RequestOptions()
                .priority(Priority.HIGH)
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transforms(CenterCrop(), RoundedCorners(10))
        Glide.with(context!!).load(url).error(R.drawable.picture_error).apply(options)
                .transition(DrawableTransitionOptions.withCrossFade()).into(imageView!!)
    }

    fun loadRoundImageCache(context: Context?, url: String?, imageView: ImageView?) {
        // DiskCacheStrategy.ALL keeps the downloaded source as well as the transformed result, so
        // a later request at another size decodes from disk instead of fetching again. No priority
        // is set, so Glide's default applies.
        val options = RequestOptions()
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(FitCenter(), RoundedCorners(10))
        Glide.with(context!!).load(url).error(R.drawable.picture_error).apply(options)
                .transition(DrawableTransitionOptions.withCrossFade()).into(imageView!!)
    }

    fun loadRoundLoadImage(context: Context?, resId: Int, imageView: ImageView?, radius: Int) {
        // In contrast to the url loaders, the placeholder and error drawables here are set inside
        // the options, and the load starts from an app resource id.
        val options = RequestOptions()
                .priority(Priority.HIGH)
                .dontAnimate()
                .skipMemoryCache(true)
                .placeholder(R.drawable.picture_error)
                .error(R.drawable.picture_error)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transforms(CenterCrop(), RoundedCorners(radius))
        Glide.with(context!!).load(resId).apply(options)
                .transition(DrawableTransitionOptions.withCrossFade()).into(imageView!!)
    }

    fun loadSizeImage(context: Context?, url: String?, imageView: ImageView?, width: Int, height: Int) {
        // override decodes at width×height pixels instead of the view's measured size. For
        // example, 300×200 fits the image inside 300×200 before rounding its corners by 10 px.
        val options = RequestOptions()
                .priority(Priority.HIGH)
                .override(width, height)
                .skipMemoryCache(true)
                .dontAnimate()
                .placeholder(R.drawable.picture_error)
                .error(R.drawable.picture_error)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transforms(FitCenter(), RoundedCorners(10))
        Glide.with(context!!).load(url).apply(options)
                .transition(DrawableTransitionOptions.withCrossFade()).into(imageView!!)
    }

    /**
     * 加载本地图片
     * @param context
     * @param file
     * @param imageView
     */
    fun loadFileImage(context: Context?, file: File?, imageView: ImageView?) {
        // No crossfade transition is set here, and centerCrop is the only transform, with no
        // rounding.
        val options = RequestOptions()
                .priority(Priority.HIGH)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .placeholder(R.drawable.picture_error)
                .error(R.drawable.picture_error)
                .centerCrop()
        Glide.with(context!!).load(file).apply(options).into(imageView!!)
    }

    fun loadFileImage(context: Context?, resId: Int, imageView: ImageView?) {
        val options = RequestOptions()
                .priority(Priority.HIGH)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .placeholder(R.drawable.picture_error)
                .error(R.drawable.picture_error)
                .centerCrop()
        Glide.with(context!!).load(resId).apply(options).into(imageView!!)
    }

    /**
     * 加载Gif图
     * @param context
     */
    fun loadGifImage(context: Context, url: String, imageView: ImageView?) {
        // asGif decodes only GIF data, so any other image makes the request fail, and this method
        // sets no error drawable.
        Glide.with(context).asGif().load(url).into(imageView!!)
    }

    fun loadGifImage(context: Context, resId: Int?, imageView: ImageView) {
        Glide.with(context).asGif().load(resId).into(imageView)
    }

    fun loadGifImageError(context: Context, resId: Int?, imageView: ImageView) {
        // Without asGif, Glide chooses the decoder from the data itself, so both a GIF resource
        // and a still image can load here.
        Glide.with(context).load(resId)
                .dontAnimate()
                .skipMemoryCache(true)
                .placeholder(R.drawable.picture_error)
                .error(R.drawable.picture_error).into(imageView)
    }

    /**
     * 加载本地或网络视频第一帧图片
     *[videoUrl] 视频地址
     */
    fun loadVideoScreenshot(context: Context, videoUrl: String, imageView: ImageView) {
        // Glide's centerCrop transforms only the decoded frame; setting the view's own scale type
        // also makes the placeholder and error drawables fill the view.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The options apply to this load alone, not to the manager shared by the context. The
        // frame value is in microseconds: 1,000,000 µs = 1 s.
        Glide.with(context)
                .asDrawable().apply(
                        RequestOptions().frame(1000000L) // 表示截取1秒钟的帧
                                .centerCrop() // 裁剪居中
                                .error(R.drawable.picture_error)
                                .placeholder(R.drawable.picture_error)
                )
                .load(videoUrl)
                .into(imageView)
    }

    /**
     * 下载网络原图，使用subsamplingscaleimageview加载图片
     *[context] *[url] *[imageView] *[isZoomEnabled] 是否可以缩放
     */
    fun loadBigImageForNet(context: Context,
                           url: String,
                           imageView: SubsamplingScaleImageView,
                           isZoomEnabled: Boolean = false) {
        // download fetches the original bytes into Glide's disk cache and returns that File
        // without decoding it, so a large image is never decoded in full.
        // SubsamplingScaleImageView then decodes tiles from that file path.
        Glide.with(context).download(url).into(object : SimpleTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                imageView.setImage(ImageSource.uri(resource.absolutePath))
                imageView.setZoomEnabled(isZoomEnabled)
                // CENTER_INSIDE makes the smallest allowed scale the one that fits the whole image
                // in the view. Because isZoomEnabled defaults to false, pinch zoom stays off
                // unless the caller passes true.
                imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
            }
        })
    }
}
