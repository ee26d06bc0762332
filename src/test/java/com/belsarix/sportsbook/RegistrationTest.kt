/*
 * Drives the registration overlay from the guest header: filling the form, receiving the SMS code
 * the stub stores, entering it and ending logged in as the new player. It also covers a wrong
 * code, a username already taken and validation that stops the form before any call. fillForm
 * opens the overlay and fills every field through the pick, type and tap helpers, which target the
 * last matching node. Tests read the stub's OTPs, players and sessions to check what reached the
 * backend.
 */
package com.belsarix.sportsbook

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import java.time.LocalDate
import java.time.Year

/** Job 7: the registration form, its one-time code by SMS and the new player logged in. */
@RunWith(AndroidJUnit4::class)
class RegistrationTest {
    private val app = AppHarness()

    @get:Rule
    val rule: TestRule = app.rule
    private val state get() = app.backend.state()
    /**
     * The typed 10-digit number with the +52 prefix the form shows beside the field.
     */
    private val phone = "+525512345678"
    /**
     * Month labels in calendar order, indexed by monthValue − 1.
     */
    private val months = listOf("Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre")

    /** Opens the registration overlay the way a guest does: "Iniciar sesión", then "Regístrate". */
    private fun openForm() {
        app.waitForMain()
        // As semantics actions: a click could land on the busy veil of the resume's getIpInfo.
        app.compose.onNodeWithText("Iniciar sesión").performSemanticsAction(SemanticsActions.OnClick)
        app.waitFor("Regístrate")
        app.compose.onNodeWithText("Regístrate").performSemanticsAction(SemanticsActions.OnClick)
        app.waitFor("Abrir cuenta")
    }

    /**
     * The last match is used, since a placeholder can also appear in nodes underneath the overlay.
     */
    private fun field(placeholder: String) = app.compose.onAllNodes(hasSetTextAction() and hasText(placeholder)).onLast()

    private fun tap(text: String) = app.compose.onAllNodes(hasText(text)).onLast().performScrollTo().performClick()

    private fun pick(dropDown: String, option: String) {
        tap(dropDown)
        app.waitFor(option)
        // Options are chosen with a semantics action, and the wait for the dropdown label to go
        // confirms that the list closed.
        app.compose.onAllNodes(hasText(option)).onLast().performSemanticsAction(SemanticsActions.OnClick)
        app.waitGone(dropDown)
    }

    private fun type(node: SemanticsNodeInteraction, text: String) = node.performScrollTo().performTextInput(text)

    private fun fillForm(username: String, year: String = "2000", day: String = "15", month: String = "Marzo") {
        openForm()
        type(field("Nombre(s)"), "Maria")
        type(field("Apellido Paterno"), "Lopez")
        type(field("Apellido Materno"), "Ruiz")
        pick("Día", day)
        pick("Mes", month)
        pick("Año", year)
        pick("Selecciona el estado donde naciste:", "JALISCO")
        pick("Seleccione su género:", "Femenino")
        type(field("Dirección de correo electrónico"), "maria@example.com")
        // The phone field has no unique placeholder, so it is found through its "(+52)" sibling.
        type(app.compose.onNode(hasSetTextAction() and hasAnySibling(hasText("(+52)", substring = true))), "5512345678")
        type(field("Usuario"), username)
        type(field("Contraseña"), "Secreto123")
        tap("Tengo más de 18 años y acepto estos Términos y Condiciones y Políticas de privacidad")
        tap("REGISTRAR")
    }

    private fun enterCode(code: String) {
        app.waitFor("Ingrese el código de validación que recibió por SMS")
        // Only the code dialog's text field is targeted, not the form's fields underneath it.
        app.compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput(code)
        app.compose.onNodeWithText("ACEPTAR").performClick()
    }

    @Test
    fun newPlayerRegistersWithTheCodeSentBySmsAndIsLoggedIn() {
        fillForm("maria")
        // Polls until the stub has stored a code for this phone on the sms channel.
        app.compose.waitUntil(10_000) { state.otp(phone, "sms") != null }
        enterCode(state.otp(phone, "sms")!!)
        app.waitFor("¡Felicidades!")
        app.compose.onNodeWithText("Aceptar").performClick()
        // GET player/me with the session player/register started: the header trades its
        // "Iniciar sesión" for the balance and the account icon.
        app.compose.waitUntil(10_000) { app.viewModel.currentPlayer.value?.username == "maria" }
        app.waitGone("Iniciar sesión")
        app.waitFor("0.00")
        val player = state.players.byUsername.getValue("maria")
        assertEquals(listOf("Maria", "maria@example.com", phone), listOf(player.firstName, player.email, player.phone))
        // Registration itself leaves exactly one session, opened for the new player.
        assertEquals("maria", state.players.sessions.values.single())
        // A code that was used is removed from the stub.
        assertNull(state.otp(phone, "sms"))
    }

    @Test
    fun wrongCodeIsRefused() {
        fillForm("maria")
        app.compose.waitUntil(10_000) { state.otp(phone, "sms") != null }
        // Picks whichever of the two codes differs from the real one, so the entered code is
        // always wrong.
        enterCode(if (state.otp(phone, "sms") == "123456") "654321" else "123456")
        app.waitFor("El código de validación es incorrecto")
        // A refused code creates neither a player nor a session.
        assertTrue(state.players.byUsername.isEmpty() && state.players.sessions.isEmpty())
    }

    @Test
    fun usernameAlreadyTakenIsShownOnItsField() {
        state.players.add("maria", "otra")
        fillForm("maria")
        app.waitFor("El usuario ya existe")
        // The taken username is refused before any SMS code is issued.
        assertTrue(state.otps.isEmpty())
    }

    @Test
    fun emptyRequiredFieldsAndAnUnderageBirthDateAreRefusedBeforeAnyCall() {
        // Two days short of 18, which a count of 365-day years already takes for 18 (the year list stops 18 years back).
        val birth = minOf(LocalDate.now().plusDays(2), LocalDate.now().withDayOfYear(1).plusYears(1).minusDays(1)).minusYears(18)
        openForm()
        pick("Día", "%02d".format(birth.dayOfMonth))
        pick("Mes", months[birth.monthValue - 1])
        pick("Año", "${birth.year}")
        app.waitFor("La edad mínima para registrarse son 18 años")
        tap("REGISTRAR")
        app.waitFor("Favor de completar los campos requeridos.")
        app.compose.onNodeWithText("Aceptar").performClick()
        // At least six text fields and one selection show their required messages.
        assertTrue(app.texts().count { it == "El ingreso de este dato es obligatorio" } >= 6)
        assertTrue("La selección de una opción es obligatoria" in app.texts())
        // Validation runs entirely on the client, so no code is requested.
        assertTrue(state.otps.isEmpty())
    }

    @Test
    fun anUnderageBirthDateStopsAnOtherwiseCompleteForm() {
        // 31 December of the year 18 years back, the latest birth date that year list allows.
        fillForm("maria", year = "${Year.now().value - 18}", day = "31", month = "Diciembre")
        app.waitFor("Favor de completar los campos requeridos.")
        assertTrue(state.otps.isEmpty())
    }
}
