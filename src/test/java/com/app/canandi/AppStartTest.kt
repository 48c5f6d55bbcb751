/*
 * Checks the cold start as a device would run it: the application object is an
 * ApplicationComponent, the manifest's launcher intent names SplashActivity, and after
 * SplashActivity is set up and the main looper runs for two seconds, the next activity it started
 * is WelcomeActivity.
 */
package com.app.canandi

import android.content.Intent
import com.app.canandi.activities.WelcomeActivity
import com.app.canandi.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
class AppStartTest {

    @Test
    fun launcherStartsWithApplicationComponentAndReachesWelcome() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is ApplicationComponent)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        // Delayed work the splash screen posted runs within these two seconds of looper time.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, next.component!!.className)
    }
}
