/*
 * Checks that bottom-bar tabs load their web pages with headless=true and set the status bar
 * colour, and that messages a page sends to its "Android" JavaScript interface open overlays, set
 * the theme and nest the casino game view. Tabs are clicked through their visible, clickable node.
 * Messages go straight to the interface object registered on the app's WebView. URLs are read from
 * Robolectric's record of the WebView's last load.
 */
package com.belsarix.sportsbook

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.assertHeightIsAtLeast
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belsarix.sportsbook.webhome.MyJavaScriptInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Jobs 2 and 3: the bottom bar routes to the web screens, and the pages talk to the app. */
@RunWith(AndroidJUnit4::class)
class NavigationTest {
    private val app = AppHarness()

    @get:Rule
    val rule: TestRule = app.rule

    private fun tab(name: String) {
        // A tab too small to see or hit fails here, before the user's click.
        app.compose.onNode(hasText(name) and hasClickAction()).assertHeightIsAtLeast(40.dp).performClick()
        app.compose.waitForIdle()
    }

    /**
     * lastLoadedUrl also records javascript: URLs, which is how the Back test sees the closeMenu
     * call.
     */
    private fun url() = shadowOf(app.webView()).lastLoadedUrl

    /** Calls the page's `Android` interface as the page itself would. */
    private fun page(message: String) = app.compose.runOnUiThread {
        (shadowOf(app.webView()).getJavascriptInterface("Android") as MyJavaScriptInterface).postMessage(message)
    }

    @Test
    fun tabsOpenTheirPagesAndColourTheStatusBar() {
        app.waitForMain()
        tab("MIS APUESTAS")
        // Each tab path is appended to the backend base URL with headless=true; the casino tab
        // uses the site root.
        assertEquals(app.backend.baseUrl() + "/history?headless=true", url())
        tab("CASINO")
        assertEquals(app.backend.baseUrl() + "/?headless=true", url())
        // The casino page turns the status bar DarkGray, and returning to the sportsbook tab turns
        // it back to Black.
        assertEquals(Color.DarkGray, app.viewModel.statusBarColor.value)
        tab("SPORTBOOK")
        assertEquals(Color.Black, app.viewModel.statusBarColor.value)
    }

    @Test
    fun pageMessagesOpenOverlaysAndSetTheTheme() {
        app.waitForMain()
        // Three messages are sent in a row, and all of their effects are checked after a single
        // idle.
        page("light_mode")
        page("login")
        page("deposit")
        app.compose.waitForIdle()
        assertEquals("light_mode", app.viewModel.currentThemeMode.value)
        assertTrue(app.viewModel.showLoginOverlay.value!!)
        assertTrue(app.viewModel.showDepositsOverlay.value!!)
    }

    @Test
    fun casinoGameIsANestedViewThatBackLeaves() {
        app.waitForMain()
        tab("CASINO")
        page("enter_menu")
        // Entering the menu and then a game nests two levels, and each Back undoes one of them.
        page("enter_game")
        app.waitFor("Back")
        app.compose.onNodeWithContentDescription("Back").performClick()
        app.compose.waitForIdle()
        // The first Back stays on the page and only runs closeMenu() in it.
        assertEquals("javascript:closeMenu()", url())
        app.compose.onNodeWithContentDescription("Back").performClick()
        app.waitGone("Back")
        // The second Back removes the Back button and reloads the casino root URL.
        assertEquals(app.backend.baseUrl() + "/?headless=true", url())
    }
}
