/*
 * Each resume makes the app ask the stub backend's getIpInfo again, and these tests flip the
 * backend's authorized and maintenance flags, or stop the server, between resumes to see the main
 * screen hidden and restored.
 */
package com.belsarix.sportsbook

import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith

/** Job 1: on each resume GET getIpInfo decides what the main screen shows. */
@RunWith(AndroidJUnit4::class)
class GateTest {
    private val app = AppHarness()

    @get:Rule
    val rule: TestRule = app.rule

    @Test
    fun authorisedAddressReachesTheMainContent() {
        app.waitForMain()
        assertFalse("ERROR DE CONEXIÓN" in app.texts())
    }

    @Test
    fun refusedAddressIsRestrictedUntilTenTaps() {
        app.waitForMain()
        // A refused address replaces the main content on the next resume.
        app.backend.state().authorized = false
        app.resume()
        app.waitGone("SPORTBOOK")
        // Nine taps on the restricted screen are not enough, and the main content stays hidden.
        repeat(9) { app.compose.onRoot().performClick() }
        app.compose.waitForIdle()
        assertFalse("SPORTBOOK" in app.texts())
        // The tenth tap brings back the main screen.
        app.compose.onRoot().performClick()
        app.waitForMain()
    }

    @Test
    fun maintenanceHidesTheMainContent() {
        app.waitForMain()
        app.backend.state().maintenance = true
        app.resume()
        app.waitGone("SPORTBOOK")
        app.backend.state().maintenance = false
        app.resume()
        app.waitForMain()
    }

    @Test
    fun unreachableBackendShowsConnectionErrorAndRetriesOnResume() {
        app.waitForMain()
        // With the server stopped, the resume's request fails and the connection error shows
        // instead of the main content.
        app.backend.stop()
        app.resume()
        app.waitFor("ERROR DE CONEXIÓN")
        assertFalse("SPORTBOOK" in app.texts())
        app.backend.start()
        app.resume()
        app.waitForMain()
        assertTrue("ERROR DE CONEXIÓN" !in app.texts())
    }
}
