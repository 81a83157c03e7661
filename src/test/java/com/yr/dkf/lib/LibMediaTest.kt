/*
 * Checks the library's media helpers on the host: the permission request with its settings
 * fallback, the picture selector's gallery, camera, avatar and preview entries, the video player's
 * state callbacks, first-frame thumbnails, Glide option handling, and a vlayout linear section
 * with a background. Tests drive real activities and read what they started through Robolectric
 * shadows. The selector's settings are read back from the static PictureSelectionConfig, which
 * holds the configuration of the last open. Playback and frame decoding are fed by
 * ShadowMediaPlayer and ShadowMediaMetadataRetriever instead of real codecs, and each selector
 * open is preceded by selectorTap.
 */
package com.yr.dkf.lib

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.provider.Settings
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.luck.picture.lib.PictureExternalPreviewActivity
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.photoview.PhotoView
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.BaseRequestOptions
import com.module.module_lib_kotlin.utils.GlideEngines
import com.module.module_lib_kotlin.utils.GlideUtils
import com.module.module_lib_kotlin.utils.PermissionsUtils
import com.module.module_lib_kotlin.vlayout.BaseDelegateAdapter
import com.module.module_lib_kotlin.vlayout.MyLinearLayoutHelper
import com.module.module_lib_kotlin.vlayout.VLBaseViewHolder
import com.nortaza.yms.player.video.VideoPlayer
import com.nortaza.yms.player.video.VideoUtils
import com.yr.dkf.stub.host.HostRunner
import com.yr.dkf.stub.server.SharedServer
import com.yr.dkf.ui.view.ChangeNicknameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import com.luck.picture.lib.tools.DoubleUtils
import android.media.MediaPlayer
import com.module.module_lib_kotlin.utils.PictureSelectorUtil
import java.io.File

@RunWith(HostRunner::class)
class LibMediaTest {
    /**
     * The three permissions getPicFromThumb must ask for in a single request, in this order.
     */
    private val pictures = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * PictureSelector drops an open that comes within 800 ms of the one before (a double tap); Robolectric's
     * clock stands still and starts anew in every test, so each open here counts as a fresh tap.
     */
    private fun selectorTap() = ReflectionHelpers.setStaticField(DoubleUtils::class.java, "lastClickTime", Long.MIN_VALUE / 2)

    @Test
    fun pickingPicturesAsksForThePermissionsThenOpensTheGallery() {
        val screen = Robolectric.buildActivity(ChangeNicknameActivity::class.java).setup().get()
        // Long.MIN_VALUE / 2 keeps the selector's "now minus last click" large and positive (0 -
        // (-2^62) = 2^62), whereas Long.MIN_VALUE itself would overflow that subtraction into a
        // negative value.
        selectorTap()
        screen.getPicFromThumb(3)
        idle()
        // Robolectric keeps the last permission request, so all three permissions must have been
        // asked for together.
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(pictures.toList(), asked.requestedPermissions.toList())
        // A permission request starts the system's request activity, and the shadow records that
        // start as an intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).nextStartedActivity.action)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*pictures)
        // The app-level grant makes later permission checks pass, and the result callback resumes
        // the flow that was waiting on the request.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(pictures.size) { PackageManager.PERMISSION_GRANTED })
        idle()
        // Once everything is granted, the WeChat-style selector opens.
        assertEquals(PictureSelectorWeChatStyleActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        val config = PictureSelectionConfig.getInstance()
        assertEquals(3, config.maxSelectNum)
        assertTrue(config.enableCrop)
        // The argument 3 becomes the selection limit and crop is on; the engine is the very
        // instance createGlideEngine returns, so that engine is shared.
        assertSame(GlideEngines.createGlideEngine(), PictureSelectionConfig.imageEngine)
    }

    @Test
    fun refusedPermissionsAreReportedAndLeadToTheSettings() {
        val activity = hostActivity()
        var granted = 0
        var refused = 0
        // requestPermiss takes a granted block and a refused block, and a denial must run only the
        // refused one.
        PermissionsUtils.requestPermiss(activity, arrayOf(Manifest.permission.CAMERA), { granted++ }, { refused++ })
        idle()
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals(0 to 1, granted to refused)
        val dialog = latestDialog() as AlertDialog
        // The dialog lists each refused permission on its own line and offers to open the
        // settings.
        assertTrue(dialog.root.texts().containsAll(listOf("权限被禁止", "以下权限已被禁止：\n.获取相机权限\n不能正常使用应用，是否去设置页面打开所需权限")))
        // The positive button leads to the app's details page in the system settings.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // With the permission already granted, the granted block runs straight away, with no
        // looper idling needed.
        PermissionsUtils.requestPermiss(activity, arrayOf(Manifest.permission.CAMERA), { granted++ }, { refused++ })
        assertEquals(1 to 1, granted to refused)
    }

    @Test
    fun cameraAndAvatarCropOpenTheSelectorWithTheirSettings() {
        val activity = hostActivity()
        selectorTap()
        PictureSelectorUtil.openCamera(activity)
        // openCamera starts the empty camera activity for a result with code 909; the same start
        // is read once from the for-result list and once from the plain list of started
        // activities.
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PictureSelectorCameraEmptyActivity::class.java.name, camera.intent.component!!.className)
        assertEquals(909, camera.requestCode)
        assertEquals(PictureSelectorCameraEmptyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(PictureSelectionConfig.getInstance().enableCrop)

        val callback = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>?) {}
            override fun onCancel() {}
        }
        selectorTap()
        PictureSelectorUtil.openHeaderGallery(activity, callback)
        // The avatar gallery opens the plain selector with a single pick, a circular crop at 1:1,
        // and the passed callback kept as the static listener.
        assertEquals(PictureSelectorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val config = PictureSelectionConfig.getInstance()
        assertEquals(1, config.maxSelectNum)
        assertTrue(config.enableCrop && config.circleDimmedLayer)
        assertEquals(1 to 1, config.aspect_ratio_x to config.aspect_ratio_y)
        assertSame(callback, PictureSelectionConfig.listener)
    }

    @Test
    fun previewShowsThePictureThroughTheGlideEngine() {
        val activity = hostActivity()
        val media = LocalMedia().apply {
            // The path is an HTTP URL on the shared server, so the preview has to fetch the
            // picture through the image engine.
            path = SharedServer.get().rootUrl() + "img/goods/preview.png"
            mimeType = "image/png"
        }
        selectorTap()
        PictureSelectorUtil.previewPicture(activity, 0, arrayListOf(media))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PictureExternalPreviewActivity::class.java.name, intent.component!!.className)
        // Robolectric only records the start, so the recorded intent is replayed into a real
        // preview activity.
        val preview = Robolectric.buildActivity(PictureExternalPreviewActivity::class.java, intent).setup().get()
        HostRunner.waitUntil {
            // Loading is asynchronous; the wait ends once some PhotoView in the window holds a
            // decoded bitmap.
            preview.window.decorView.tree().any { it is PhotoView && (it.drawable as? BitmapDrawable)?.bitmap != null }
        }
    }

    @Test
    fun videoPlayerReportsItsStatesAndLetsTheCallerTakeThePlayClick() {
        val activity = hostActivity()
        val player = VideoPlayer(activity)
        activity.setContentView(player)
        // Every data source reports a 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        // 64 zero bytes are enough for a file that exists, because the shadow player reads media
        // info from the provider rather than from the file.
        val video = File(activity.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64)) }
        player.setUp(video.path, "片段")
        val events = mutableListOf<String>()
        var takeClick = true
        player.setOnPlayClickListener(object : VideoPlayer.OnPlayClickListener {
            // The value clickPlay returns decides who handles the click: true leaves the player in
            // STATE_NORMAL, false lets it go on to preparing.
            override fun clickPlay() = takeClick.also { events += "click" }
        })
        player.setOnStatePreparingListener(object : VideoPlayer.OnStatePreparingListener {
            override fun onPreparing() {
                events += "preparing"
            }
        })
        player.setOnStatePreparedListener(object : VideoPlayer.OnStatePreparedListener {
            override fun onPrepared() {
                events += "prepared"
            }
        })
        player.setOnStatePlayingListener(object : VideoPlayer.OnStatePlayingListener {
            override fun onPlaying() {
                events += "playing"
            }

            override fun onPause() {
                events += "pause"
            }
        })
        player.startButton.performClick()
        assertEquals(Jzvd.STATE_NORMAL, player.state)
        takeClick = false
        player.startButton.performClick()
        // The first click was taken by the caller and recorded only as a click; the second passed
        // through and started preparing.
        assertEquals(listOf("click", "click", "preparing"), events)
        // the screen hands the player its surface
        (player.mediaInterface as JZMediaSystem).onSurfaceTextureAvailable(SurfaceTexture(0), 320, 180)
        HostRunner.waitUntil { "prepared" in events }
        // the media engine reports the first frame on screen
        shadowOf((player.mediaInterface as JZMediaSystem).mediaPlayer).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
        HostRunner.waitUntil { "playing" in events }
        // drop(3) skips click, click and preparing, so the rest must be exactly prepared and then
        // playing.
        assertEquals(listOf("prepared", "playing"), events.drop(3))
        player.startButton.performClick()
        // A click while playing pauses the player and reports onPause.
        assertEquals("pause", events.last())
        // Releases the player state held by Jzvd so it does not reach other tests.
        Jzvd.releaseAllVideos()
    }

    @Test
    fun firstFrameOfALocalVideoGoesIntoTheView() {
        val activity = hostActivity()
        val video = File(activity.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64)) }
        // A green 32x18 bitmap can be recognized by both its size and its colour once it reaches
        // the view.
        val frame = Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        // the host's media retriever: the frame it decodes first
        ShadowMediaMetadataRetriever.addFrame(video.path, HashMap(), 1L, frame)
        val view = ImageView(activity)
        // The view is read right after the call without waiting, so the frame must be set
        // synchronously.
        VideoUtils.loadVideoScreenshot(video.path, view)
        val shown = (view.drawable as BitmapDrawable).bitmap
        assertEquals(32 to 18, shown.width to shown.height)
        assertEquals(Color.GREEN, shown.getPixel(5, 5))

        VideoUtils.loadVideoScreenshot(File(activity.cacheDir, "missing.mp4").path, view)
        // For a path with no registered frame the view still gets a BitmapDrawable, but one with
        // no bitmap.
        assertNull((view.drawable as BitmapDrawable).bitmap)
    }

    @Test
    fun pictureLoadsTakeTheirOwnOptionsOnly() {
        val activity = hostActivity()
        val round = ImageView(activity)
        GlideUtils.loadRoundLoadImage(activity, com.module.module_lib_kotlin.R.drawable.picture_error, round, 20)
        // Reads the request Glide tagged onto the view and its options, so the check sees the
        // transformations actually applied: center crop, then rounded corners of 20.
        val request = round.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        assertEquals(MultiTransformation(CenterCrop(), RoundedCorners(20)),
            ReflectionHelpers.getField<BaseRequestOptions<*>>(request, "requestOptions").transformations[Bitmap::class.java])
        // a video's first frame leaves the other loads of the same screen as they were asked
        GlideUtils.loadVideoScreenshot(activity, File(activity.cacheDir, "clip.mp4").path, ImageView(activity))
        // A placeholderId of 0 shows that no placeholder was carried over into an unrelated load.
        assertEquals(0, Glide.with(activity).load("https://img.example/goods.png").placeholderId)
    }

    @Test
    fun linearSectionPaintsItsBackgroundBehindItsItems() {
        val activity = hostActivity()
        val manager = VirtualLayoutManager(activity)
        val list = RecyclerView(activity).apply { layoutManager = manager }
        val sections = DelegateAdapter(manager)
        val card = GradientDrawable().apply { cornerRadius = 16f }
        // With 100-high rows, a gap of 10 puts the row tops at 0, 110 and 220.
        val helper = MyLinearLayoutHelper(10).apply {
            bgColor = Color.WHITE
            background = card
        }
        // The helper and a count of 3 give the section three rows, each a 100-high TextView.
        sections.addAdapter(object : BaseDelegateAdapter(activity, helper, 3) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VLBaseViewHolder(TextView(activity).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
            })

            override fun onBindViewHolder(holder: VLBaseViewHolder, position: Int) {
                (holder.itemView as TextView).text = "第${position}行"
            }
        })
        list.adapter = sections
        activity.setContentView(list)
        // Drains the main looper so the layout pass places the rows before they are read.
        idle()
        val items = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("第0行", "第1行", "第2行"), items.filterIsInstance<TextView>().map { it.text.toString() })
        assertEquals(listOf(0, 110, 220), items.filterIsInstance<TextView>().map { it.top })
        // Besides the rows, the list holds exactly one other child, and it carries the very
        // drawable set as the helper's background.
        val background = items.single { it !is TextView }
        assertSame(card, background.background)
    }
}
