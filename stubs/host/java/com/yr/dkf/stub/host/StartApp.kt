// Host stand-in: the start command. It plays the device's part only: starts the server replacement, launches the
// manifest's MAIN/LAUNCHER activity in Robolectric, taps "agree" on the first-run popup, follows the activity it
// starts, prints what the home tab shows and, once its pictures are loaded, saves a PNG of the screen as
// target/home.png. The app's classes do the rest.
// Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package com.yr.dkf.stub.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.Request
import com.yr.dkf.R
import com.yr.dkf.domain.HomeIndexBean
import com.yr.dkf.stub.server.SharedServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        println("server replacement at " + SharedServer.get().baseUrl())
        val context = RuntimeEnvironment.getApplication()
        val launcher = context.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName), 0
        ).first().activityInfo.name
        println("launching $launcher")
        val splash = Robolectric.buildActivity(Class.forName(launcher) as Class<out Activity>).setup().get()
        HostRunner.waitUntil { splash.window.decorView.findViewById<View>(R.id.tv_agree) != null }
        splash.window.decorView.findViewById<View>(R.id.tv_agree).performClick()
        println("agreed to the first-run popup")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val next = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(
            Class.forName(next.component!!.className) as Class<out Activity>, next
        ).setup().get() as FragmentActivity
        println("opened " + main.javaClass.name)
        val home = main.supportFragmentManager.fragments.first()
        val goods = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        HostRunner.waitUntil { (goods.adapter?.itemCount ?: 0) > 1 }
        val homeIndex = home.javaClass.getDeclaredField("homeIndexBean").apply { isAccessible = true }
            .get(home) as HomeIndexBean
        homeIndex.info?.forEach { println("banner: " + it.title + " (" + it.type + ")") }
        homeIndex.notice?.forEach { println("notice: " + it.content) }
        homeIndex.category?.forEach { println("category: " + it.name) }
        // The pictures come from the server replacement through Glide's own threads: the banner's, the ad's and the
        // first goods' must be in before the picture is taken.
        val top = home.requireView()
        HostRunner.waitUntil(30_000) {
            listOf(images(top.findViewById(R.id.uvp_slide)).firstOrNull(), top.findViewById(R.id.iv_ad),
                goods.getChildAt(0)?.findViewById<ImageView>(R.id.iv_goods_img)).all { it != null && loaded(it) }
        }
        println("pictures loaded")
        val root = main.window.decorView
        fun layOut() = root.let { it.measure(exactly(1080), exactly(2220)); it.layout(0, 0, 1080, 2220) }
        layOut()
        for (i in 0 until goods.childCount) {
            val texts = mutableListOf<String>()
            collectTexts(goods.getChildAt(i), texts)
            println("goods: " + texts.joinToString(" | "))
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Glide cross-fades a loaded picture in from its first draw on: draw, let the fade end, draw again.
        root.draw(Canvas(bitmap))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        layOut()
        bitmap.eraseColor(0)
        root.draw(Canvas(bitmap))
        val png = File("target/home.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + png.absolutePath)
    }

    private fun images(view: View): List<ImageView> = if (view is ImageView) listOf(view)
        else (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { images((view as ViewGroup).getChildAt(it)) }

    /** Glide keeps an ImageView's request in its tag; complete means the picture was loaded (not failed). */
    private fun loaded(view: ImageView) = (view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.isComplete == true

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (view is TextView && view.text.isNotBlank() && view.visibility == View.VISIBLE) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
