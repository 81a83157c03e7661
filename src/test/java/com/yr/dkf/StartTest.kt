/*
 * Covers the splash screen's first-launch agreement popup. splashWithPopup builds SplashActivity
 * through Robolectric's setup(), which runs create, start and resume, and then waits for the agree
 * button to appear. Each test then acts on the popup or skips it, and reads the stored agreement
 * flag through SpUtil. The main looper is advanced with idleFor, so delayed navigation only runs
 * when a test moves the clock. The tests check whether MainActivity was started, and whether the
 * process tried to end.
 */
package com.yr.dkf

import android.os.Looper
import android.view.View
import com.module.module_lib_kotlin.http.SpUtil
import com.yr.dkf.stub.host.HostRunner
import com.yr.dkf.ui.view.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.security.Permission
import java.time.Duration

@RunWith(HostRunner::class)
class StartTest {
    /**
     * Returns only after the tv_agree view exists in the window, so callers can click it without a
     * null lookup.
     */
    private fun splashWithPopup(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        HostRunner.waitUntil { splash.window.decorView.findViewById<View>(R.id.tv_agree) != null }
        return splash
    }

    @Test
    fun agreeingStoresTheFlagAndOpensMainAfterTheCountdown() {
        val splash = splashWithPopup()
        splash.window.decorView.findViewById<View>(R.id.tv_agree).performClick()
        // Agreeing writes true under the same SpUtil group and key that aSecondStartSkipsThePopup
        // presets, with false as the default when nothing is stored.
        assertEquals(true, SpUtil.get("agreement_data", "sp_agreement", false))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // peekNextStartedActivity does not consume the intent, so the later nextStartedActivity
        // call still sees the start that happens in the next two seconds.
        assertNull(shadowOf(splash).peekNextStartedActivity())
        // The second two-second step puts the start between 2 s and 4 s after agreeing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aSecondStartSkipsThePopup() {
        // Presetting the flag before the activity is built means the splash never shows the popup
        // on this launch.
        SpUtil.put("agreement_data", "sp_agreement", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Four seconds covers the same countdown that the agree path needs before MainActivity
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertNull(splash.window.decorView.findViewById<View>(R.id.tv_agree))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun decliningEndsTheProcess() {
        val splash = splashWithPopup()
        // checkExit turns System.exit into a SecurityException carrying the status, so the test
        // thread survives. The empty checkPermission lets every other check pass, including the
        // later reset to null.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            splash.window.decorView.findViewById<View>(R.id.tv_cancel).performClick()
            fail("the process was not ended")
        } catch (e: SecurityException) {
            assertEquals("exit 0", e.message)
        } finally {
            // Restoring the security manager in finally keeps it from leaking into other tests
            // when an assertion fails.
            System.setSecurityManager(null)
        }
        // Declining leaves the flag at its default, false.
        assertEquals(false, SpUtil.get("agreement_data", "sp_agreement", false))
    }
}
