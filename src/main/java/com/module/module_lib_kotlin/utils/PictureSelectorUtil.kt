/*
 * Wraps the PictureSelector library in one object so screens can open the image gallery, the
 * camera, a square avatar cropper, or full-screen previews of pictures, video and audio with a
 * single call. Each public method builds a new PictureSelector chain from an Activity or Fragment.
 * The chain ends either in forResult(requestCode), which delivers the result to the caller's
 * onActivityResult, or in forResult(listener), which delivers it to an OnResultCallbackListener.
 * The style objects are object-level fields shared by all calls. getWeChatStyle rewrites the
 * shared PictureParameterStyle in place and replaces mCropParameterStyle each time it runs, so
 * later calls see what the last call left there.
 */
package com.module.module_lib_kotlin.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color

import androidx.fragment.app.Fragment

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.animators.AnimationType
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.style.PictureSelectorUIStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.module.module_lib_kotlin.R

/**
 * 图片选择器工具类
 */
object PictureSelectorUtil {

    /**
     * Built once from ofSelectTotalStyle when the object is first initialised. The same instance
     * is passed through setPictureUIStyle to the previews and to most openGallery overloads.
     */
    private val mPictureSelectorUIStyle: PictureSelectorUIStyle = PictureSelectorUIStyle.ofSelectTotalStyle()
    /**
     * The only PictureParameterStyle instance in this object. getWeChatStyle and setDefaultStyle
     * both assign its fields directly instead of building a new one, so whichever ran last decides
     * its state. Because it is val, the reference itself never changes.
     */
    private val mPictureParameterStyle: PictureParameterStyle = PictureParameterStyle()
    /**
     * Declared var because getWeChatStyle replaces it with a newly built PictureCropParameterStyle
     * on every call, while setCropParameterStyle edits the current instance in place. The avatar
     * pickers do not read this field; they take their crop UI from the cropParameterStyle getter.
     */
    private var mCropParameterStyle: PictureCropParameterStyle = PictureCropParameterStyle()
    /**
     * One enter/exit animation pair, set up once in apply and handed to previewVideo, previewAudio
     * and previewPicture.
     */
    private val mWindowAnimationStyle = PictureWindowAnimationStyle().apply {
        ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out)
    }

    /**
     * 预览视频
     */
    fun previewVideo(activity: Activity, path: String?) {
        // Only the side effects of this call matter here, because its return value is discarded.
        // The shared mPictureParameterStyle fields are reassigned and mCropParameterStyle is
        // rebuilt before the player opens.
        getWeChatStyle()
        val selector = PictureSelector.create(activity)
        // The value returned by this chain is not kept. The call that opens the player goes
        // through the same selector afterwards.
        selector.themeStyle(R.style.picture_default_style)
            .setPictureUIStyle(mPictureSelectorUIStyle)
            .setPictureWindowAnimationStyle(mWindowAnimationStyle) // 自定义相册启动退出动画
        // path is nullable and is passed on unchanged; this method adds no null or empty check of
        // its own.
        selector.externalPictureVideo(path)
    }

    /**
     * 预览音频，content:// 路径改用沙盒路径
     */
    fun previewAudio(activity: Activity, media: LocalMedia) {
        getWeChatStyle()
        // Configured the same way as previewVideo; only the path choice and the final call differ.
        val selector = PictureSelector.create(activity)
        selector.themeStyle(R.style.picture_default_style)
            .setPictureUIStyle(mPictureSelectorUIStyle)
            .setPictureWindowAnimationStyle(mWindowAnimationStyle) // 自定义相册启动退出动画
        selector.externalPictureAudio(if (media.path.startsWith("content://")) media.getAndroidQToPath() else media.path)
    }

    /**
     * Opens the library's external preview over selectList at index position, so position 2 in a
     * five-item list opens on the third item. position is expected to fall inside the list.
     */
    fun previewPicture(activity: Activity, position: Int, selectList: List<LocalMedia>?) {
        // Runs before the chain so the shared styles are already in their getWeChatStyle state
        // when the preview starts.
        getWeChatStyle()
        // Unlike the other two previews, this is one unbroken chain that also sets an image
        // engine, the picture_WeChat_style theme and an unspecified orientation.
        // setPictureWindowAnimationStyle is called twice, and the later call, with
        // mWindowAnimationStyle, comes last before openExternalPreview.
        PictureSelector
            .create(activity)
            .themeStyle(R.style.picture_WeChat_style) // xml设置主题
            .setPictureUIStyle(mPictureSelectorUIStyle) //设置样式
            .setPictureWindowAnimationStyle(
                PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(
                    R.anim.picture_anim_up_in,
                    R.anim.picture_anim_down_out
                )
            ) // 自定义相册启动退出动画
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 指定请求端屏幕方向
            .isNotPreviewDownload(false) // 预览图片长按是否可以下载
            .imageEngine(GlideEngines.createGlideEngine())
            .setPictureWindowAnimationStyle(mWindowAnimationStyle) // 自定义相册启动退出动画
            .openExternalPreview(position, selectList)
    }

    /**
     * 打开相册 --- 剪切（头像）
     *
     * @param activity
     */
    fun openHeaderGallery(activity: Activity) {
        // Avatar picker: images only and exactly one, since min and max are both 1. The image is
        // cropped at a 1:1 ratio with the circular dimmed layer, rotate and scale gestures, and
        // the bottom crop controls shown. The result reaches onActivityResult under
        // CHOOSE_REQUEST, the same code the plain gallery uses, so a screen that launches both
        // gets both results under one code.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngines.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .maxSelectNum(1) // 最大图片选择数量
            .minSelectNum(1) // 最小选择数量
            .isEnableCrop(true)
            .isAndroidQTransform(true)
            .freeStyleCropMode(1)
            .circleDimmedLayer(true)
            .setPictureUIStyle(cropParameterStyle)
            .withAspectRatio(1, 1)
            .hideBottomControls(false)
            .rotateEnabled(true)
            .scaleEnabled(true)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * 打开相册 --- 剪切（头像）
     *
     * @param fragment
     */
    fun openHeaderGallery(fragment: Fragment) {
        // Fragment form of the avatar picker. Its settings match the Activity form line for line,
        // and the result returns to the fragment under CHOOSE_REQUEST.
        PictureSelector.create(fragment)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngines.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .maxSelectNum(1) // 最大图片选择数量
            .minSelectNum(1) // 最小选择数量
            .isEnableCrop(true)
            .isAndroidQTransform(true)
            .freeStyleCropMode(1)
            .circleDimmedLayer(true)
            .setPictureUIStyle(cropParameterStyle)
            .withAspectRatio(1, 1)
            .hideBottomControls(false)
            .rotateEnabled(true)
            .scaleEnabled(true)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * 打开相册 --- 剪切（头像）
     *
     * @param activity
     * @param callbackListener
     */
    fun openHeaderGallery(activity: Activity, callbackListener: OnResultCallbackListener<LocalMedia>) {
        // Same avatar crop setup, but the chosen LocalMedia list goes to callbackListener instead
        // of onActivityResult, so no request code is used.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngines.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .maxSelectNum(1) // 最大图片选择数量
            .minSelectNum(1) // 最小选择数量
            .isEnableCrop(true)
            .isAndroidQTransform(true)
            .freeStyleCropMode(1)
            .circleDimmedLayer(true)
            .setPictureUIStyle(cropParameterStyle)
            .withAspectRatio(1, 1)
            .hideBottomControls(false)
            .rotateEnabled(true)
            .scaleEnabled(true)
            .forResult(callbackListener)
    }

    /**
     * 打开相册 --- 剪切（头像）
     *
     * @param fragment
     * @param callbackListener
     */
    fun openHeaderGallery(fragment: Fragment, callbackListener: OnResultCallbackListener<LocalMedia>) {
        // Fragment-plus-listener form. Each of the four avatar overloads repeats the full chain,
        // so a change to the crop settings has to be made in all four to keep them in step.
        PictureSelector.create(fragment)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngines.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .maxSelectNum(1) // 最大图片选择数量
            .minSelectNum(1) // 最小选择数量
            .isEnableCrop(true)
            .isAndroidQTransform(true)
            .freeStyleCropMode(1)
            .circleDimmedLayer(true)
            .setPictureUIStyle(cropParameterStyle)
            .withAspectRatio(1, 1)
            .hideBottomControls(false)
            .rotateEnabled(true)
            .scaleEnabled(true)
            .forResult(callbackListener)
    }

    /**
     * 打开相册
     *
     * @param activity
     */
    fun openGallery(activity: Activity) {
        // Single-image gallery with crop enabled. It sets no aspect ratio, no crop UI style, and
        // none of the gesture options the avatar pickers set. It uses the shared
        // mPictureSelectorUIStyle and returns under CHOOSE_REQUEST.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngines.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .isAndroidQTransform(true)
            .setPictureUIStyle(mPictureSelectorUIStyle)
            .maxSelectNum(1)
            .minSelectNum(1)
            .isEnableCrop(true)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * 打开相册
     *
     * @param fragment
     */
    fun openGallery(fragment: Fragment) {
        // Fragment counterpart of the single-image cropped gallery, also returning under
        // CHOOSE_REQUEST.
        PictureSelector.create(fragment)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngines.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .isAndroidQTransform(true)
            .setPictureUIStyle(mPictureSelectorUIStyle)
            .maxSelectNum(1)
            .minSelectNum(1)
            .isEnableCrop(true)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * 打开相册
     *
     * @param activity
     * @param callbackListener
     */
    fun openGallery(activity: Activity, callbackListener: OnResultCallbackListener<LocalMedia>) {
        // Listener form of the single-image cropped gallery for an Activity.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngines.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .isAndroidQTransform(true)
            .setPictureUIStyle(mPictureSelectorUIStyle)
            .maxSelectNum(1)
            .minSelectNum(1)
            .isEnableCrop(true)
            .forResult(callbackListener)
    }

    /**
     * 打开相册，不提供拍照功能
     *
     * @param activity
     */
    fun openGalleryWithoutCamera(activity: Activity?) {
        // activity is nullable and is passed directly to PictureSelector.create. The style comes
        // from getWeChatStyle through setPictureStyle together with isWeChatStyle(true). The
        // camera entry is turned off with isCamera(false), exactly one image is allowed, and there
        // is no isEnableCrop call.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngines.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .setPictureStyle(getWeChatStyle())
            .isWeChatStyle(true)
            .isAndroidQTransform(true)
            .isCamera(false)
            .maxSelectNum(1)
            .minSelectNum(1)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * 打开相册
     *
     * @param fragment
     * @param callbackListener
     */
    fun openGallery(fragment: Fragment, callbackListener: OnResultCallbackListener<LocalMedia>) {
        // Fragment-plus-listener form of the single-image cropped gallery.
        PictureSelector.create(fragment)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngines.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .isAndroidQTransform(true)
            .setPictureUIStyle(mPictureSelectorUIStyle)
            .maxSelectNum(1)
            .minSelectNum(1)
            .isEnableCrop(true)
            .forResult(callbackListener)
    }

    /**
     * 打开相册、设置图片最大选择数量
     *
     * @param activity
     */
    fun openGallery(activity: Activity, maxNum: Int) {
        // Multi-select with crop: the user picks from 1 up to maxNum images, so maxNum = 9 allows
        // 1 to 9. maxNum is expected to be at least 1, the minimum set here. Unlike the Fragment
        // form, this one uses ofNewStyle with isWeChatStyle(true) rather than the shared
        // mPictureSelectorUIStyle.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngines.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .isAndroidQTransform(true)
            .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
            .isWeChatStyle(true)
            .maxSelectNum(maxNum)
            .minSelectNum(1)
            .isEnableCrop(true)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * 打开相册、设置图片最大选择数量
     *
     * @param fragment
     */
    fun openGallery(fragment: Fragment, maxNum: Int) {
        // Fragment form with the same 1..maxNum range and crop, but styled with the shared
        // mPictureSelectorUIStyle and without isWeChatStyle.
        PictureSelector.create(fragment)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngines.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .isAndroidQTransform(true)
            .setPictureUIStyle(mPictureSelectorUIStyle)
            .maxSelectNum(maxNum)
            .minSelectNum(1)
            .isEnableCrop(true)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * 打开相册、设置图片最大选择数量
     *
     * @param activity
     * @param callbackListener
     */
    fun openGallery(
        activity: Activity,
        maxNum: Int,
        callbackListener: OnResultCallbackListener<LocalMedia>
    ) {
        // Listener form of the 1..maxNum cropped gallery for an Activity.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngines.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .isAndroidQTransform(true)
            .setPictureUIStyle(mPictureSelectorUIStyle)
            .maxSelectNum(maxNum)
            .minSelectNum(1)
            .isEnableCrop(true)
            .forResult(callbackListener)
    }

    /**
     * 打开相册、设置图片最大选择数量
     * 是否使用图片选择库提供的剪裁功能
     *
     * @param fragment
     * @param callbackListener
     */
    fun openGallery(
        fragment: Fragment,
        maxNum: Int,
        callbackListener: OnResultCallbackListener<LocalMedia>
    ) {
        // Fragment-plus-listener form of the same. Crop is always enabled, and there is no
        // parameter to turn it off.
        PictureSelector.create(fragment)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngines.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .isAndroidQTransform(true)
            .setPictureUIStyle(mPictureSelectorUIStyle)
            .maxSelectNum(maxNum)
            .minSelectNum(1)
            .isEnableCrop(true)
            .forResult(callbackListener)
    }

    /**
     * 设置图片最大选择数量
     * 在已打开相册并预览图片的情况下进行图片的预览
     *
     * @param activity
     */
    fun openGallery(
        activity: Activity,
        maxNum: Int,
        selectionData: MutableList<LocalMedia>,
        callbackListener: OnResultCallbackListener<LocalMedia>
    ) {
        // Opens the gallery with the earlier picks from selectionData already checked, limited to
        // 1..maxNum. There is no crop step here. Results are compressed with
        // minimumCompressSize(100) and compressQuality(80), asynchronously because synOrAsy is
        // false. isMaxSelectEnabledMask(true) masks the rest of the grid once the limit is
        // reached.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngines.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .setPictureStyle(getWeChatStyle())
            .isWeChatStyle(true)
            .isAndroidQTransform(true)
            .selectionData(selectionData)
            .isPreviewImage(true)
            .isCompress(true)
            .minimumCompressSize(100)
            .compressQuality(80)
            .synOrAsy(false)//同步true或异步false 压缩
            .isZoomAnim(true)
            .isMaxSelectEnabledMask(true)
            .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)
            .setPictureWindowAnimationStyle(
                PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(
                    R.anim.picture_anim_up_in,
                    R.anim.picture_anim_down_out
                )
            ) // 自定义相册启动退出动画
            .maxSelectNum(maxNum)
            .minSelectNum(1)
            .forResult(callbackListener)
    }

    /**
     * Fragment variant of the preselected gallery. It keeps selectionData and the 1..maxNum range
     * but drops compression, image preview and the animations. It is styled with ofNewStyle and
     * isWeChatStyle(true) instead of the getWeChatStyle parameter style.
     */
    fun openGallery(
        fragment: Fragment,
        maxNum: Int,
        selectionData: MutableList<LocalMedia>,
        callbackListener: OnResultCallbackListener<LocalMedia>
    ) {
        PictureSelector.create(fragment)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngines.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
            .isWeChatStyle(true)
            .isAndroidQTransform(true)
            .selectionData(selectionData)
            .maxSelectNum(maxNum)
            .minSelectNum(1)
            .forResult(callbackListener)
    }

    /**
     * 打开相机
     *
     * @param activity
     */
    fun openCamera(activity: Activity) {
        // The request code PictureConfig.REQUEST_CAMERA differs from the PictureConfig.CHOOSE_REQUEST
        // used by the gallery methods. The caller's onActivityResult has to check REQUEST_CAMERA to
        // receive the photo, and crop is applied before the result returns.
        PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofImage())
            .isAndroidQTransform(true)
            .imageEngine(GlideEngines.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .isEnableCrop(true)
            .forResult(PictureConfig.REQUEST_CAMERA)
    }

    /**
     * 打开相机
     *
     * @param fragment
     */
    fun openCamera(fragment: Fragment) {
        // Fragment counterpart of the camera call above; it uses the same REQUEST_CAMERA request code.
        PictureSelector.create(fragment)
            .openCamera(PictureMimeType.ofImage())
            .isAndroidQTransform(true)
            .imageEngine(GlideEngines.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .isEnableCrop(true)
            .forResult(PictureConfig.REQUEST_CAMERA)
    }

    /**
     * 打开相机
     *
     * @param activity
     * @param callbackListener
     */
    fun openCamera(activity: Activity, callbackListener: OnResultCallbackListener<LocalMedia>) {
        // Camera capture with crop. The photo goes to callbackListener, so the REQUEST_CAMERA code
        // used by the two overloads above plays no part.
        PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofImage())
            .isAndroidQTransform(true)
            .imageEngine(GlideEngines.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .isEnableCrop(true)
            .forResult(callbackListener)
    }

    /**
     * 打开相机
     *
     * @param fragment
     * @param callbackListener
     */
    fun openCamera(fragment: Fragment, callbackListener: OnResultCallbackListener<LocalMedia>) {
        // Fragment-plus-listener form of the cropped camera capture.
        PictureSelector.create(fragment)
            .openCamera(PictureMimeType.ofImage())
            .isAndroidQTransform(true)
            .imageEngine(GlideEngines.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .isEnableCrop(true)
            .forResult(callbackListener)
    }

    /***
     * 相册 相机样式 默认
     */
    private fun setDefaultStyle() {
        // Works on the shared instance rather than a new one, so these assignments overwrite what
        // getWeChatStyle set, and the reverse also holds. Fields that only getWeChatStyle assigns,
        // such as pictureContainerBackgroundColor, pictureAlbumStyle and pictureTitleBarHeight,
        // are not reset here and keep their earlier values.
        val picture = mPictureParameterStyle

        // 是否改变状态栏字体颜色(黑白切换)
        picture.isChangeStatusBarFontColor = false
        // 是否开启右下角已完成(0/9)风格
        picture.isOpenCompletedNumStyle = false
        // 是否开启类似QQ相册带数字选择风格
        picture.isOpenCheckNumStyle = false

        // 标题栏背景色
        picture.pictureStatusBarColor = Color.parseColor("#393a3e")
        picture.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e")
        // These arrow icons differ from the ones getWeChatStyle assigns, so the last style applied
        // decides which pair is shown.
        picture.pictureTitleUpResId = R.drawable.picture_icon_arrow_up
        picture.pictureTitleDownResId = R.drawable.picture_icon_arrow_down
        picture.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval

        //相册标题栏左侧 关闭按钮图标
        picture.pictureLeftBackIcon = R.mipmap.icon_back

        // 设置相册Activity标题文字颜色
        picture.pictureTitleTextColor = ResourcesUtil.getColor(R.color.picture_color_white)

        //设置相册标题 右侧 完成字体颜色
        picture.pictureRightDefaultTextColor = ResourcesUtil.getColor(R.color.picture_color_white)

        // 设置相册勾选图片样式
        picture.pictureCheckedStyle = R.drawable.picture_checkbox_selector

        // 相册列表底部背景色
        picture.pictureBottomBgColor = ResourcesUtil.getColor(R.color.picture_color_grey)

        // 已选数量圆点背景样式
        picture.pictureCheckNumBgStyle = R.drawable.picture_num_oval

        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        picture.picturePreviewTextColor = ResourcesUtil.getColor(R.color.app_color)

        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        picture.pictureUnPreviewTextColor = ResourcesUtil.getColor(R.color.picture_color_white)

        // 相册列表已完成色值(已完成 可点击色值)
        picture.pictureCompleteTextColor = ResourcesUtil.getColor(R.color.app_color)

        // 相册列表未完成色值(请选择 不可点击色值)
        picture.pictureUnCompleteTextColor = ResourcesUtil.getColor(R.color.picture_color_white)

        // 预览界面底部背景色
        picture.picturePreviewBottomBgColor = ResourcesUtil.getColor(R.color.picture_color_grey)

        // 外部预览界面删除按钮样式
        picture.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete
        //微信样式 相册列表右下角右侧 原图按钮的样式
        picture.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox
        //微信样式 相册列表右下角右侧 原图按钮文字颜色 配合.isOriginalImageControl(true);
        picture.pictureOriginalFontColor = ResourcesUtil.getColor(R.color.white)
        //相册外部预览界面 是否去掉右上角删除按钮
        picture.pictureExternalPreviewGonePreviewDelete = false

        // 底部导航栏色值
        picture.pictureNavBarColor = Color.parseColor("#393a3e")
    }

    /**
     * Fills the shared mPictureParameterStyle in place and returns that same instance, so every
     * caller holding the result shares one object. It also rebuilds mCropParameterStyle from fixed
     * colours and the status bar flag set above.
     */
    private fun getWeChatStyle(): PictureParameterStyle {
        val picture = mPictureParameterStyle

        // 是否改变状态栏字体颜色(黑白切换)
        picture.isChangeStatusBarFontColor = false
        // 是否开启右下角已完成(0/9)风格
        picture.isOpenCompletedNumStyle = false
        // 是否开启类似QQ相册带数字选择风格
        picture.isOpenCheckNumStyle = true
        // 状态栏背景色
        picture.pictureStatusBarColor = Color.parseColor("#393a3e")
        // 相册列表标题栏背景色
        picture.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e")
        // 相册父容器背景色
        picture.pictureContainerBackgroundColor = ResourcesUtil.getColor(R.color.black)
        // 相册标题上下箭头
        picture.pictureTitleUpResId = R.drawable.picture_icon_wechat_up
        picture.pictureTitleDownResId = R.drawable.picture_icon_wechat_down
        // 专辑列表勾选图标
        picture.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval
        // 相册返回箭头
        picture.pictureLeftBackIcon = R.drawable.picture_icon_close
        // 相册列表标题栏字体颜色
        picture.pictureTitleTextColor = ResourcesUtil.getColor(R.color.white)
        // 相册右侧按钮字体默认颜色
        picture.pictureRightDefaultTextColor = ResourcesUtil.getColor(R.color.picture_color_53575e)
        // 相册右侧按钮字体选中颜色
        picture.pictureRightSelectedTextColor = ResourcesUtil.getColor(R.color.picture_color_white)
        // 相册右侧按钮背景样式 未选中不可点击
        picture.pictureUnCompleteBackgroundStyle =
            R.drawable.picture_send_button_default_bg
        // 相册右侧按钮背景样式 选中可点击
        picture.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg
        // 设置相册Activity最近相册列表按钮背景样式
        picture.pictureAlbumStyle = R.drawable.picture_new_item_select_bg
        // 相册列表勾选样式
        picture.pictureCheckedStyle =
            R.drawable.selector_picture_wechat_num_selector
        // 相册标题背景样式
        picture.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg
        // 选中勾选图标
        picture.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb
        // 相册返回箭头
        picture.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back
        // 相册列表底部背景色
        picture.pictureBottomBgColor = ResourcesUtil.getColor(R.color.picture_color_grey)
        // 选中的数字背景样式
        picture.pictureCheckNumBgStyle = R.drawable.picture_num_oval
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        picture.picturePreviewTextColor = ResourcesUtil.getColor(R.color.picture_color_white)
        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        picture.pictureUnPreviewTextColor = ResourcesUtil.getColor(R.color.picture_color_9b)
        // 相册列表已完成色值(已完成 可点击色值)
        picture.pictureCompleteTextColor = ResourcesUtil.getColor(R.color.picture_color_white)
        // 相册列表未完成色值(请选择 不可点击色值)
        picture.pictureUnCompleteTextColor = ResourcesUtil.getColor(R.color.picture_color_53575e)
        // 外部预览界面底部背景色
        picture.picturePreviewBottomBgColor =
            ResourcesUtil.getColor(R.color.picture_color_half_grey)
        // 外部预览删除按钮样式
        picture.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete
        // 原图 勾选样式
        picture.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox
        // 原图字体颜色
        picture.pictureOriginalFontColor = ResourcesUtil.getColor(R.color.white)
        // 底部导航栏色值
        picture.pictureNavBarColor = Color.parseColor("#393a3e")
        // titleBar 高度
        picture.pictureTitleBarHeight = DensityUtil.dip2px(48f)
        // titleBar 右侧箭头左边距
        picture.pictureTitleRightArrowLeftPadding = DensityUtil.dip2px(3f)
        // Runs after isChangeStatusBarFontColor has been set to false above, so the new crop style
        // always receives false as its last argument. Moving this before that assignment would
        // copy whatever value was there before.
        mCropParameterStyle = PictureCropParameterStyle(
            ResourcesUtil.getColor(R.color.color_393F45),
            ResourcesUtil.getColor(R.color.color_393F45),
            Color.parseColor("#393a3e"),
            ResourcesUtil.getColor(R.color.white),
            picture.isChangeStatusBarFontColor
        )
        // Returns the shared object itself, which setPictureStyle callers then pass to the
        // library.
        return picture
    }

    /**
     * 裁剪微信样式
     */
    private fun setCropParameterStyle() {
        // Edits the current mCropParameterStyle in place, so these values last only until
        // getWeChatStyle next replaces the field with a new instance.
        mCropParameterStyle.cropTitleBarBackgroundColor = ResourcesUtil.getColor(R.color.color_99)
        mCropParameterStyle.cropStatusBarColorPrimaryDark = ResourcesUtil.getColor(R.color.color_99)
        // 改变navbar
        mCropParameterStyle.cropNavBarColor = Color.parseColor("#393a3e")
        // The status bar flag that follows is read from mPictureParameterStyle at call time, so it
        // reflects whichever of setDefaultStyle or getWeChatStyle ran last.
        mCropParameterStyle.cropTitleColor = ResourcesUtil.getColor(R.color.white)
        // 是否改变状态栏字体颜色(黑白切换)
        mCropParameterStyle.isChangeStatusBarFontColor =
            mPictureParameterStyle.isChangeStatusBarFontColor
    }

    /**
     * Computed on every read, so each avatar picker call gets a new ofDefaultStyle instance with
     * these overrides. No state carries over between calls, and the mutable style fields above
     * play no part here.
     */
    private val cropParameterStyle: PictureSelectorUIStyle
        get() {
            val mCropDefaultParameterStyle = PictureSelectorUIStyle.ofDefaultStyle()
            mCropDefaultParameterStyle.picture_statusBarBackgroundColor =
                ResourcesUtil.getColor(R.color.color_99)
            mCropDefaultParameterStyle.picture_top_titleBarBackgroundColor =
                ResourcesUtil.getColor(R.color.color_99)
            // 改变navbar
            mCropDefaultParameterStyle.picture_navBarColor = Color.parseColor("#393a3e")
            mCropDefaultParameterStyle.picture_top_titleTextColor =
                ResourcesUtil.getColor(R.color.white)
            // Set to a fixed false here, whereas setCropParameterStyle copies its status bar flag
            // from mPictureParameterStyle.
            mCropDefaultParameterStyle.picture_statusBarChangeTextColor = false
            return mCropDefaultParameterStyle
        }
}
