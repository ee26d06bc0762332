/*
 * Logs in through the login overlay against the stub backend and follows what the login sets up.
 * The happy path checks that the request log never holds the password, that the header shows the
 * balance sent by the feed, that the session cookie reaches the WebView cookie store and that a
 * later push replaces the balance. The other test checks that an empty field is refused by a
 * message and a wrong password by the backend's error, with no session opened.
 */
package com.belsarix.sportsbook

import android.webkit.CookieManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import okhttp3.OkHttpClient
import java.util.Collections
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/** Jobs 4 and 5: log in through the login overlay; the balance feed fills the header. */
@RunWith(AndroidJUnit4::class)
class LoginTest {
    private val app = AppHarness()

    @get:Rule
    val rule: TestRule = app.rule

    /**
     * An empty user or password is left untyped, so the empty-field check can be reached.
     */
    private fun logIn(user: String, password: String) {
        app.waitForMain()
        app.compose.onNodeWithText("Iniciar sesión").performClick()
        app.waitFor("Iniciar Sesión")
        val fields = app.compose.onAllNodes(hasSetTextAction())
        if (user.isNotEmpty()) fields[0].performTextInput(user)
        if (password.isNotEmpty()) fields[1].performTextInput(password)
        // The first node reading Iniciar Sesión is clicked to submit.
        app.compose.onAllNodesWithText("Iniciar Sesión")[0].performClick()
    }

    @Test
    fun playerLogsInAndTheLiveBalanceReachesTheHeader() {
        val player = app.backend.state().players.add("ana", "secreto")
        app.backend.state().balance(player.idPlayer.toString()).apply { availableToPlay = 150.0; bonus = 25.5 }
        val logged = Collections.synchronizedList(mutableListOf<String>())
        // Captures every message OkHttp's logger publishes, so the request log can be searched for
        // the password.
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        })
        logIn("ana", "secreto")
        app.waitGone("Iniciar sesión")
        assertTrue("a release build logs no request bodies", logged.none { "secreto" in it })
        // availableToPlay plus bonus: 150 + 25.5 = 175.5.
        app.waitFor(presentableBalance(175.5))
        // The session cookie the login set reaches the web pages.
        val cookie = app.compose.runOnUiThread { CookieManager.getInstance().getCookie(app.backend.baseUrl()) }
        // The cookie names the backend's single open session.
        assertTrue(cookie, cookie.contains("SESSION=" + app.backend.state().players.sessions.keys.single()))
        // A later balance pushed by the feed replaces the shown one.
        app.backend.state().balance(player.idPlayer.toString()).availableToPlay = 10.0
        app.backend.pushBalance(player.idPlayer.toString())
        // 10 + 25.5 = 35.5 once the pushed balance lands.
        app.waitFor(presentableBalance(35.5))
    }

    @Test
    fun wrongPasswordIsRefusedAndEmptyFieldsAskNothing() {
        app.backend.state().players.add("ana", "secreto")
        logIn("ana", "")
        app.waitFor("*Favor de ingresar usuario y contraseña")
        // Only the password field is filled in now, with a wrong password; the user typed before
        // stays.
        app.compose.onAllNodes(hasSetTextAction())[1].performTextInput("otra")
        app.compose.onAllNodesWithText("Iniciar Sesión")[0].performClick()
        app.waitFor("*Error en el usuario o contraseña")
        // Neither attempt opened a backend session.
        assertTrue(app.backend.state().players.sessions.isEmpty())
    }
}
