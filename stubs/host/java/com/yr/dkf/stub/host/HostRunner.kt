// Host stand-in: runs the app in Robolectric (the Android host here) against the server replacement. The server's
// package stays outside Robolectric's sandbox, so one server serves every test class of a run.
package com.yr.dkf.stub.host

import android.os.Looper
import com.yr.dkf.stub.server.SharedServer
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.bytecode.InstrumentationConfiguration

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
