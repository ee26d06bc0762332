/*
 * Hosts the native sports, live and search screens, and the inline search field, inside the app's
 * activity, each wired to Hilt view models, and drives them with Compose test actions against the
 * stub backend. Each test first seeds the stub's sports book with two sports and three fixtures.
 * It then replaces the activity content through host and waits for texts with waitFor.
 * MainAppViewModel is captured into main during composition, so any lambda that uses main runs
 * only after host has set content. Assertions read either the screen texts or the requests the
 * stub recorded.
 */
package com.belsarix.sportsbook

import androidx.activity.compose.setContent
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belsarix.sportsbook.components.generic.GenericContainer
import com.belsarix.sportsbook.home.data.network.Player
import com.belsarix.sportsbook.home.ui.GenericEventHandler
import com.belsarix.sportsbook.live.ui.LiveScreen
import com.belsarix.sportsbook.live.ui.LiveViewModel
import com.belsarix.sportsbook.search.data.network.GenericComponentData
import com.belsarix.sportsbook.search.ui.SearchScreen
import com.belsarix.sportsbook.search.ui.SearchViewModel
import com.belsarix.sportsbook.sports.ui.SportsScreen
import com.belsarix.sportsbook.sports.ui.SportsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import stubs.backend.Sportsbook

/** The native screens, each hosted with its view model from the app's DI against stubs/backend. */
@RunWith(AndroidJUnit4::class)
class NativeScreensTest {
    private val app = AppHarness()

    @get:Rule
    val rule: TestRule = app.rule
    /**
     * A getter, so each use reads the current backend state rather than a copy taken when the
     * class was built.
     */
    private val book get() = app.backend.state().sportsbook
    private lateinit var main: MainAppViewModel

    @Before
    fun seed() {
        // Sport ids 10 and 24 are the ones the fixtures below reference; fixture 3 is the only
        // tennis fixture.
        book.sport(10, "Futbol")
        book.sport(24, "Tenis")
        // Fixture 1 is in play and fixture 2 is not started, so the live test can tell in-play
        // filtering apart from listing everything.
        book.fixture(1, 10, "Liga MX", "Tigres", "Monterrey", "InPlay").market(5, 2, "Resultado", "Tigres", 2.1, "Empate", 3.2, "Monterrey", 3.5)
        book.fixture(2, 10, "Liga MX", "America", "Toluca", "NotStarted").market(6, 2, "Resultado", "America", 1.5, "Empate", 4.0, "Toluca", 5.0)
        book.fixture(3, 24, "ATP Roma", "Alcaraz", "Sinner", "InPlay").market(7, 2, "Ganador", "Alcaraz", 1.8, "Sinner", 2.0)
    }

    private fun host(content: @Composable () -> Unit) {
        // Waits for the splash "Logo" to disappear before replacing content, so the app's own
        // start sequence has finished first.
        app.compose.waitUntil(10_000) { app.compose.onAllNodesWithContentDescription("Logo").fetchSemanticsNodes().isEmpty() }
        // Assigns main before Theme runs content, so the composables below can read main on their
        // first composition.
        app.compose.runOnUiThread { app.compose.activity.setContent { main = hiltViewModel(); Theme { content() } } }
    }

    private fun waitFor(text: String) = app.compose.waitUntil(10_000) {
        app.compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Composable
    private fun Sports(vm: SportsViewModel = hiltViewModel()) {
        // The remember block runs getCMSData once when Sports enters composition, not on every
        // recomposition; the 0 only gives remember a value to hold.
        remember { vm.getCMSData(); 0 }
        val data by vm.sportsCMSData.observeAsState()
        val detail by vm.detailComponents.observeAsState()
        val overlays by main.nestedOverlaysMap.observeAsState(emptyMap())
        // Null detail lists become empty lists before they reach SportsScreen, which takes
        // non-null values.
        val details by main.detailIdMap.observeAsState(mutableMapOf())
        val odds by main.selectedOddsMap.observeAsState()
        SportsScreen(overlays, { main.addNestedOverlayMap("sports", "modal", it) }, { main.removeNestedOverlayMap("sports") },
            details.mapValues { it.value.orEmpty() }, main::requestDetailById, {}, data?.sports.orEmpty(), vm.selectedSport.observeAsState().value,
            @Suppress("UNCHECKED_CAST") (detail as List<GenericComponentData>?), vm::selectSport, odds, null,
            { main.addNestedOverlayMap("sports", "modal", it) }, { f, m, s, on -> main.updateSelectedBets(f, m, s, on, "", 1) })
    }

    @Test
    fun sportsListsSportsThenASportsFixturesAndOpensAFixtureModal() {
        host { Sports() }
        waitFor("Tenis")
        app.compose.onNodeWithText("Futbol").performClick()
        waitFor("America")
        // "+110" and "+400" match (2.1 − 1) × 100 for Tigres and (5.0 − 1) × 100 for Toluca in the
        // seeded markets.
        assertTrue(app.texts().containsAll(listOf("Tigres", "Monterrey", "+110", "+400")))
        app.compose.onAllNodesWithText("Tigres").onFirst().performClick()
        // The modal title joins the two teams with " v ", and the market name "Resultado" appears
        // once the detail loads.
        waitFor("Tigres v Monterrey")
        waitFor("Resultado")
    }

    @Test
    fun aSelectionButtonReachesMainAppViewModel() {
        lateinit var vm: SportsViewModel
        // Keeps the view model the screen uses so that the test can later set the player through
        // its mainAppModel.
        host { vm = hiltViewModel(); Sports(vm) }
        waitFor("Futbol")
        app.compose.onNodeWithText("Futbol").performClick()
        waitFor("+110")
        app.compose.onNodeWithText("+110").performClick() // a guest is asked to log in
        app.until { main.showLoginOverlay.value == true }
        // Logs a player in directly through the view model instead of through the login form; only
        // the id and username are non-null.
        vm.mainAppModel.setCurrentPlayer(Player(7, "0", "ana", null, null, null, null, null, null, null, null, null, null, null))
        app.until { main.currentPlayer.value != null }
        app.compose.onNodeWithText("+110").performClick()
        // The selection lands under fixture 1 and market 5 from the seed, and the key checked is
        // 51.
        app.until { main.selectedOddsMap.value?.get(1)?.get(5)?.containsKey(51) == true }
    }

    @Test
    fun liveShowsInPlayFixturesBySport() {
        // A second in-play fixture in the same competition, so the Liga MX group must show more
        // than one fixture.
        book.fixture(4, 10, "Liga MX", "Pumas", "Chivas", "InPlay").market(8, 2, "Resultado", "Pumas", 2.0, "Empate", 3.0, "Chivas", 4.0)
        host {
            val vm: LiveViewModel = hiltViewModel()
            remember { vm.getCMSData(); 0 }
            val sports by vm.liveSportsOptions.observeAsState()
            val selected by vm.selectedSport.observeAsState()
            val fixtures by main.liveFixtures.observeAsState()
            // Selects the first live sport and loads its fixtures exactly once, when the list
            // first arrives.
            sports?.sports?.firstOrNull()?.let { first -> remember { vm.selectSport(first); main.getLiveFixtures(first.id); 0 } }
            LiveScreen(emptyMap(), {}, {}, emptyMap(), {}, {}, sports?.sports, fixtures, emptyMap(), emptyMap(), selected,
                { vm.selectSport(it); main.getLiveFixtures(it.id) }, { _, _, _, _, _, _ -> }, main)
        }
        waitFor("Tigres")
        waitFor("Pumas") // a competition shows each of its fixtures
        // America is only in the not-started fixture 2, so it must never appear on the live
        // screen.
        assertTrue("only in-play fixtures", app.texts().none { it == "America" })
        app.compose.onNodeWithText("Resultado Final").performClick()
        waitFor("Linea de gol - En directo")
        app.compose.onNodeWithText("Linea de gol - En directo").performClick()
        // Switching the market header replaces "Resultado Final" rather than adding a second
        // header.
        app.until { "Resultado Final" !in app.texts() && "Linea de gol - En directo" in app.texts() }
        app.compose.onAllNodesWithText("Tenis").onFirst().performClick()
        waitFor("Alcaraz")
        // After switching to tennis, no football fixture may stay on screen.
        assertTrue(app.texts().none { it == "Tigres" })
    }

    @Test
    fun searchShowsMatchesAndNoneWhenTheStatusIsMinusOne() {
        host {
            val vm: SearchViewModel = hiltViewModel()
            var text by remember { mutableStateOf("") }
            val found by vm.searchResponse.observeAsState()
            @Suppress("UNCHECKED_CAST")
            SearchScreen(text, found as List<GenericComponentData>?, { text = it; vm.searchText(it) }, mutableMapOf(), null)
        }
        waitFor("EJEMPLOS")
        app.compose.onNode(hasSetTextAction()).performTextInput("Toluca")
        waitFor("America")
        // performTextInput appends, so the field now holds "Tolucazzz", for which the stub returns
        // no match.
        app.compose.onNode(hasSetTextAction()).performTextInput("zzz")
        waitFor("No se han encontraron resultados")
        // The stub records queries in lower case, and distinct tolerates a text that was requested
        // more than once.
        assertEquals(listOf("toluca", "tolucazzz"), book.searches.filter { it.startsWith("tol") }.distinct())
    }

    @Test
    fun inlineSearchFieldAsksOnlyFromThreeCharactersAfterTheDebounce() {
        // Defines the "buscar" page as a single SearchField component, which the container renders
        // from the detail map.
        book.pages["buscar"] = listOf(Sportsbook.component("SearchField", "", null))
        host {
            val details by main.detailIdMap.observeAsState()
            // The detail request and the overlay item are made once; the item is the context
            // GenericEventHandler gets for the field's events.
            val item = remember { main.requestDetailById("buscar"); NestedOverlayItem("home", "modal", "buscar", MutableTransitionState(true)) }
            GenericContainer(details?.get("buscar"), selectedOddsBuildMap = null,
                onContainerEvent = GenericEventHandler(item, main, mutableStateOf(false), mutableStateOf(null), mutableStateOf("")))
        }
        waitFor("Ingrese el nombre")
        app.compose.onNode(hasSetTextAction()).performTextInput("Ti")
        // A real-time sleep longer than the debounce, so any request for "Ti" would already have
        // been made.
        Thread.sleep(1_500)
        app.compose.waitForIdle()
        assertTrue("fewer than three characters ask nothing", book.searches.isEmpty())
        app.compose.onNode(hasSetTextAction()).performTextInput("g")
        waitFor("EVENTOS")
        assertTrue(app.texts().contains("Tigres"))
        // "Ti" plus "g" gives "Tig", which is recorded as "tig". A single entry shows that nothing
        // was sent for two characters.
        assertEquals(listOf("tig"), book.searches)
    }
}
