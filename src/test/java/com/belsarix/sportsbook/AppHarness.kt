package com.belsarix.sportsbook

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isRoot
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.belsarix.sportsbook.core.network.BackendUrl
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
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

    val viewModel: MainAppViewModel get() = compose.activity.viewModel

    /** Waits for the main screen after the splash, and for the busy layer that swallows taps to go. */
    fun waitForMain() {
        waitFor("SPORTBOOK")
        waitIdle()
    }

    /** Waits until no request holds the busy layer up. */
    fun waitIdle() = compose.waitUntil(10_000) { viewModel.isBusy.value != true }

    fun waitFor(text: String) = compose.waitUntil(10_000) { text in texts() }

    /** Waits for a condition on the app's state, idling the app (and its LiveData posts) between checks. */
    fun until(check: () -> Boolean) = compose.waitUntil(10_000) { compose.waitForIdle(); check() }

    fun waitGone(text: String) = compose.waitUntil(10_000) { text !in texts() }

    /** Sends the activity to the background and back, as a user would; each resume asks getIpInfo. */
    fun resume() {
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitForIdle()
    }

    /** The WebView the current tab shows (the newest one on screen). */
    fun webView(): WebView {
        fun find(v: View): List<WebView> = listOfNotNull(v as? WebView) + ((v as? ViewGroup)?.children?.flatMap(::find)?.toList() ?: emptyList())
        return compose.runOnUiThread { find(compose.activity.window.decorView).last { !shadowOf(it).wasDestroyCalled() } }
    }

    /** Every text and content description on screen (popups and dialogs too), in tree order. */
    fun texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += it }
            node.children.forEach(::walk)
        }
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk)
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
