// Host stand-in: the start command. It plays the device's part only: starts the server replacement, launches the
// manifest's MAIN/LAUNCHER activity in Robolectric, taps "agree" on the first-run popup, follows the activity it
// starts, prints what the home tab shows and saves a PNG of the screen as target/home.png. The app's classes do the rest.
// Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package com.yr.dkf.stub.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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
        main.window.decorView.let { it.measure(exactly(1080), exactly(2220)); it.layout(0, 0, 1080, 2220) }
        for (i in 0 until goods.childCount) {
            val texts = mutableListOf<String>()
            collectTexts(goods.getChildAt(i), texts)
            println("goods: " + texts.joinToString(" | "))
        }
        val root = main.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/home.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + png.absolutePath)
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (view is TextView && view.text.isNotBlank() && view.visibility == View.VISIBLE) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
