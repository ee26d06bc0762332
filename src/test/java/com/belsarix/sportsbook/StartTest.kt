package com.belsarix.sportsbook

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StartTest {
    private val app = AppHarness()

    @get:Rule
    val rule: TestRule = app.rule

    @Test
    fun splashGivesWayToTheMainScreen() {
        app.compose.onAllNodesWithContentDescription("Logo").fetchSemanticsNodes().let { }
        app.compose.waitUntil(10_000) {
            app.compose.onAllNodesWithContentDescription("Logo").fetchSemanticsNodes().isEmpty()
        }
    }
}
