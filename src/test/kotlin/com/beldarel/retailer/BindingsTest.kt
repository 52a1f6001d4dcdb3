/*
 * Runs each binding class's static inflate method by reflection against one themed inflater and
 * gathers every failure into a list. One run therefore reports all broken layouts at once, instead
 * of stopping at the first.
 */
package com.beldarel.retailer

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.beldarel.retailer.databinding.ActivityMainBinding
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Every binding class in databinding/ inflates its layout with the app's theme and finds each view
 * it binds, of the type it casts to; a missing id or a wrong view type fails here.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    @Test
    fun everyLayoutInflatesAndBindsThroughItsBindingClass() {
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        )
        val pkg = ActivityMainBinding::class.java.`package`!!.name
        // The directory path is relative to the test's working directory and is derived from the
        // package of one known binding class.
        val names = File("src/main/java/" + pkg.replace('.', '/')).list()!!
            .filter { it.endsWith("Binding.java") }.map { it.removeSuffix(".java") }
        // This guards against an empty or wrong directory, which would otherwise let the test pass
        // with nothing checked.
        assertTrue("binding classes found: $names", names.size >= 21)

        val failures = names.sorted().mapNotNull { name ->
            try {
                // The receiver is null because inflate is static. An exception thrown inside
                // inflate arrives wrapped in InvocationTargetException and becomes one failure
                // entry; any other reflection error fails the test at once.
                Class.forName("$pkg.$name").getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, inflater) as ViewBinding
                null
            } catch (e: InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        // Comparing with an empty list prints every failing binding in the assertion message.
        assertEquals(emptyList<String>(), failures)
    }
}
