package com.app.canandi

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric's runner with the manifest's content providers installed before Application.onCreate, as Android
 * does (FirebaseInitProvider starts Firebase there). Robolectric 4.18 has the switch but nothing turns it on.
 * Retrofit is shown the Android VM name when its Platform starts, so callbacks come on the main looper as on a device.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        // Retrofit delivers Call callbacks on the main thread only on its Android platform, which it picks by the VM
        // name (as on a device); it reads that once, when its Platform class starts in this sandbox.
        val vmName = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, sandbox.robolectricClassLoader)
        } finally {
            System.setProperty("java.vm.name", vmName)
        }
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
