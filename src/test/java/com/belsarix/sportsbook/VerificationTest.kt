/*
 * Opens "Mi Cuenta" for a player seeded with an address form, an identity check and an e-mail
 * verification already complete. It checks that forms send their inputs to the stub, and runs the
 * identity check through CaptureStandInActivity. capture waits for the activity the app starts for
 * a result, builds it with Robolectric, clicks the chosen button and hands its result back to
 * MainActivity. Tests then read the stub's verifications, tokens and checks.
 */
package com.belsarix.sportsbook

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.view.children
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixsafen.android.sdk.capture.CaptureStandInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Job 14: my account's verifications, a dynamic form sent to its URL, the identity check through the capture stand-in. */
// A tall screen, so both forms are in view at once (each form ends in a 120dp spacer).
@Config(qualifiers = "h900dp")
@RunWith(AndroidJUnit4::class)
class VerificationTest {
    private val app = AppHarness()

    @get:Rule
    val rule: TestRule = app.rule

    private val verifications get() = app.backend.state().verifications
    /**
     * The text shown while the identity check is pending.
     */
    private val processing = "La verificación de tu identidad está siendo procesada. Agradecemos tu paciencia mientras completamos este paso. Para cualquier aclaración, favor de contactar nuestro equipo de atención al cliente."

    /**
     * A submit-button input whose label is the given text.
     */
    private fun button(text: String) = mapOf("inputId" to "send", "inputType" to "submitButton", "inputValue" to text)

    /** A player with the address form and the identity check open (and the e-mail one done), logged in, in my account. */
    private fun openMyAccount(): Int {
        val player = app.backend.state().players.add("ana", "secreto")
        // One required street field, so an empty submit shows the required message.
        verifications.add(player.idPlayer, "address", "Domicilio", listOf(
            mapOf("inputId" to "street", "inputType" to "inputField", "inputValue" to "", "placeHolder" to "Calle", "required" to true),
            button("Enviar domicilio")))
        verifications.add(player.idPlayer, "ixsafen", "Identidad", listOf(button("Verificar identidad")))
        // Marked complete, so its "Enviar correo" button must not be listed.
        verifications.add(player.idPlayer, "email", "Correo", listOf(button("Enviar correo"))).status = "complete"
        // Notifications allowed, so the only activity started for a result is the capture's.
        shadowOf(app.compose.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.waitForMain()
        app.compose.runOnUiThread { app.viewModel.loginUser("ana", "secreto") }
        // Waits for the player to load before opening the account menu.
        app.until { app.viewModel.currentPlayer.value != null }
        reopen()
        app.waitFor("Verificar identidad")
        return player.idPlayer
    }

    /** Opens my account from the account menu: the header's account icon, then "Mi Cuenta". */
    private fun reopen() {
        tap("Image", description = true)
        app.waitFor("Mi Cuenta")
        tap("Mi Cuenta")
        app.waitIdle()
    }

    private fun tap(text: String, description: Boolean = false) {
        // Waits for idle first, so a busy layer from an earlier request is gone before the click.
        app.waitIdle()
        (if (description) app.compose.onNodeWithContentDescription(text) else app.compose.onNodeWithText(text)).performClick()
    }

    /** Taps the identity check's button, then the capture stand-in's [choice]; its result reaches MainActivity. */
    private fun capture(choice: String, beforeChoice: () -> Unit = {}) {
        tap("Verificar identidad")
        // The app requests its token before starting the capture, so the test polls until an
        // activity for result has been started.
        app.until { shadowOf(app.compose.activity).peekNextStartedActivityForResult() != null }
        beforeChoice()
        // Consumes the started activity, so a later peek does not see it again.
        val started = shadowOf(app.compose.activity).nextStartedActivityForResult
        assertEquals(CaptureStandInActivity::class.java.name, started.intent.component?.className)
        val screen = Robolectric.buildActivity(CaptureStandInActivity::class.java, started.intent).setup().get()
        // Searches the view tree depth-first for a Button whose text equals choice.
        fun find(v: View): Button? = (v as? Button)?.takeIf { it.text == choice } ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull(::find)
        find(screen.window.decorView)!!.performClick()
        assertTrue(screen.isFinishing)
        // Delivers the result code and intent to MainActivity as the system would after the
        // capture finishes.
        app.compose.runOnUiThread { shadowOf(app.compose.activity).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent) }
    }

    @Test
    fun myAccountListsTheOpenVerificationsAndAFormReachesItsUrl() {
        val player = openMyAccount()
        assertTrue("Enviar domicilio" in app.texts())
        assertFalse("Enviar correo" in app.texts())

        tap("Enviar domicilio")
        app.waitFor("El ingreso de este dato es obligatorio")
        // An empty required field blocks the send.
        assertNull(verifications.of(player, "address").submitted)

        app.compose.onNode(hasSetTextAction()).performTextInput("Av. Reforma 1")
        tap("Enviar domicilio")
        app.until { verifications.of(player, "address").submitted != null }
        // Inputs are sent keyed by inputId.
        assertEquals("Av. Reforma 1", verifications.of(player, "address").submitted["street"])
        assertEquals("pending", verifications.of(player, "address").status)
    }

    @Test
    fun identityCheckRunsThroughTheCaptureAndShowsTheCheckStatus() {
        val player = openMyAccount()
        // Removes the address form, so the identity check is the only open verification left.
        verifications.byPlayer[player]!!.removeIf { it.id == "address" }
        capture("Capturar")
        app.until { verifications.checks[player] != null }
        assertEquals("pending", verifications.of(player, "ixsafen").status)
        app.waitGone("Verificar identidad")

        reopen()
        app.waitFor(processing)
        // The check is completed on the stub only after the pending text has been seen.
        verifications.checks[player]!!["status"] = "complete"
        tap("Aceptar")
        // Aceptar closes the processing message, and reopening loads the new status.
        app.waitGone(processing)
        reopen()
        app.waitFor("Tu identidad ya ha sido validada, la cuenta está lista para todas sus funciones. En caso de necesitar mas información, nos pondremos en contacto contigo.")
    }

    @Test
    fun aCheckTheBackendRefusesIsShownAsAnErrorNotASuccess() {
        val player = openMyAccount()
        capture("Capturar") { verifications.tokens.remove(player) } // POST checks then answers 422
        app.waitFor("Error del servidor")
        // A refused POST leaves no check on the stub.
        assertNull(verifications.checks[player])
    }

    @Test
    fun aRefusedTokenRequestIsShownAsAnError() {
        openMyAccount()
        // With no sessions, the stub refuses the token request that starts the check.
        app.backend.state().players.sessions.clear()
        tap("Verificar identidad")
        app.waitFor("Error del servidor")
    }

    @Test
    fun aCancelledCaptureCreatesNoCheck() {
        val player = openMyAccount()
        capture("Salir")
        app.waitIdle()
        // Runs tasks queued on the main looper, so anything the cancelled result queued has run
        // before the asserts.
        ShadowLooper.idleMainLooper()
        // The token was issued before the capture, but a cancelled capture sends no check.
        assertTrue(verifications.tokens.containsKey(player))
        assertNull(verifications.checks[player])
        assertTrue("Verificar identidad" in app.texts())
    }
}
