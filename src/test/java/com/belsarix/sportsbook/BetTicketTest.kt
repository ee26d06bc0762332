/*
 * Tests the bet ticket and the native my bets screen end to end against the stub backend. seed
 * gives two Liga MX fixtures, one in play and one not started, each with a three-way market, and a
 * player ana with 100 to play. Picks are added either through a CMS selection button or straight
 * through the view model, and the ticket then posts slips to the backend's betSlips, whose open
 * slips and history the tests inspect next to the screen. Stakes default to 10 where none is
 * typed, and placed bets get reference ids counting up from 7000000.
 */
package com.belsarix.sportsbook

import androidx.activity.compose.setContent
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belsarix.sportsbook.components.generic.GenericContainer
import com.belsarix.sportsbook.home.ui.GenericEventHandler
import com.belsarix.sportsbook.mybets.ui.MyBetsScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith

/** Jobs 20 and 21: the bet ticket places bets against stubs/backend, and the native my bets lists them. */
@RunWith(AndroidJUnit4::class)
class BetTicketTest {
    private val app = AppHarness()

    @get:Rule
    val rule: TestRule = app.rule
    private val state get() = app.backend.state()
    /**
     * getValue throws if ana has not been added, so this getter is only usable after seed has run.
     */
    private val balance get() = state.balance(state.players.byUsername.getValue("ana").idPlayer.toString())

    @Before
    fun seed() {
        state.sportsbook.sport(10, "Futbol")
        state.sportsbook.fixture(1, 10, "Liga MX", "Tigres", "Monterrey", "InPlay").market(5, 2, "Resultado", "Tigres", 2.1, "Empate", 3.2, "Monterrey", 3.5)
        state.sportsbook.fixture(2, 10, "Liga MX", "America", "Toluca", "NotStarted").market(6, 2, "Resultado", "America", 1.5, "Empate", 4.0, "Toluca", 5.0)
        state.players.add("ana", "secreto")
        // Both amounts are set to 100, which the header shows once logged in and which bets are
        // drawn from.
        balance.availableToPlay = 100.0
        balance.balance = 100.0
    }

    /** Waits for a condition, idling the main looper between checks (LiveData.postValue needs it). */

    private fun logIn() {
        app.waitForMain()
        app.compose.runOnUiThread { app.viewModel.loginUser("ana", "secreto") }
        app.waitFor("$100.00") // the header's balance
    }

    /** What a CMS selection button sends (see NativeScreensTest), for fixture, market and selection. */
    private fun pick(fixture: Int, market: Int, selection: Int) {
        app.compose.runOnUiThread { app.viewModel.updateSelectedBets(fixture, market, selection, true, "", 1) }
        // Only a logged-in player gets the pick into selectedOdds; a guest is sent to log in
        // instead, so the wait is skipped for one.
        if (app.viewModel.currentPlayer.value != null) app.until { app.viewModel.selectedOdds.value.orEmpty().any { it.selectionId == selection } }
    }

    private fun openTicket(count: String) {
        // The ticket shows its pick count next to BOLETO; waiting for both texts makes sure every
        // pick has landed before it opens.
        app.until { app.texts().containsAll(listOf("BOLETO", count)) }
        app.compose.onAllNodesWithText("BOLETO").onFirst().performClick()
        app.waitFor("REALIZAR APUESTA")
    }

    private fun tab(name: String) = app.compose.onAllNodes(hasText(name) and hasClickAction()).onFirst().performClick()

    /**
     * Scrolls the button into view first, since it can sit below the visible part of the ticket.
     */
    private fun press(text: String) = app.compose.onNodeWithText(text).performScrollTo().performClick()

    @Test
    fun aCmsSelectionLandsOnTheTicketAndASingleWithATypedStakeIsPlaced() {
        logIn()
        // Swaps the activity content for the main screen with fixture 1's CMS detail laid over it
        // 80 dp below the top; requestDetailById sits inside remember so it runs once, and the
        // container fills in when detailIdMap gets the fixture/1 entry.
        app.compose.runOnUiThread {
            app.compose.activity.setContent {
                val main: MainAppViewModel = hiltViewModel()
                val details = main.detailIdMap.observeAsState()
                val item = remember { main.requestDetailById("fixture/1"); NestedOverlayItem("home", "modal", "fixture/1", MutableTransitionState(true)) }
                Theme {
                    Box {
                        MainAppScreen()
                        Box(Modifier.padding(top = 80.dp)) {
                            GenericContainer(details.value?.get("fixture/1"), selectedOddsBuildMap = null,
                                onContainerEvent = GenericEventHandler(item, main, mutableStateOf(false), mutableStateOf(null), mutableStateOf("")))
                        }
                    }
                }
            }
        }
        // Tigres at 2.1 reads as +110 in the American format: (2.1 - 1) × 100.
        app.waitFor("+110")
        app.compose.onNodeWithText("+110").performClick()
        app.until { app.texts().containsAll(listOf("BOLETO", "MOMIOS +110")) }
        // Puts back the plain main screen, where the ticket is opened.
        app.compose.runOnUiThread { app.compose.activity.setContent { Theme { MainAppScreen() } } }
        openTicket("1")
        app.compose.onNode(hasSetTextAction()).performTextReplacement("25")
        app.waitFor("$52.50") // to win: 25 at 2.1
        press("REALIZAR APUESTA")
        app.waitFor("Apuesta realizada")
        assertTrue(app.texts().containsAll(listOf("ID de referencia 7000000", "$25.00 MXN", "$52.50 MXN", "Derecha")))
        // 100 - 25 = 75 is taken from the backend balance at placement.
        assertEquals(75.0, balance.availableToPlay, 0.0)
        app.waitFor("$75.00") // the header's balance, pushed by the feed
        // The bottom bar's badge now reads 1 for the placed bet.
        assertTrue("the bottom badge counts the bet", "1" in app.texts())
        app.compose.onNodeWithText("Aceptar").performClick()
        app.until { "Apuesta realizada" !in app.texts() }
        assertTrue("the ticket is empty", "BOLETO" !in app.texts())
    }

    @Test
    fun aParlayIsPlacedOnlyWithEnoughMoney() {
        logIn()
        pick(1, 5, 51)
        pick(2, 6, 61)
        openTicket("2")
        // 200 is more than the 100 available, so the backend refuses and records no bet.
        app.compose.onNode(hasSetTextAction()).performTextReplacement("200") // PARLAY: one stake for both
        press("REALIZAR APUESTA")
        app.waitFor("Saldo insuficiente")
        assertTrue(state.betSlips.history.isEmpty())
        app.compose.onNode(hasSetTextAction()).performTextReplacement("20")
        press("REALIZAR APUESTA")
        app.waitFor("Apuesta realizada")
        // The parlay pays 20 × 2.1 × 1.5 = 63.00; (2) is its number of legs.
        assertTrue(app.texts().containsAll(listOf("$20.00 MXN", "$63.00 MXN", "Parlay", "(2)")))
        assertEquals(80.0, balance.availableToPlay, 0.0)
    }

    @Test
    fun aMovedPriceAsksToAcceptAndThenPlaces() {
        logIn()
        pick(1, 5, 51)
        openTicket("1")
        // The backend price moves from 2.1 to 2.5 without the app being told, so the next
        // placement finds the change.
        synchronized(state) { state.sportsbook.fixtures[0].markets[0].selections[0].decimal = 2.5 }
        press("REALIZAR APUESTA")
        app.waitFor("El momio de Tigres cambió de 2.1 a 2.5")
        assertTrue(state.betSlips.history.isEmpty())
        press("ACEPTAR CAMBIOS") // reposts the slip at the new prices
        // Accepting reposts the slip; its single open leg now carries 2.5.
        app.until { state.betSlips.open.values.single().single()["decimal"] == 2.5 }
        app.waitGone("El momio de Tigres cambió de 2.1 a 2.5")
        press("REALIZAR APUESTA")
        app.waitFor("Apuesta realizada")
        assertTrue(app.texts().contains("$25.00 MXN")) // 10 at the accepted 2.5
        // 100 - 10 = 90, the default stake of 10.
        assertEquals(90.0, balance.availableToPlay, 0.0)
    }

    @Test
    fun acceptingAMovedPriceKeepsTheSlipsOtherLegs() {
        logIn()
        pick(1, 5, 51)
        // Adds a second leg through updateFixtureSelections rather than pick, with a price of its
        // own.
        app.compose.runOnUiThread { app.viewModel.updateFixtureSelections(FixtureSelection("2", "6", "61", true, "America", "2", 1.8)) }
        // Waits for the backend's open slip to hold both legs before the ticket is opened.
        app.until { state.betSlips.open.values.single().size == 2 }
        openTicket("2")
        synchronized(state) { state.sportsbook.fixtures[0].markets[0].selections[0].decimal = 2.5 }
        press("REALIZAR APUESTA")
        app.waitFor("El momio de Tigres cambió de 2.1 a 2.5")
        press("ACEPTAR CAMBIOS")
        app.until { state.betSlips.open.values.single().any { it["decimal"] == 2.5 } }
        // After the repost the legs keep their order and their leg labels.
        assertEquals(listOf("regular", "augmentation"), state.betSlips.open.values.single().map { it["leg"] })
    }

    @Test
    fun removingOneAndCleaningAllEmptyTheTicket() {
        logIn()
        pick(1, 5, 51)
        pick(2, 6, 61)
        // Waits for the posted prices map to hold America's 1.5, so the slip has reached the
        // backend before the ticket opens.
        app.until { app.viewModel.initialPostedBetSlipMap.value?.get("2661") == 1.5 } // the posted slip's prices
        openTicket("2")
        // The DERECHA tab gives each pick its own stake field; the first field gets 25.
        tab("DERECHA")
        app.compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("25")
        app.compose.onAllNodesWithContentDescription("Close").onFirst().performClick()
        app.until { app.viewModel.selectedOdds.value?.size == 1 }
        // Removing a pick also drops it from the backend's open slip.
        assertEquals(1, state.betSlips.open.values.single().size)
        app.compose.onNode(hasSetTextAction()).assertTextEquals("$10.00") // the removed one's stake stays with it
        press("Limpiar todo")
        app.waitGone("BOLETO")
        assertTrue(state.betSlips.open.values.single().isEmpty())
    }

    @Test
    fun aGuestIsSentToLogIn() {
        app.waitForMain()
        // As a guest the pick opens the login overlay, whose Usuario field is awaited, and posts
        // nothing.
        pick(1, 5, 51)
        app.waitFor("Usuario")
        assertTrue("nothing posted", state.betSlips.open.isEmpty())
        app.compose.runOnUiThread { app.viewModel.setShowLoginOverlay(false) }
        app.waitGone("Usuario")
        lateinit var main: MainAppViewModel
        // The my bets screen alone, with its view model captured so the login request can be
        // checked on it.
        app.compose.runOnUiThread { app.compose.activity.setContent { main = hiltViewModel(); Theme { MyBetsScreen(mainAppViewModel = main) } } }
        app.waitFor("Por favor, inicie sesión para ver sus apuestas")
        app.compose.onNodeWithText("Iniciar sesión").performClick()
        // The screen's own login button raises showLoginOverlay on the view model.
        app.until { main.showLoginOverlay.value == true }
    }

    @Test
    fun myBetsListsThePlacedBetsUnderTheirTabs() {
        logIn()
        pick(1, 5, 51)
        pick(2, 6, 61)
        openTicket("2")
        tab("DERECHA")
        // With no stake typed each pick is a straight bet of 10.
        press("REALIZAR APUESTA") // two straight bets of 10
        app.waitFor("Apuesta realizada")
        // Settles the America pick, so it moves to the settled tab.
        synchronized(state) { state.betSlips.settle(2, 6, 61) }
        app.compose.runOnUiThread { app.compose.activity.setContent { Theme { MyBetsScreen(mainAppViewModel = hiltViewModel()) } } }
        // Checks that exactly the given teams appear among Tigres and America, not just that they
        // are present.
        fun shows(tabName: String, vararg teams: String) {
            tab(tabName)
            app.until { app.texts().containsAll(teams.toList()) }
            assertEquals(teams.toSet(), listOf("Tigres", "America").filter { it in app.texts() }.toSet())
        }
        // Tigres is fixture 1, seeded InPlay, so its unsettled bet shows under both the live and
        // the pending tabs.
        shows("En vivo ahora", "Tigres")
        shows("Pendientes", "Tigres")
        shows("Determinadas", "America")
        // America's win pays 10 × 1.5 = 15.00; this checks that the row is displayed, not hidden
        // under the tabs.
        app.compose.onNodeWithText("$15.00").assertIsDisplayed() // the list is not clipped under the tabs
        shows("Todo", "Tigres", "America")
        assertTrue(app.texts().containsAll(listOf("#7000000", "#7000001", "$15.00"))) // America won 10 at 1.5
    }
}
