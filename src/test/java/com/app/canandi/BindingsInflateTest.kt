/*
 * Inflates every generated view binding class from the compiled output through its static
 * inflate(LayoutInflater) method and gathers each failure, so one run lists every layout that does
 * not inflate.
 */
package com.app.canandi

import android.view.LayoutInflater
import com.app.canandi.help.HelpActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.io.File

@RunWith(AppTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyLayoutInflatesThroughItsBindingClass() {
        // A screen of the app hosts them: the help layout's fragments need theirs.
        val inflater = Robolectric.buildActivity(HelpActivity::class.java).setup().get().layoutInflater
        val names = File("target/classes/com/app/canandi/databinding").list()!!
            .filter { it.endsWith("Binding.class") }
        // The count pins the set of layouts; adding or removing one means updating it.
        assertEquals(153, names.size)
        val failures = names.mapNotNull { name ->
            val cls = Class.forName("com.app.canandi.databinding." + name.removeSuffix(".class"))
            try {
                // Reflection wraps what inflate throws, so the catch reports the deepest cause in
                // the chain.
                val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                binding.root
                null
            } catch (e: Exception) {
                "$name: ${generateSequence(e as Throwable) { it.cause }.last()}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
