package com.belsarix.sportsbook

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.belsarix.sportsbook.core.network.BackendUrl
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import stubs.backend.BackendServer
import java.io.File
import java.io.FileOutputStream

/**
 * Starts stubs/backend, points the app's backend setting at it, then launches MainActivity
 * through the app's own SportsbookApp.
 */
class AppHarness {
    val backend = BackendServer()
    val compose: AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> =
        createAndroidComposeRule<MainActivity>()

    val rule: TestRule = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            backend.start()
            System.setProperty(BackendUrl.PROPERTY, backend.baseUrl())
        }

        override fun after() {
            System.clearProperty(BackendUrl.PROPERTY)
            backend.stop()
        }
    }).around(compose)

    /** Every text and content description on screen, in tree order. */
    fun texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += it }
            node.children.forEach(::walk)
        }
        walk(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        return out
    }

    /** Draws the window into a PNG (needs GraphicsMode NATIVE). */
    fun screenshot(file: File) {
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
