package com.belsarix.sportsbook

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): runs the app as the Android host would, against stubs/backend,
 * writes target/start.png and prints the texts on screen.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    private val app = AppHarness()

    @get:Rule
    val rule: TestRule = app.rule

    @Test
    fun start() {
        app.waitForMain()
        app.compose.waitForIdle()
        app.screenshot(File("target/start.png"))
        println("backend: " + app.backend.baseUrl())
        println("screen texts:")
        app.texts().forEach { println("  $it") }
        println("wrote target/start.png")
    }
}
