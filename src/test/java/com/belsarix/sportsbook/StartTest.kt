package com.belsarix.sportsbook

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun splashGivesWayToTheMainScreen() {
        rule.waitUntil(10_000) {
            rule.onAllNodesWithContentDescription("Logo").fetchSemanticsNodes().isEmpty()
        }
    }
}
