/*
 * Drives the deposit and withdrawal overlays against the stub payment endpoints: card deposits
 * that are declined, approved through the 3DS page or sent while the backend is down, plus SPEI,
 * OXXO and withdrawals inside and past the withdrawable balance. logIn seeds a player and balance,
 * logs in through the view model and remembers the header's balance text. openDeposits opens the
 * overlay by tapping that text. The tap, type and pick helpers act on the last matching node, the
 * one in the top overlay, through semantics actions. The tokenizer's approving flag is switched by
 * reflection and always restored in finally.
 */
package com.belsarix.sportsbook

import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import openpay.tokenizer.TokenizeTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.PaymentEndpoints
import java.net.HttpURLConnection
import java.net.URL
import java.time.Year
import java.util.Collections

/** Jobs 10-13: deposits by card (stand-in tokenizer, 3DS result), SPEI and OXXO, and withdrawals. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h900dp")
class PaymentsTest {
    private val app = AppHarness()

    @get:Rule
    val rule: TestRule = app.rule
    /**
     * A getter, so each use reads the live backend state.
     */
    private val state get() = app.backend.state()

    /** The header's deposit button shows the balance. */
    private var headerBalance = ""

    private fun logIn(toPlay: Double = 0.0, toWithdraw: Double = 0.0): stubs.backend.Players.Player {
        val player = state.players.add("ana", "secreto")
        state.balance(player.idPlayer.toString()).apply { availableToPlay = toPlay; availableToWithdraw = toWithdraw }
        app.waitForMain()
        app.compose.runOnUiThread { app.viewModel.loginUser("ana", "secreto") }
        // Worked out before the wait, so that openDeposits can later tap the same formatted text.
        headerBalance = presentableBalance(toPlay)
        app.waitFor(headerBalance)
        app.waitIdle()
        return player
    }

    /**
     * OnClick is sent as a semantics action, which needs no hit test, so a node partly covered by
     * another layer still receives it.
     */
    private fun tap(text: String, scroll: Boolean = true) = app.compose.onAllNodes(hasText(text)).onLast()
        .apply { if (scroll) performScrollTo() }.performSemanticsAction(SemanticsActions.OnClick)

    private fun type(placeholder: String, text: String) =
        app.compose.onAllNodes(hasSetTextAction() and hasText(placeholder)).onLast().performScrollTo().performTextInput(text)

    private fun pick(dropDown: String, option: String) {
        tap(dropDown)
        app.waitFor(option)
        tap(option)
        app.waitGone(dropDown)
    }

    private fun openDeposits(method: String? = null) {
        // The header is not inside a scrolling container, so performScrollTo would fail there.
        tap(headerBalance, scroll = false)
        app.waitFor("Método de pago")
        // The dropdown is opened by its current label, which is the card method until another is
        // picked.
        if (method != null) pick("Tarjeta de crédito/débito", method)
    }

    private fun payByCard(beforeSubmit: () -> Unit = {}) {
        openDeposits()
        // The first submit is made with an empty form, to check the required-field popup and
        // messages before filling it in.
        tap("Aceptar y depositar")
        app.waitFor("Favor de completar los campos requeridos.")
        tap("Aceptar", scroll = false)
        assertTrue("El ingreso de este dato es obligatorio" in app.texts())
        type("Número de tarjeta", "4111111111111111")
        type("Nombre en la tarjeta", "Ana Lopez")
        pick("MM", "12")
        // Expiry year two years ahead, as the last two digits of that year.
        pick("AA", (Year.now().value + 2).toString().takeLast(2))
        type("CV2", "123")
        type("Monto del depósito MXN", "500")
        beforeSubmit()
        tap("Aceptar y depositar")
    }

    /** The newest WebView whose last load starts with [prefix]. */
    private fun loaded(prefix: String): Pair<WebView, String> {
        var found: Pair<WebView, String>? = null
        app.compose.waitUntil(10_000) {
            val web = app.webView()
            found = shadowOf(web).lastLoadedUrl?.takeIf { it.startsWith(prefix) }?.let { web to it }
            found != null
        }
        return found!!
    }

    @Test
    fun cardDepositIsDeclinedByTheStandIn() {
        logIn()
        payByCard()
        app.waitFor("(3001) Los datos de la tarjeta ingresada son inválidos o incompletos, favor de revisarlos.")
        // A declined card must leave no charge recorded on the stub.
        assertTrue(state.payments.charges.isEmpty())
    }

    @Test
    fun paidCardDepositPassesThe3dsPageAndCreditsTheBalance() {
        val player = logIn(toPlay = 20.0)
        val approving = TokenizeTask::class.java.getDeclaredField("approving").apply { isAccessible = true }
        // approving is a static field, hence the null receiver; it is reset in finally so later
        // tests see the default again.
        approving.setBoolean(null, true)
        try {
            payByCard()
            val (web, url) = loaded(app.backend.baseUrl() + "/payments/openpay/3ds/")
            // The bank's 3DS page, as the WebView would open it, sends the browser on to the app's result.
            val page = URL(url).openConnection() as HttpURLConnection
            // Redirects are not followed, so the Location header of the 3DS page can be read.
            page.instanceFollowRedirects = false
            val result = page.getHeaderField("Location")
            assertTrue(result, result.startsWith("myapp://") && result.contains("status=completed"))
            // Passes the result URL to the WebViewClient as if the WebView had navigated to it,
            // which is how the app learns the outcome.
            app.compose.runOnUiThread { shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, result) }
            app.waitGone("Método de pago")
            // The seeded 20.00 plus the 500 deposit gives 520.00.
            app.waitFor(presentableBalance(520.0))
            assertEquals("1111", state.payments.cards[player.idPlayer]!!.last4digits)
            assertEquals("only the token carries the card", "1111", state.payments.charges.values.single()["cardNumber"])
        } finally {
            approving.setBoolean(null, false)
        }
    }

    @Test
    fun cardDepositWithTheBackendDownShowsTheErrorAndFreesTheScreen() {
        logIn()
        // Synchronized because exceptions from other threads are appended to it.
        val uncaught = Collections.synchronizedList(mutableListOf<Throwable>())
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Collects exceptions from every thread, so a failure on a background thread is seen
        // instead of being lost.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        val approving = TokenizeTask::class.java.getDeclaredField("approving").apply { isAccessible = true }
        approving.setBoolean(null, true)
        try {
            // The backend is stopped after the form is filled and before the final submit, so only
            // the deposit request fails.
            payByCard(beforeSubmit = { app.backend.stop() })
            app.waitFor("(123) Error desconocido al solicitar su depósito, favor de intentarlo más tarde.")
            app.waitIdle() // the failed POST openpay clears the busy flag
            assertTrue(uncaught.toString(), uncaught.isEmpty()) // nor is its failure rethrown on OkHttp's thread
        } finally {
            approving.setBoolean(null, false)
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Test
    fun speiShowsTheClabe() {
        val player = logIn()
        // Marked verified on the stub player before the deposit overlay loads the player.
        player.verified = true
        openDeposits("SPEI")
        tap("Solicitar CLABE")
        // The CLABE the stub opened for ana (STP, 18 digits), shown once the player is reloaded.
        app.compose.waitUntil(10_000) { player.account != null && player.account in app.texts() }
        assertTrue(player.account, player.account.matches(Regex("646180\\d{12}")))
    }

    @Test
    fun oxxoOpensTheVoucher() {
        logIn()
        openDeposits("OXXO")
        type("Nombre", "Ana Lopez")
        type("Monto del depósito MXN", "300")
        tap("Aceptar y depositar")
        loaded(app.backend.baseUrl() + "/payments/oxxopay/voucher/")
        // The single voucher records the amount typed, as a Double.
        assertEquals(300.0, state.payments.vouchers.values.single()["amount"])
    }

    private fun openWithdraw(player: stubs.backend.Players.Player) {
        // A saved card is seeded straight into the stub, so the withdrawal form has a card.
        state.payments.cards[player.idPlayer] = PaymentEndpoints.Card().apply { id = "card_1"; last4digits = "1111"; cardHolder = "Ana Lopez" }
        // "Image" is the content description of the header's account icon.
        app.compose.onNodeWithContentDescription("Image").performSemanticsAction(SemanticsActions.OnClick)
        app.waitFor("Retirar")
        tap("Retirar", scroll = false)
    }

    @Test
    fun withdrawWithNothingWithdrawableShowsThePopup() {
        // 50 to play but nothing withdrawable.
        openWithdraw(logIn(toPlay = 50.0))
        app.waitFor("No cuentas con saldo retirable. Para cualquier duda, comunícate con nuestro equipo de atención al cliente.")
        assertTrue("¡Atención!" in app.texts())
        tap("OK", scroll = false)
        app.waitGone("¡Atención!")
    }

    @Test
    fun withdrawWithinTheBalanceSucceedsAndPastItIsRefused() {
        // 300 to play, of which 200 can be withdrawn.
        val player = logIn(toPlay = 300.0, toWithdraw = 200.0).apply { verified = true }
        openWithdraw(player)
        app.waitFor("Saldo retirable: ${presentableBalance(200.0)} MXN")
        pick("Selecciona el banco de la tarjeta.", "BANORTE")
        type("Monto del retiro MXN", "250")
        tap("Aceptar y retirar")
        // 250 is more than the 200 withdrawable.
        app.waitFor("El monto solicitado excede tu saldo retirable.")
        tap("Aceptar", scroll = false)
        // Replaces the text of the field that now shows 250 rather than appending to it.
        app.compose.onAllNodes(hasSetTextAction() and hasText("250")).onLast().performTextReplacement("150")
        tap("Aceptar y retirar")
        app.waitFor("¡Felicidades!")
        val balance = state.balance(player.idPlayer.toString())
        // 200 − 150 leaves 50 withdrawable.
        assertEquals(50.0, balance.availableToWithdraw, 0.0)
        tap("Aceptar", scroll = false)
        app.waitGone("Aceptar y retirar")
        // 300 − 150 leaves 150 in the header.
        app.waitFor(presentableBalance(150.0))
    }
}
