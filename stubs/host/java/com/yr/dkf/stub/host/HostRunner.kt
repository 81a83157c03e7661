// Host stand-in: runs the app in Robolectric (the Android host here) against the server replacement. The server's
// package stays outside Robolectric's sandbox, so one server serves every test class of a run.
package com.yr.dkf.stub.host

import android.os.Looper
import com.yr.dkf.stub.server.SharedServer
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        SharedServer.get()
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("com.yr.dkf.stub.server")
            // their obfuscated bytecode fails verification once rewritten
            .doNotInstrumentPackage("com.umeng")
            .doNotInstrumentPackage("com.tencent")
            .build()

    /**
     * Every test is a new start of the app, as in a new process; Robolectric resets Android's own state but not a
     * library's static cache, and FileProvider's would keep the folders of the previous test's app.
     */
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        super.beforeTest(sandbox, method, bootstrappedMethod)
        (sandbox.robolectricClassLoader.loadClass("androidx.core.content.FileProvider").getDeclaredField("sCache")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    companion object {
        /** Runs the main looper until [done] holds; the app's requests answer on other threads meanwhile. */
        fun waitUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMillis
            shadowOf(Looper.getMainLooper()).idle()
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out waiting for the app" }
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }
}
