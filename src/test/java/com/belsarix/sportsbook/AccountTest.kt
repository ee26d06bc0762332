/*
 * Drives the real activity against the stub backend to test the account view opened from the
 * header: balance and bonus lines, redeeming a bonus with success and with refusal, the odds
 * format switch, the version label's long press, log out and the promotions list. Most tests start
 * with openAccount, which writes one player's money and bonuses straight into the backend state,
 * logs in through the view model and opens the view. Assertions then check both sides of each
 * change, the screen texts and the backend state or the stored preferences.
 */
package com.belsarix.sportsbook

import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.appcompat.widget.AppCompatTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stubs.backend.State

/** Jobs 6, 8 and 9: the account view from the header (balances, bonuses, log out), odds format, version, promotions. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h900dp")
class AccountTest {
    private val app = AppHarness()

    @get:Rule
    val rule: TestRule = app.rule
    /**
     * A getter, so every use reads the backend's current state object.
     */
    private val state get() = app.backend.state()
    /**
     * Reads the activity, so it can only be used once the compose rule has launched it.
     */
    private val prefs get() = app.compose.activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

    /**
     * A bonus entry as the balance feed carries it; each entry is a fresh mutable map, so a test
     * can edit one bonus's redeemStatus in place.
     */
    private fun bonus(id: String, name: String, status: String) = mutableMapOf<String, Any>(
        "id" to id, "product" to listOf("Deportes"), "credits" to 50.0, "name" to name, "redeemStatus" to status, "progress" to 40.0)

    /** Shown in any window, dialogs included (texts() reads the main one only). */
    private fun shown(text: String) = app.compose.waitUntil(10_000) { app.compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Logs ana in, with money and two bonuses on the feed, and opens the account view from the header's icon. */
    private fun openAccount(): String {
        // The returned player id keys the balance and is what openAccount hands back to the tests.
        val id = state.players.add("ana", "secreto").idPlayer.toString()
        state.balance(id).apply {
            availableToPlay = 100.0; availableToWithdraw = 80.0; balanceHold = 20.0; bonus = 50.0
            bonusDetails += bonus("b1", "Bono Bienvenida", "redeemable")
            bonusDetails += bonus("b2", "Bono Semanal", "not-reedemable")
        }
        app.waitForMain()
        app.compose.runOnUiThread { app.viewModel.loginUser("ana", "secreto") }
        // The header total is availableToPlay plus bonus: 100 + 50 = $150.00, which is also the
        // sign that the balance feed has arrived.
        app.waitFor("$150.00")
        app.waitIdle()
        // The header icon is found by its content description; the Saldo Total wait below confirms
        // the account view opened.
        app.compose.onNodeWithContentDescription("Image").performClick()
        app.waitFor("Saldo Total")
        return id
    }

    @Test
    fun accountViewShowsBalancesAndBonuses() {
        openAccount()
        // $80.00, $20.00 and $50.00 are the withdrawable, held and bonus amounts seeded above; the
        // redeem button's text joins its label and the bonus credits with a newline.
        assertTrue(app.texts().containsAll(listOf("ana", "$80.00", "$20.00", "$50.00", "Deportes", "Bono Bienvenida", "Canjear\n$50.00", "Bono Semanal")))
        assertTrue("the bottom bar is hidden", app.viewModel.isBottomBarVisible.value == false)
    }

    @Test
    fun redeemingABonusShowsTheAlertAndTheBonusLeaves() {
        val id = openAccount()
        app.waitIdle()
        // onNodeWithText fails if more than one node matches, so this relies on only one bonus
        // showing a Canjear button.
        app.compose.onNodeWithText("Canjear", substring = true).performClick()
        shown("El canje de su bono esta en curso.")
        // The backend has already marked the first bonus redeemed before the alert is dismissed.
        assertEquals("redeemed", state.balance(id).bonusDetails[0]["redeemStatus"])
        app.compose.onNodeWithText("OK").performClick()
        // The redeemed bonus leaves the list once OK is pressed, while the other one stays.
        app.waitGone("Bono Bienvenida")
        assertTrue("Bono Semanal" in app.texts())
    }

    @Test
    fun redeemingABonusThatCannotBeShowsTheError() {
        val id = openAccount()
        // The edit is made under the state object's monitor, as the other direct edits in these
        // tests are.
        synchronized(state) { state.balance(id).bonusDetails[0]["redeemStatus"] = "redeemInProgress" } // changed elsewhere, not pushed
        app.waitIdle()
        app.compose.onNodeWithText("Canjear", substring = true).performClick()
        shown("El bono no se puede canjear")
        assertTrue(app.compose.onAllNodesWithText("Error").fetchSemanticsNodes().isNotEmpty())
        // The refused redeem leaves the backend status untouched.
        assertEquals("redeemInProgress", state.balance(id).bonusDetails[0]["redeemStatus"])
    }

    @Test
    fun oddsFormatSwitchChangesHowAnOddReads() {
        openAccount()
        val context = app.compose.activity
        // In the American format a decimal 2.5 reads as (2.5 - 1) × 100 = +150.
        assertEquals("+150", 2.5.presentableOdd(context))
        app.compose.onNodeWithText("Preferencias").performClick()
        // The current format's label opens the choice, then Decimal is picked.
        app.compose.onNodeWithText("Americano").performClick()
        app.compose.onNodeWithText("Decimal").performClick()
        app.waitFor("Decimal")
        // The choice is stored as useDecimal in MyPrefs, and later formatting reads it.
        assertTrue(prefs.getBoolean("useDecimal", false))
        assertEquals("2.50", 2.5.presentableOdd(context))
        // The String overload formats to two decimals too: "1.5" becomes 1.50.
        assertEquals("1.50", "1.5".presentableOdd(context))
    }

    @Test
    fun versionLabelReadsTheStoredFlagAndItsLongPressOpensTheSwitchDialog() {
        // prefs needs the launched activity, so the flag is written only after the main screen is
        // up.
        app.waitForMain()
        // commit() writes synchronously, so the label reads false when the account view is built.
        prefs.edit().putBoolean("isProduction", false).commit()
        openAccount()
        // With isProduction false the label carries the (STAGE) suffix.
        app.compose.onNodeWithText("v1.0.55 (STAGE)").performTouchInput { longClick() }
        // With the dialog's text field up Compose does not idle here (its cursor keeps animating): wait on the dialog.
        val end = System.currentTimeMillis() + 10_000
        // Polls Robolectric's latest dialog, idling the main looper 20 ms per round; check() fails
        // the test after ten seconds.
        while (ShadowDialog.getLatestDialog()?.isShowing != true) { check(System.currentTimeMillis() < end); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }
    }

    @Test
    fun logOutClearsTheHeaderTheStoredSessionAndTheBackendSession() {
        val id = openAccount()
        // The login stored a session cookie, which log out must remove.
        assertNotNull(prefs.getString("userCookie", null))
        app.compose.onNodeWithText("Cerrar").performClick()
        app.waitFor("Iniciar sesión")
        // Log out ends the backend session and clears the stored cookie; both are awaited
        // together.
        app.compose.waitUntil(10_000) { state.players.sessions.isEmpty() && prefs.getString("userCookie", null) == null }
        app.waitGone("Saldo Total")
        // The socket is closed: a later push reaches no one.
        state.balance(id).availableToPlay = 999.0
        app.backend.pushBalance(id)
        // Gives a push time to arrive if the socket were still open, before the app is idled and
        // read.
        Thread.sleep(1_000)
        app.compose.waitForIdle()
        // The balance holds exactly 0.0 rather than 999 plus the bonus, so no push was applied
        // after log out.
        assertEquals(0.0, app.viewModel.onBalanceDataUpdate.value!!.balance, 0.0)
    }

    @Test
    fun promosListOpensAPromotionsDetail() {
        state.promotions += State.Promotion("bienvenida", "BONO DE BIENVENIDA", null, "<p>Duplica tu primer depósito</p>", "http://img/1.jpg")
        state.promotions += State.Promotion("semanal", "BONO SEMANAL", "Cada lunes", "<p>Recarga semanal</p>", "http://img/2.jpg")
        app.waitForMain()
        // The Bonos entry that opens the promotions list is the clickable node with that text.
        app.compose.onNode(hasText("Bonos") and hasClickAction()).performClick()
        app.waitFor("BONO SEMANAL")
        app.compose.onNodeWithText("BONO SEMANAL").performClick()
        // The description is HTML drawn by a view, so it is read through description() rather than
        // the semantics tree.
        app.compose.waitUntil(10_000) { description()?.contains("Recarga semanal") == true }
        assertEquals("semanal", app.viewModel.promoDetail.value?.id)
        app.compose.onAllNodes(hasText("Bonos") and hasClickAction())[1].performClick() // the detail's own header closes it
        // Closing the detail clears promoDetail but leaves the promotions list overlay open.
        app.compose.waitUntil(10_000) { app.viewModel.showPromoDetailOverlay.value == false }
        assertNull(app.viewModel.promoDetail.value)
        assertTrue(app.viewModel.showPromosOverlay.value == true)
    }

    /** The detail's HTML description, drawn by a classic text view. */
    private fun description(): String? = app.compose.runOnUiThread {
        // Depth-first walk from the window's decor view, collecting every AppCompatTextView, outer
        // ones before their children.
        fun find(v: android.view.View): List<AppCompatTextView> = listOfNotNull(v as? AppCompatTextView) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it)) } } ?: emptyList())
        // Null when no such view exists yet, which keeps the waitUntil above polling.
        find(app.compose.activity.window.decorView).firstOrNull()?.text?.toString()
    }
}
