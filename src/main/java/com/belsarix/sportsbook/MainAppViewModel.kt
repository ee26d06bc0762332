/*
 * Holds the UI state of the betting app's main screen: overlay and header flags, the bet slip
 * selections, CMS and detail component trees, light search results, route modal stacks, and a live
 * balance feed over a socket. A selection enters one of three stores: the regular odds map, the
 * build odds map or the augmentation list. fetchAllFixtures rebuilds the whole slip from all
 * three, and postBetSlip sends it. getBetSlip and pollBetSlips read the server slip back and
 * rebuild the regular and build stores from it. Selection changes need a current player; without
 * one they open the login overlay instead. loginUser and getPlayer open the balance socket once
 * per session, guarded by webSocketInitialized.
 */
package com.belsarix.sportsbook

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.animation.core.MutableTransitionState
import com.google.gson.Gson
import com.belsarix.sportsbook.home.data.network.LoginResponse
import com.belsarix.sportsbook.home.data.network.Player
import com.belsarix.sportsbook.home.data.network.response.FixturesItem
import com.belsarix.sportsbook.home.data.network.response.BetErrorResponse
import com.belsarix.sportsbook.home.data.network.response.BetSlip
import com.belsarix.sportsbook.home.data.network.response.BetSlipFixture
import com.belsarix.sportsbook.home.data.network.response.CMSDataResponse
import com.belsarix.sportsbook.home.data.network.response.GenericErrorResponse
import com.belsarix.sportsbook.home.data.network.response.IpInfo
import com.belsarix.sportsbook.home.data.network.response.PatchBetSlipResponse
import com.belsarix.sportsbook.home.data.network.response.PromoDetail
import com.belsarix.sportsbook.home.data.network.response.PromoItem
import com.belsarix.sportsbook.home.data.network.response.TicketSelectionBuild
import com.belsarix.sportsbook.home.domain.GetBuilderOptionsUseCase
import com.belsarix.sportsbook.home.domain.GetDetailByIdUseCase
import com.belsarix.sportsbook.home.domain.GetPromoDetailUseCase
import com.belsarix.sportsbook.home.domain.GetPromosUseCase
import com.belsarix.sportsbook.home.domain.LightSearchUseCase
import com.belsarix.sportsbook.home.domain.LogoutPlayerUseCase
import com.belsarix.sportsbook.core.network.BackendUrl
import com.belsarix.sportsbook.home.ui.BetModel
import com.belsarix.sportsbook.home.ui.HeaderViewMode
import com.belsarix.sportsbook.search.data.network.GenericComponentData
import com.belsarix.sportsbook.search.data.network.GenericResponse
import com.belsarix.sportsbook.search.data.network.LightSearchCompetition
import com.belsarix.sportsbook.search.data.network.LightSearchFixture
import com.belsarix.sportsbook.search.data.network.LightSearchResponse
import com.belsarix.sportsbook.services.ApiService
import com.belsarix.sportsbook.services.AuthService
import com.belsarix.sportsbook.services.BetSlipService
import com.belsarix.sportsbook.services.CmsService
import com.belsarix.sportsbook.services.GenericAlertResponse
import com.belsarix.sportsbook.services.TransactionsService
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URISyntaxException
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess

/**
 * The underscored LiveData fields marked internal can be written by any code in the module, while
 * the public getters expose them read-only. The constructor's sharedPreferences supplies the
 * "isProduction" flag that connectWebSocket uses to pick the socket host.
 */
class MainAppViewModel(
    val context: Context,
    internal val mainAppModel: MainAppModel,
    val sharedPreferences: SharedPreferences,
    val getDetailById: GetDetailByIdUseCase,
    val logoutPlayerUseCase: LogoutPlayerUseCase,
    val lightSearchUseCase: LightSearchUseCase,
    val getBuilderOptionsUseCase: GetBuilderOptionsUseCase,
    val getPromosUseCase: GetPromosUseCase,
    val getPromoDetailUseCase: GetPromoDetailUseCase,
    val cmsService: CmsService,
    val betSlipService: BetSlipService,
    val authService: AuthService,
    val apiService: ApiService,
    val transactionsService: TransactionsService
    ): ViewModel() {
    /**
     * Augmentation picks; fetchAllFixtures turns each entry into one "augmentation" leg, and
     * submitBet empties the list after a confirmed bet.
     */
    internal val _selectedFixtureSelections = MutableLiveData<List<FixtureSelection>>()
    val selectedFixtureSelections: LiveData<List<FixtureSelection>> get() = _selectedFixtureSelections
    /**
     * Appended after the regular and build odds whenever acceptNewInitialValues or
     * removeSelectedBets reposts the slip; submitBet empties it.
     */
    internal val _selectedFixtureOdds = MutableLiveData<List<BetSlipFixture>>()
    val selectedFixtureOdds: LiveData<List<BetSlipFixture>> get() = _selectedFixtureOdds
    /**
     * Starts as "dark_mode"; setCurrentThemeMode writes it with postValue, so it may be called off
     * the main thread.
     */
    private val _currentThemeMode = MutableLiveData("dark_mode")
    val currentThemeMode: LiveData<String> = _currentThemeMode
    private val _headerViewMode = MutableLiveData<HeaderViewMode>()
    val headerViewMode: LiveData<HeaderViewMode> get() = _headerViewMode
    /**
     * The deposit, withdrawal and my-account handlers only bring the bottom bar back and return
     * the header to HOME, which also turns the status bar red; they do not touch the overlay
     * flags.
     */
    val onDepositClicked = {
        mainAppModel.setBottomBarVisible(show = true)
        setHeaderViewMode(HeaderViewMode.HOME)
    }
    val onWithdrawalClicked = {
        mainAppModel.setBottomBarVisible(show = true)
        setHeaderViewMode(HeaderViewMode.HOME)
    }
    val onMyAccountClicked = {
        mainAppModel.setBottomBarVisible(show = true)
        setHeaderViewMode(HeaderViewMode.HOME)
    }
    /**
     * logoutUser reuses this handler to put the UI back in its logged-out layout before clearing
     * the player.
     */
    val onCloseButtonClicked = {
        setShowLoginOverlay(show = false)
        setHeaderViewMode(HeaderViewMode.HOME)
        mainAppModel.setBottomBarVisible(show = true)
    }
    /**
     * Order matters: setShowRegistrationOverlay always turns the bottom bar on, so hiding the bar
     * has to come after it.
     */
    val onRegisterClicked = {
        setShowRegistrationOverlay(show = true)
        setHeaderViewMode(HeaderViewMode.REGISTER)
        mainAppModel.setBottomBarVisible(show = false)
    }
    /**
     * ACCOUNT mode gives the status bar its dark gray colour in setHeaderViewMode.
     */
    val onAccountIconClicked = {
        setHeaderViewMode(HeaderViewMode.ACCOUNT)
        mainAppModel.setBottomBarVisible(show = false)
    }
    private val _onBalanceDataUpdate = MutableLiveData<BalanceData>()
    val onBalanceDataUpdate: LiveData<BalanceData> get() = _onBalanceDataUpdate
    private val _loginError = MutableLiveData<String>()
    val loginError: LiveData<String> get() = _loginError
    /**
     * Holds the first issue message from a rejected patch; acceptNewInitialValues,
     * removeAllSelectedBets and removeSelectedBets reset it to null.
     */
    private val _betError = MutableLiveData<String?>()
    val betError: LiveData<String?> get() = _betError
    /**
     * Set to true only by a 412 code in submitBet's error branch, and back to false by a
     * successful patch or acceptNewInitialValues.
     */
    private val _betErrorConfirmChange = MutableLiveData<Boolean>()
    val betErrorConfirmChange: LiveData<Boolean> get() = _betErrorConfirmChange
    /**
     * Written with postValue in setShowLoginOverlay, so a read right after a set can still return
     * the old value.
     */
    private val _showLoginOverlay = MutableLiveData(false)
    val showLoginOverlay: LiveData<Boolean> get() = _showLoginOverlay
    private val _showRegistrationOverlay = MutableLiveData<Boolean>()
    val showRegistrationOverlay: LiveData<Boolean> get() = _showRegistrationOverlay
    private val _showDepositsOverlay = MutableLiveData<Boolean>()
    val showDepositsOverlay: LiveData<Boolean> get() = _showDepositsOverlay
    private val _showWithdrawOverlay = MutableLiveData<Boolean>()
    val showWithdrawOverlay: LiveData<Boolean> get() = _showWithdrawOverlay
    private val _showMyAccountOverlay = MutableLiveData<Boolean>()
    val showMyAccountOverlay: LiveData<Boolean> get() = _showMyAccountOverlay
    private val _showPromosOverlay = MutableLiveData<Boolean>()
    val showPromosOverlay: LiveData<Boolean> get() = _showPromosOverlay
    private val _showPromoDetailOverlay = MutableLiveData<Boolean>()
    val showPromoDetailOverlay: LiveData<Boolean> get() = _showPromoDetailOverlay
    val onPromosClicked = {
        setShowPromosOverlay(show = true)
    }
    // Navigation Stack
    private val _nestedOverlaysMap = MutableLiveData<Map<String, List<NestedOverlayItem>>>()
    val nestedOverlaysMap: LiveData<Map<String, List<NestedOverlayItem>>> get() = _nestedOverlaysMap
    /**
     * Per-route counter: addNestedOverlayMap adds one for every item type, and
     * updateNestedOverlayCount subtracts one with no floor, so a count of 0 becomes -1.
     */
    private val _nestedOverlaysMapCount = MutableLiveData<Map<String, Int>>()
    val nestedOverlaysMapCount: LiveData<Map<String, Int>> get() = _nestedOverlaysMapCount
    /**
     * Reflects whether the current route has a key in the overlay stack map, recomputed whenever
     * the stack or the route changes.
     */
    private val _isCurrentRoutePresentingModals = MutableLiveData<Boolean>(false)
    val isCurrentRoutePresentingModals: LiveData<Boolean> get() = _isCurrentRoutePresentingModals
    private val _currentRoute = MutableLiveData<String>("home")
    val currentRoute: LiveData<String> get() = _currentRoute
    // Observables
    val statusBarColor: LiveData<Color> = mainAppModel.statusBarColor
    val isBusy: LiveData<Boolean> = mainAppModel.isBusy
    val currentPlayer: LiveData<Player?> = mainAppModel.currentPlayer
    val isBottomBarVisible: LiveData<Boolean> = mainAppModel.isBottomBarVisible
    val myBets: LiveData<List<BetModel>> = mainAppModel.myBets
    /**
     * Closes the login and registration overlays and then fetches the new player. Unlike
     * loginUser, it does not open the balance socket.
     */
    val onRegistrationSuccessful = {
        setShowLoginOverlay(show = false)
        setHeaderViewMode(HeaderViewMode.HOME)
        mainAppModel.setBottomBarVisible(show = true)
        setShowRegistrationOverlay(show = false)
        viewModelScope.launch {
            val player = authService.getPlayer()
            mainAppModel.setCurrentPlayer(player = player)
        }
    }
    /**
     * Compose state rather than LiveData; submitBet fills it with the patch response's instances,
     * and resetConfirmedBetsState empties it.
     */
    var confirmedBets: List<BetSlip> by mutableStateOf(emptyList())
    /**
     * The three flags below are set only by checkCountry, apart from dismissRestrictedByCountry
     * clearing this one.
     */
    private val _restrictedByCountry = MutableLiveData<Boolean>(false)
    val restrictedByCountry: LiveData<Boolean> get() = _restrictedByCountry
    private val _isMaintenance = MutableLiveData<Boolean>(false)
    val isMaintenance: LiveData<Boolean> get() = _isMaintenance
    private val _connectionError = MutableLiveData<Boolean>(false)
    val connectionError: LiveData<Boolean> get() = _connectionError
    /**
     * _genericAlert is declared further down, but this body runs only after construction, so the
     * field is already initialized by then.
     */
    fun dismissGenericError() {
        _genericAlert.value = null
    }
    fun dismissRestrictedByCountry() {
        _restrictedByCountry.value = false
    }
    /**
     * The busy flag is raised only around the IP lookup. The result maps to three outcomes: null
     * means a connection error; isMaintenance wins over isAuthorized; otherwise, unauthorized
     * means a country restriction. For example, a response with isMaintenance true and
     * isAuthorized false sets only isMaintenance.
     */
    fun checkCountry() {
        viewModelScope.launch {
            mainAppModel.setIsBusy(true)
            val ipInfo: IpInfo? = cmsService.getIpInfo()
            mainAppModel.setIsBusy(false)

            if(ipInfo == null) {
                _isMaintenance.value = false
                _restrictedByCountry.value = false
                _connectionError.value = true
            } else {
                _connectionError.value = false
                // This branch leaves restrictedByCountry as it was, so a restriction shown earlier
                // stays up during maintenance.
                if (ipInfo.isMaintenance){
                    _isMaintenance.value = true
                } else if (!ipInfo.isAuthorized) {
                    _isMaintenance.value = false
                    _restrictedByCountry.value = true
                } else {
                    _isMaintenance.value = false
                    _restrictedByCountry.value = false
                }
            }
        }
    }
    /**
     * Typed Any? so the UI can hold a GenericAlertResponse from onRedeemClicked;
     * dismissGenericError clears it.
     */
    private val _genericAlert = MutableLiveData<Any?>()
    val genericAlert: LiveData<Any?> get() = _genericAlert
    /**
     * Maps a selection key to the decimal odds last accepted. The key joins fixture id, market id
     * and selection id with no separator, so fixture 12, market 3, selection 45 gives "12345".
     */
    internal val _initialPostedBetSlipMap = MutableLiveData<MutableMap<String, Double>>()
    val initialPostedBetSlipMap: LiveData<MutableMap<String, Double>> get() = _initialPostedBetSlipMap
    /**
     * acceptNewInitialValues resets this to false once the user accepts the changed odds.
     */
    internal val _hasInitialValuesChanged = MutableLiveData<Boolean>()
    val hasInitialValuesChanged: LiveData<Boolean> get() = _hasInitialValuesChanged
    private val _liveFixtures = MutableLiveData<List<FixturesItem>>()
    val liveFixtures: LiveData<List<FixturesItem>> get() = _liveFixtures
    private val _nextFixtures = MutableLiveData<List<FixturesItem>>()
    val nextFixtures: LiveData<List<FixturesItem>> get() = _nextFixtures
    /** GET v2/fixtures in play for one sport into liveFixtures; a failed call leaves it as it was. */
    fun getLiveFixtures(sportId: Int) {
        // Replaces the whole list with the response's items, with 50 passed as the first argument
        // and the sport id sent as a string.
        viewModelScope.launch { betSlipService.getLiveFixtures(50, sportId.toString())?.let { _liveFixtures.value = it.items } }
    }
    /**
     * Regular legs as last loaded from the server; removeSelectedBets and acceptNewInitialValues
     * read it to rebuild the slip they repost.
     */
    internal val _selectedOdds = MutableLiveData<MutableList<BetSlipFixture>>()
    val selectedOdds: LiveData<MutableList<BetSlipFixture>> get() = _selectedOdds
    /**
     * The innermost value is the leg's sequence. For example, {10: {3: {7: 1}}} means selection 7
     * of market 3 in fixture 10, with sequence 1.
     */
    internal val _selectedOddsMap = MutableLiveData<MutableMap<Int, MutableMap<Int, MutableMap<Int, Int>>>>()
    val selectedOddsMap: LiveData<MutableMap<Int, MutableMap<Int, MutableMap<Int, Int>>>> get() = _selectedOddsMap // los momios que me agregaron. Fixture, Market, Selection
    /**
     * Build legs split out of the server slip by getBetSlip and reposted by removeSelectedBets and
     * acceptNewInitialValues.
     */
    internal val _selectedBuildOdds = MutableLiveData<MutableList<BetSlipFixture>>()
    val selectedBuildOdds: LiveData<MutableList<BetSlipFixture>> get() = _selectedBuildOdds
    /**
     * Fixture id to market id to selection id to selection name; the ids here are strings, unlike
     * the regular map.
     */
    internal val _selectedBuildOddsMap = MutableLiveData<MutableMap<Int, MutableMap<String, MutableMap<String, String>>>>()
    val selectedBuildOddsMap: LiveData<MutableMap<Int, MutableMap<String, MutableMap<String, String>>>> get() = _selectedBuildOddsMap
    private val _promos = MutableLiveData<List<PromoItem>>()
    val promos: LiveData<List<PromoItem>> get() = _promos
    private val _promoDetail = MutableLiveData<PromoDetail?>()
    val promoDetail: LiveData<PromoDetail?> get() = _promoDetail
    private val _homeCMSData = MutableLiveData<CMSDataResponse?>()
    val homeCMSData: LiveData<CMSDataResponse?> get() = _homeCMSData
    /**
     * resetCMSData copies this back into _homeCMSData, which drops the search results that
     * sendLightRequest spliced into the home tree.
     */
    private var originalCMSData: CMSDataResponse? = null
    /**
     * requestDetailById stores the same map object here and in _detailIdMap. sendLightRequest
     * copies the map before writing, so this snapshot keeps no search results and resetDetailData
     * can restore it.
     */
    private var originalDetailMap: MutableMap<String, List<GenericComponentData>?> = mutableMapOf()
    internal val _detailIdMap = MutableLiveData<MutableMap<String, List<GenericComponentData>?>>()
    val detailIdMap: LiveData<MutableMap<String, List<GenericComponentData>?>> get() = _detailIdMap
    /**
     * The search coroutine in flight; lightSearch cancels it before scheduling the next one.
     */
    var lightSearchJob: Job? = null
    /**
     * Debounce timer for lightSearch. Each keystroke cancels the old timer and creates a new one.
     */
    var lightTimer: Timer? = null
    var shortCutBridge: String? = null
    /**
     * Created by connectWebSocket; onSocketConnect emits the balance request through it.
     */
    private var mSocket: Socket? = null
    /**
     * Guards against opening a second socket. loginUser and getPlayer set it before connecting,
     * and disconnectWebSocket clears it so the next login reconnects.
     */
    internal var webSocketInitialized: Boolean = false
    /**
     * Rebuilds the tree and returns new nodes. Any node whose component equals componentName gets
     * newComponents as its children, and its old subtree is not searched further. Every other node
     * is copied with its children processed recursively. A null input returns null. For example, a
     * [Header, SearchField] list returns Header unchanged and SearchField holding newComponents.
     */
    fun addComponentsToComponentName(
        originalComponents: List<GenericComponentData>?,
        newComponents: List<GenericComponentData>,
        componentName: String
    ): List<GenericComponentData>? {
        return originalComponents?.map { component ->
                if (component.component == componentName) {
                    GenericComponentData(
                        component = component.component,
                        context = component.context,
                        children = newComponents
                    )
                } else {
                    val children = component.children?.let { addComponentsToComponentName( originalComponents = it, newComponents = newComponents, componentName = componentName )
                    }
                    GenericComponentData(
                        component = component.component,
                        context = component.context,
                        children = children
                    )
                }
            }?.toMutableList()
    }
    /**
     * Same rebuild as addComponentsToComponentName, but it matches on the node's context string
     * instead of its component name.
     */
    fun addComponentsToContextName(
        originalComponents: List<GenericComponentData>?,
        newComponents: List<GenericComponentData>,
        contextName: String
    ): List<GenericComponentData>? {
        return originalComponents?.map { component ->
            if (component.context == contextName) {
                GenericComponentData(
                    component = component.component,
                    context = component.context,
                    children = newComponents
                )
            } else {
                val children = component.children?.let { addComponentsToContextName( originalComponents = it, newComponents = newComponents, contextName = contextName )
                }
                GenericComponentData(
                    component = component.component,
                    context = component.context,
                    children = children
                )
            }
        }?.toMutableList()
    }

    /**
     * Accepts the odds the server changed. Regular legs whose tradingStatus is "suspended" or
     * "closed" (in any case) are dropped; legs with a null status are kept. The rest are reposted
     * with the build and augmentation legs, and their decimals are recorded as the new baseline.
     * With no regular legs there is no repost, and the baseline is written back unchanged.
     */
    fun acceptNewInitialValues() {
        // Cambia el state a false
        _hasInitialValuesChanged.value = false
        _betError.value = null
        _betErrorConfirmChange.value = false
        val mutaMap = _initialPostedBetSlipMap.value?.toMutableMap() ?: mutableMapOf()
        if (_selectedOdds.value != null && _selectedOdds.value!!.count() > 0) {
            // Si hay momios agregados enactualmente agregados se remueven de las apuestas suspendidas o cerradas.
            val availableBets = _selectedOdds.value!!.filter { bets ->
                bets.tradingStatus?.lowercase() != "suspended" && bets.tradingStatus?.lowercase() != "closed"
            }.toMutableList()
            // Enviar las apuestas disponibles al servidor.
            postBetSlip(availableBets + _selectedBuildOdds.value.orEmpty() + _selectedFixtureOdds.value.orEmpty())
            // The baseline is written right away, without waiting for postBetSlip's coroutine, and
            // is keyed as described at _initialPostedBetSlipMap; a missing decimal is stored as
            // 0.0.
            for(bet in availableBets){
                val localId = "${bet.id}${bet.marketId}${bet.selectionId}"
                mutaMap[localId] = bet.decimal ?: 0.0
            }
        }
        _initialPostedBetSlipMap.value = mutaMap
    }

    /**
     * The player is cleared and the UI reset before the network call, so the screen shows logged
     * out even if the logout request fails; the header is set to HOME again once the call returns.
     */
    fun logoutUser() {
        onCloseButtonClicked()
        mainAppModel.setCurrentPlayer(player = null)
        viewModelScope.launch {
            val response = logoutPlayerUseCase.invoke()
            println(response)
            setHeaderViewMode(HeaderViewMode.HOME)
        }
    }

    /**
     * Rebuilds the whole slip from the three stores. Each regular selection becomes its own
     * "regular" leg with id "selection,fixture,market". All build selections of one fixture merge
     * into one "build" leg whose id joins the per-selection ids with "|". Each augmentation
     * becomes an "augmentation" leg with an "aug_|" prefix. The list holds regular legs first,
     * then build, then augmentation legs.
     */
    private fun fetchAllFixtures(): List<BetSlipFixture> {
        // Fetch de Fixtures
        val selectionList = mutableListOf<BetSlipFixture>()
        // For example, {10: {3: {7: 1}}} yields one leg with id "7,10,3" and sequence 1.
        _selectedOddsMap.value?.forEach { (fixtureId, markets) ->
            println("FixtureId: $fixtureId")
            markets.forEach { (marketId, selections) ->
                println("MarketId: $marketId")
                selections.forEach { (selectionId, sequence) ->
                    println("SelectionId: $selectionId")
                    selectionList += BetSlipFixture(
                        "$selectionId,$fixtureId,$marketId",
                        fixtureId,
                        "regular",
                        emptyList(),
                        null,
                        "",
                        marketId,
                        null,
                        sequence,
                        selectionId,
                        null,
                        null,
                        null,
                        0.0,
                        null,
                        null,
                        null,
                        null,
                        "",
                        null,
                        null
                    )
                }
            }
        }
        // Fetch de Build
        val buildList = mutableListOf<BetSlipFixture>()
        // For example, fixture 5 with selections "a" and "b" in market "m" yields a single leg
        // with id "a,5,m|b,5,m" carrying two TicketSelectionBuild entries.
        _selectedBuildOddsMap.value?.forEach { (fixtureId, markets) ->
            val ids = mutableListOf<String>()
            val buildSelections = mutableListOf<TicketSelectionBuild>()
            markets.forEach { (marketId, selections) ->
                selections.forEach { (selectionId, selection) ->
                    ids.add("${selectionId},${fixtureId},${marketId}")
                    buildSelections.add(TicketSelectionBuild(
                        "",
                        marketId,
                        selectionId,
                        selection,
                        false,
                        false,
                        fixtureId,
                        0,
                        "${selectionId},${fixtureId},${marketId}"
                    ))
                }
            }
            // Skips a fixture whose market maps hold no selections, so no empty build leg is sent.
            if (buildSelections.count() > 0){
                buildList += BetSlipFixture(
                    ids.joinToString("|"),
                    fixtureId,
                    "build",
                    buildSelections,
                    null,
                    "",
                    0,
                    null,
                    0,
                    0,
                    null,
                    null,
                    null,
                    0.0,
                    0,
                    0,
                    null,
                    null,
                    "",
                    null,
                    null
                )
            }
        }
        // Fetch de Augmentations
        _selectedFixtureSelections.value?.forEach{ augmentation ->
            val buildSelection = mutableListOf<TicketSelectionBuild>()
            // fixtureId is a string here; toInt throws NumberFormatException if it is not numeric.
            val id = "${augmentation.selectionId},${augmentation.fixtureId},${augmentation.marketId}"
            buildSelection.add(TicketSelectionBuild(
                "",
                augmentation.marketId,
                augmentation.selectionId,
                augmentation.selectionName,
                false,
                false,
                augmentation.fixtureId?.toInt(),
                0,
                "0"
            ))
            // The list was just given one item, so this branch runs for each augmentation.
            if(buildSelection.count() > 0) {
                buildList += BetSlipFixture(
                    "aug_|"+id,
                    augmentation.fixtureId?.toInt() ?: 0,
                    "augmentation",
                    buildSelection,
                    null,
                    "",
                    0,
                    null,
                    0,
                    0,
                    "",
                    null,
                    null,
                    augmentation.decimal,
                    0,
                    0,
                    null,
                    null,
                    "",
                    null,
                    null
                )
            }
        }
        return selectionList + buildList
    }
    /**
     * Fire-and-forget: callers return before submitBetSlip finishes, so state read right after a
     * call still reflects the slip before the server answered.
     */
    fun postBetSlip(betSlipFixtures: List<BetSlipFixture>) {
        viewModelScope.launch {
            submitBetSlip(betSlipFixtures)
        }
    }
    /**
     * Publishes the fetched player, even if it is null. The socket check compares strings:
     * null.toString() is "null", so the condition holds only when the player and its idPlayer are
     * both non-null. For example, a null player gives "null" and skips the connection, while
     * idPlayer 42 connects with "42".
     */
    fun getPlayer() {
        viewModelScope.launch {
            val player = authService.getPlayer()

            mainAppModel.setCurrentPlayer(player)
            if(!webSocketInitialized && player?.idPlayer.toString() != null.toString()) {
                webSocketInitialized = true // Set to true before to avoid double connections.
                connectWebSocket(playerId = player?.idPlayer.toString())
            }
        }
    }
    /**
     * The result is assigned even when it is null, which clears any detail shown before.
     */
    fun getPromoDetail(detailId: String) {
        viewModelScope.launch {
            val promoDetail = getPromoDetailUseCase.invoke(detailId)
            _promoDetail.value = promoDetail
        }
    }
    /**
     * A null response keeps the previously loaded promos.
     */
    fun getPromos() {
        viewModelScope.launch {
            val response = getPromosUseCase.invoke()
            if(response != null) { _promos.value = response }
        }
    }

    /**
     * Runs loadBetBuilderOptions in viewModelScope, so it is cancelled when the ViewModel is
     * cleared.
     */
    fun getBetBuilderOptions(detailId: String, betBuilderContext: String) {
        viewModelScope.launch {
            loadBetBuilderOptions(detailId, betBuilderContext)
        }
    }

    /**
     * Splits each result's fixtures by leg into regular and build lists and rebuilds both
     * selection stores from them. Each result overwrites the stores, so with several results only
     * the last one's legs remain. Legs tagged anything else, such as augmentations, are not
     * stored. A null slip or an empty result list changes nothing.
     */
    fun getBetSlip() {
        viewModelScope.launch {
            val betSlip = betSlipService.getBetSlip()

            if (betSlip != null) {
                val currentMap = _initialPostedBetSlipMap.value?.toMutableMap() ?: mutableMapOf()
                betSlip.results?.let {
                    if (it.isNotEmpty()) {
                        it.forEach { results ->
                            var liveValues = mutableListOf<BetSlipFixture>()
                            var buildValues = mutableListOf<BetSlipFixture>()
                            results.fixtures?.forEach { fixtures ->
                                when(fixtures.leg) {
                                    // Regular Data
                                    "regular" -> liveValues.add(fixtures)
                                    // Build Data
                                    "build" -> buildValues.add(fixtures)
                                }
                            }
                            // The build list is set before its map is rebuilt;
                            // loadSelectedOddsStateFromServer sets _selectedOdds again right after
                            // this.
                            _selectedBuildOdds.value = buildValues
                            loadSelectedOddsBuildStateFromServer(buildValues)
                            _selectedOdds.value = liveValues
                            loadSelectedOddsStateFromServer(liveValues)
                        }
                    }
                }
            }
        }
    }
    /**
     * Extrae el estado de la request y actualiza los momios seleccionados.
     */
    fun loadSelectedOddsBuildStateFromServer(betSlipFixtures: List<BetSlipFixture>) {
        _selectedBuildOddsMap.value = mutableMapOf()
        betSlipFixtures.forEach { fixture ->
            fixture.build?.forEach { build ->
                updateBuildSelectedOddsMap(
                    fixtureId = build.id!!,
                    marketId = build.marketId!!,
                    selectionId = build.selectionId!!,
                    isSelected = true,
                    selectionName = build.selection ?: ""
                )
            }
        }
    }
    /**
     * Extrae el estado de la request y actualiza los momios seleccionados.
     */
    fun loadSelectedOddsStateFromServer(betSlipFixtures: List<BetSlipFixture>) {
        _selectedOddsMap.value = mutableMapOf()
        betSlipFixtures.forEach { fixture ->
            if (fixture.id != null && fixture.marketId != null && fixture.selectionId != null) {
                updateSelectedOddsMap(
                    fixtureId = fixture.id,
                    marketId = fixture.marketId,
                    selectionId = fixture.selectionId,
                    isSelected = true,
                    selectionLabel = fixture.selection ?: "",
                    sequence = fixture.sequence ?: 0
                )
            }
        }
        _selectedOdds.value = betSlipFixtures.toMutableList()
    }
    /**
     * Login request para el jugador, al recibir respuesta abre la pantalla principal.
     */
    fun loginUser(user: String, password: String) {
        if(user == "" || password == "") {
            _loginError.value = "*Favor de ingresar usuario y contraseña"
            return
        }
        viewModelScope.launch {
            val response = authService.loginUser(user, password)

            if (response is LoginResponse) { // Navigate to the main screen.
                setShowLoginOverlay(show = false)
                setHeaderViewMode(HeaderViewMode.HOME)
                val player = authService.getPlayer()
                mainAppModel.setCurrentPlayer(player = player)
                if(!webSocketInitialized && player?.idPlayer.toString() != null.toString()) {
                    webSocketInitialized = true // Set to true before to avoid double connections.
                    connectWebSocket(playerId = player?.idPlayer.toString())
                }
            } else if(response is GenericErrorResponse) {
                _loginError.value = "*Error en el usuario o contraseña"
            } else {
                println("Login failed") // alerta de problema
            }
        }
    }

    /**
     * Only a GenericAlertResponse reaches the UI, through genericAlert; any other response is
     * printed.
     */
    fun onRedeemClicked(bonusId: String) {
        println(bonusId)
        viewModelScope.launch {
            val response = transactionsService.redeemBonus(bonusId)

            if(response is GenericAlertResponse) {
                _genericAlert.value = response
            } else {
                println(response)
            }
        }
    }

    /**
     * Starts a new getBetSlip every 5000 ms without waiting for the previous one, so slow
     * responses can overlap. The loop ends only when viewModelScope is cancelled, and each call
     * starts another loop.
     */
    fun pollBetSlips() {
        viewModelScope.launch {
            while (true) {
                getBetSlip()
                delay(5000)
            }
        }
    }

    /**
     * The route's key is removed entirely, so a later setCurrentRoute reports no modals for it; an
     * absent route leaves the map unchanged.
     */
    fun removeAllNestedOverlays(route: String) {
        // Clears the route's stack. The counters and isCurrentRoutePresentingModals are
        // left as they are.
        _nestedOverlaysMap.value = _nestedOverlaysMap.value.orEmpty() - route
    }
    fun removeAllSelectedBets() {
        _betError.value = null
        postBetSlip(emptyList())
    }
    /**
     * Pops the newest overlay of the route. The key stays even when its list becomes empty; then
     * the flag turns false, but setCurrentRoute, which checks only containsKey, would count that
     * route as presenting. For example, [a, b] becomes [a] with the flag true, and [a] becomes []
     * with the flag false.
     */
    fun removeNestedOverlayMap(route: String) {
        // 1. Get a mutable copy of the current map
        val mutableMap = _nestedOverlaysMap.value?.toMutableMap() ?: mutableMapOf()

        // 2. Modify the mutable map
        if (mutableMap.containsKey(route)) {
            // Get the current list of items for the route
            val currentList = mutableMap[route]

            // Create a new mutable list without the last item
            mutableMap[route] = (currentList?.toMutableList() ?: ArrayList()).dropLast(1).toMutableList()
        }

        // 3. Assign the modified mutable map to the LiveData
        _nestedOverlaysMap.value = mutableMap

        // Update the current route presenting modals
        _nestedOverlaysMap.value?.let {
            if (it.containsKey(route)) {
                // If such list is not empty, we are showing modals, otherwise we are not showing modals
                val list = it[route]
                _isCurrentRoutePresentingModals.value = (list == null || list.size != 0)
            } else {
                _isCurrentRoutePresentingModals.value = false
            }
        }
    }
    /** A guest's way to the login overlay (my bets). */
    fun needsLogin() = requestOverlay("login")
    /**
     * Only "login" has an effect; any other overlay name does nothing.
     */
    fun requestOverlay(overlay: String) {
        viewModelScope.launch {
            if (overlay == "login") {
                setShowLoginOverlay(show = true)
                setHeaderViewMode(HeaderViewMode.LOGIN)
                mainAppModel.setBottomBarVisible(show = false)
            }
        }
    }

    /**
     * Removes the given legs from the local stores and reposts the rest. Regular legs leave the
     * odds map. Augmentation legs go through updateFixtureSelections, which also posts its own
     * rebuilt slip, so two posts happen. Build legs stay in the build map. The !! operators throw
     * on a regular leg missing an id.
     */
    fun removeSelectedBets(selectedOddsToDelete: List<BetSlipFixture>) {
        _betError.value = null

        val connectedSelectedOdds: MutableList<BetSlipFixture> = mutableListOf()
        _selectedOdds.value?.let { selectedOdds -> connectedSelectedOdds += selectedOdds }
        _selectedBuildOdds.value?.let { buildOdds -> connectedSelectedOdds += buildOdds}
        _selectedFixtureOdds.value?.let { fixtureOdds -> connectedSelectedOdds += fixtureOdds}
        selectedOddsToDelete.forEach { selectedOdd ->
            if(selectedOdd.leg == "regular") {
                updateSelectedOddsMap(
                    fixtureId = selectedOdd.id!!,
                    marketId = selectedOdd.marketId!!,
                    selectionId = selectedOdd.selectionId!!,
                    isSelected = false,
                    selectionLabel = selectedOdd.selection ?: "",
                    sequence = selectedOdd.sequence ?: 0
                )
            }
            else if(selectedOdd.leg == "augmentation") {
                // isSelected = true is what makes updateFixtureSelections remove the matching
                // entry. The match also compares sequence as a string, so a null sequence must be
                // stored as "null" to match.
                val fixtureSelection = FixtureSelection(
                    fixtureId = selectedOdd.id.toString(),
                    marketId = selectedOdd.marketId.toString(),
                    selectionId = selectedOdd.selectionId.toString(),
                    isSelected = true,
                    selectionName = selectedOdd.selection ?: "",
                    sequence = selectedOdd.sequence.toString(),
                    decimal = selectedOdd.decimal ?: 0.0
                )
                updateFixtureSelections(fixtureSelection)
            }
            else if(selectedOdd.leg == "build") {
                // No se haria nada.
            }
            // Identity comparison: only the very objects taken from the current lists are removed,
            // not equal copies.
            connectedSelectedOdds.removeIf { it === selectedOdd }
        }
        /**
         * Se repostea la lista al servidor para que se actualice con los momios seleccionados.
         */
        postBetSlip(connectedSelectedOdds)
    }
    /**
     * The non-null response is cast to GenericResponse, and any other type throws
     * ClassCastException. A null response leaves the entry as it was, but the snapshot is still
     * refreshed.
     */
    fun requestDetailById(detailId: String) {
        viewModelScope.launch {
            val response = getDetailById.invoke(detailId)
            val mutaMap = _detailIdMap.value?.toMutableMap() ?: mutableMapOf()
            if(response != null) { mutaMap.put(detailId, (response as GenericResponse).data) }
            originalDetailMap = mutaMap
            _detailIdMap.value = mutaMap
            println(response)
        }
    }
    fun resetCMSData() {
        _homeCMSData.value = originalCMSData
    }
    fun resetConfirmedBetsState() {
        confirmedBets = emptyList()
    }
    /**
     * Restores the snapshot for every link id at once, not only linkId.
     */
    fun resetDetailData(linkId: String) {
        _detailIdMap.value = originalDetailMap
    }
    /**
     * Clears only the regular odds map and list; build and augmentation selections stay local
     * while an empty slip is posted.
     */
    fun resetSelectedBets() {
        _selectedOddsMap.value = mutableMapOf()
        _selectedOdds.value = mutableListOf()
        postBetSlip(mutableListOf())
    }
    // region Connect WebSockets
    /**
     * Connect WebSocket Balance
     */
    fun connectWebSocket(playerId: String) {
        val socketUrl: String = if(sharedPreferences.getBoolean("isProduction", true)) {
            "https://api.betting-app.example/v3/balance"
        } else {
            "https://api-stg.betting-app.example/v3/balance"
        }

        try {
            val options = IO.Options()
            options.path = "/accounts-socket-ws/socket.io"
            options.query = "playerId=$playerId"
            options.transports = arrayOf("websocket")

            mSocket = IO.socket(BackendUrl.of(socketUrl), options)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
        mSocket?.on("disconnect", SocketStatusListener(0))
        mSocket?.on("connect", BalanceSocketListener(this, 0))
        mSocket?.on("connect_error", SocketStatusListener(1))

        // Custom event "ev.balance.get.return"
        mSocket?.on("ev.balance.get.return", BalanceSocketListener(this, 1))
        mSocket?.connect()
    }
    /**
     * Posts a zeroed balance so the UI stops showing the last figures, and clears the guard so the
     * next login reconnects. The socket object and its handlers are kept.
     */
    fun disconnectWebSocket() {
        mSocket?.disconnect()

        _onBalanceDataUpdate.postValue(BalanceData(
            0.0,
            0.0,
            0.0,
            0.0,
            0,
            listOf()
        ))
        webSocketInitialized = false
    }
    // endregion

    private fun sendLightRequest(term: String, linkId: String? = null) {
        lightSearchJob = viewModelScope.launch {
            val result = lightSearchUseCase.invoke(term)

            val fixtureDataList = mutableListOf<GenericComponentData>()
            val competitionDataList = mutableListOf<GenericComponentData>()
            if(result != null) {
                when(result) {
                    is LightSearchResponse -> {
                        // Each fixture becomes a node whose context is its id and whose children
                        // carry the display fields, with null fields replaced by empty strings.
                        result.data?.let { values ->
                            values.fixtures?.let { fixtures ->
                                fixtures.forEach { fixture: LightSearchFixture ->
                                    val newFixtureData: GenericComponentData = GenericComponentData(
                                        component = "LightSearchFixture",
                                        context = fixture.id.toString(),
                                        children = arrayListOf(
                                            GenericComponentData(component = "SportImage", context = fixture.sportImage ?: "", children = null),
                                            GenericComponentData(component = "SportName", context = fixture.sport ?: "", children = null),
                                            GenericComponentData(component = "RegionImage", context = fixture.regionImage ?: "", children = null),
                                            GenericComponentData(component = "RegionName", context = fixture.region ?: "", children = null),
                                            GenericComponentData(component = "CompetitionName", context = fixture.competition ?: "", children = null),
                                            GenericComponentData(component = "CompetitorHome", context = fixture.competitorHome ?: "", children = null),
                                            GenericComponentData(component = "CompetitorAway", context = fixture.competitorAway ?: "", children = null),
                                            GenericComponentData(component = "StartTime", context = fixture.startTimeUtc ?: "", children = null),
                                        )
                                    )

                                    fixtureDataList.add(newFixtureData)
                                }
                            }
                            values.competitions?.let { competitions ->
                                competitions.forEach { competition: LightSearchCompetition ->
                                    val newCompetitionData: GenericComponentData = GenericComponentData(
                                        component = "LightSearchCompetition",
                                        context = competition.id.toString(),
                                        children = arrayListOf(
                                            GenericComponentData(component = "SportImage", context = competition.sportImage ?: "", children = null),
                                            GenericComponentData(component = "SportName", context = competition.sport ?: "", children = null),
                                            GenericComponentData(component = "RegionImage", context = competition.regionImage ?: "", children = null),
                                            GenericComponentData(component = "RegionName", context = competition.region ?: "", children = null),
                                            GenericComponentData(component = "CompetitionName", context = competition.competition ?: "", children = null)
                                        )
                                    )
                                    competitionDataList.add(newCompetitionData)
                                }
                            }
                        }
                    }
                    else -> {
                        print("Not Implemented")
                    }
                }
            }

            val searchResultGroups = mutableListOf<GenericComponentData>()
            searchResultGroups.add(
                GenericComponentData(
                component = "LightSearchFixtures", context = "",
                    children = fixtureDataList
                )
            )
            searchResultGroups.add(
                GenericComponentData(
                    component = "LightSearchCompetitions", context = "",
                    children = competitionDataList
                )
            )
            // With no linkId the results go into the home tree. searchFieldData is null when the
            // home data is not loaded, and !! then throws. With a linkId, only that detail entry
            // is replaced, in a copied map.
            if(linkId == null) {
                val searchFieldData = addComponentsToComponentName(_homeCMSData.value?.components, searchResultGroups, "SearchField")
                val newData = _homeCMSData.value?.copy(components = searchFieldData!!)
                _homeCMSData.value = newData
            } else {
                val searchFieldData = addComponentsToComponentName(_detailIdMap.value?.get(linkId), searchResultGroups, "SearchField")
                val newData = _detailIdMap.value?.toMutableMap() ?: mutableMapOf()
                newData[linkId] = searchFieldData
                _detailIdMap.value = newData
            }
        }
    }
    /**
     * Every call cancels the pending timer and search first. Terms shorter than three characters
     * stop there and leave the old results shown. Otherwise the request fires after 1000 ms
     * without another call; typing "liv" and then "live" within a second sends only "live".
     */
    fun lightSearch(term: String, linkId: String? = null) {
        lightTimer?.cancel()
        lightSearchJob?.cancel()

        if (term.length < 3) {
            return
        }

        lightTimer = Timer()
        lightTimer?.schedule(object : TimerTask() {
            override fun run() { sendLightRequest(term, linkId) }
        }, 1000)
    }

    /**
     * The modal flag counts any key in the stack map, even one whose list has been emptied by
     * removeNestedOverlayMap.
     */
    fun setCurrentRoute(route: String) {
        _currentRoute.value = route

        // Update the current route presenting modals
        // If route has any item in the nested overlays map, we are presenting modals
        _isCurrentRoutePresentingModals.value = _nestedOverlaysMap.value?.containsKey(route) ?: false
    }
    fun setCurrentThemeMode(mode: String) {
        _currentThemeMode.postValue(mode)
    }
    /**
     * HOME gives red, ACCOUNT dark gray, and every other mode light gray. The colour is set before
     * the mode is published.
     */
    fun setHeaderViewMode(mode: HeaderViewMode) {
        when (mode) {
            HeaderViewMode.HOME -> mainAppModel.setStatusBarColor(Color.Red)
            HeaderViewMode.ACCOUNT ->  mainAppModel.setStatusBarColor(Color.DarkGray)
            else -> mainAppModel.setStatusBarColor(Color.LightGray)
        }
        _headerViewMode.value = mode
    }
    fun setShowDepositsOverlay(show: Boolean) {
        _showDepositsOverlay.value = show

    }
    /**
     * postValue delivers the value later on the main thread, so reading showLoginOverlay right
     * after this still returns the old state.
     */
    fun setShowLoginOverlay(show: Boolean) {
        print(_showLoginOverlay.value)
        _showLoginOverlay.postValue(show)
    }

    /**
     * A PatchBetSlipResponse with instances clears all six selection stores and shows the
     * instances as confirmed bets; with null instances the selections stay. A BetErrorResponse
     * shows the first issue's message and raises the confirm-change prompt on code 412. A null
     * response does nothing.
     */
    fun submitBet(betSlip: BetSlip) {
        viewModelScope.launch {
            val betResponse = betSlipService.patchBetSlip(betSlip)
            if (betResponse != null) {
                when(betResponse){
                    is PatchBetSlipResponse -> {
                        _betErrorConfirmChange.value = false
                        betResponse.instances?.let {
                            _selectedOdds.value = mutableListOf()
                            _selectedOddsMap.value = mutableMapOf()
                            _selectedBuildOdds.value = mutableListOf()
                            _selectedBuildOddsMap.value = mutableMapOf()
                            _selectedFixtureOdds.value = mutableListOf()
                            _selectedFixtureSelections.value = mutableListOf()
                            confirmedBets = it
                        }
                    }
                    is BetErrorResponse -> {
                        // issues?.get(0) throws IndexOutOfBoundsException if the issues list is
                        // present but empty.
                        _betError.value = betResponse.issues?.get(0)?.message
                        betResponse.code?.let { errorCode ->
                            when(errorCode) {
                                412 -> _betErrorConfirmChange.value = true
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * commit writes synchronously, unlike apply, so the flipped flag is saved before exitProcess
     * ends the process; the lint warning about commit is suppressed for that reason.
     */
    @SuppressLint("ApplySharedPref")
    fun switchEnvironment(context: Context) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val currentValue = sharedPreferences.getBoolean("isProduction", true)
        // Update the boolean value
        val newValue = !currentValue
        // Save the new boolean value to shared preferences
        val editor = sharedPreferences.edit()
        editor.putBoolean("isProduction", newValue)
        editor.commit()
        // Kill the application
        exitProcess(0)
    }
    fun submitDeviceId(deviceId: String) {
        viewModelScope.launch {
            apiService.addDevice(deviceId)
        }
    }
    /**
     * The form request runs on Dispatchers.IO; callers in viewModelScope suspend until it
     * completes.
     */
    suspend fun submitForm(data: Map<String, Any>?, postUrl: String?) {
        withContext(Dispatchers.IO) {
            apiService.submitForm(postUrl, data)
        }
    }

    fun submitFormToUrl(data: Map<String, Any>, url: String) {
        viewModelScope.launch {
            val res = this@MainAppViewModel.submitForm(data, postUrl = url)
            print(res)
        }
    }

    fun suscribeToUpdates(fixtureIds: List<Int>, selectionIds: List<Int>) {
        viewModelScope.launch {
        }
    }

    /**
     * A guest is sent to login and nothing changes. Otherwise the build map is updated and the
     * whole slip, including regular and augmentation legs, is rebuilt and posted.
     */
    public fun updateBuildSelectedBets(
        fixtureId: Int,
        marketId: String,
        selectionId: String,
        isSelected: Boolean,
        selectionName: String
    ) {
        if(mainAppModel.currentPlayer.value == null) {
            requestOverlay("login")
            return
        }
        updateBuildSelectedOddsMap(
            fixtureId,
            marketId,
            selectionId,
            isSelected,
            selectionName
        )

        val connectedSelectedOdds: MutableList<BetSlipFixture> = fetchAllFixtures().toMutableList()
        postBetSlip(connectedSelectedOdds)
    }
    /**
     * Copies all three map levels before editing, so the published map is a new object and earlier
     * values stay unchanged. Deselecting removes emptied markets and then emptied fixtures. For
     * example, removing "b" from {5: {"m": {"b": "Over"}}} leaves {}.
     */
    fun updateBuildSelectedOddsMap(
        fixtureId: Int,
        marketId: String,
        selectionId: String,
        isSelected: Boolean,
        selectionName: String
    ) {
        val newSelectedOddsMap =
            _selectedBuildOddsMap.value?.mapValues { (fixtureIdKey, marketMap) ->
                marketMap.mapValues { (marketIdKey, selectionMap) ->
                    selectionMap.toMutableMap()
                }.toMutableMap()
            }?.toMutableMap() ?: mutableMapOf()

        // Ensure the fixtureId and marketId entries exist in the map
        newSelectedOddsMap.putIfAbsent(fixtureId, mutableMapOf())
        newSelectedOddsMap[fixtureId]?.putIfAbsent(marketId, mutableMapOf())

        if (isSelected) {
            // Agregar la selección si isSelected es verdadero
            newSelectedOddsMap[fixtureId]?.get(marketId)?.set(selectionId, selectionName)
        } else {
            // Remover la selección específica (selectionId)
            newSelectedOddsMap[fixtureId]?.get(marketId)?.remove(selectionId)

            // Remover el marketId si todas las selecciones han sido eliminadas
            if (newSelectedOddsMap[fixtureId]?.get(marketId)?.isEmpty() == true) {
                newSelectedOddsMap[fixtureId]?.remove(marketId)
            }

            // Remover el fixtureId si todos los marketIds han sido eliminados
            if (newSelectedOddsMap[fixtureId]?.isEmpty() == true) {
                newSelectedOddsMap.remove(fixtureId)
            }
        }

        _selectedBuildOddsMap.value = newSelectedOddsMap
    }
    /**
     * Entries match on fixture, market, selection and sequence. A match with isSelected true is
     * removed. A match with isSelected false is marked selected in place, which also changes the
     * object the old list holds, since the list copy is shallow. An entry with no match is added
     * whatever its flag.
     */
    public fun updateFixtureSelections(
        fixtureSelection: FixtureSelection
    ) {

        if(mainAppModel.currentPlayer.value == null) {
            requestOverlay("login")
            return
        }
        // Crea una copia mutable
        val fixtureSelections = _selectedFixtureSelections.value.orEmpty().toMutableList()
        // Encuentra el índice del elemento a modificar
        val index = fixtureSelections.indexOfFirst { it.fixtureId == fixtureSelection.fixtureId && it.marketId == fixtureSelection.marketId && it.selectionId == fixtureSelection.selectionId && it.sequence == fixtureSelection.sequence }
        // Verifica si se encontró el elemento
        if (index != -1) {
            if(!fixtureSelection.isSelected) {
                fixtureSelections[index].isSelected = true
            } else {
                fixtureSelections.removeAt(index)
            }
        } else {
            fixtureSelections.add(fixtureSelection)
        }

        _selectedFixtureSelections.value = fixtureSelections
        val selectedOdds: MutableList<BetSlipFixture> = fetchAllFixtures().toMutableList()
        postBetSlip(selectedOdds)
    }
    /**
     * Guests get the login overlay and no change. Otherwise the regular map is updated and the
     * full slip is rebuilt and posted.
     */
    fun updateSelectedBets(
        fixtureId: Int,
        marketId: Int,
        selectionId: Int,
        isSelected: Boolean,
        selectionLabel: String,
        sequence: Int
    ) {
        if(mainAppModel.currentPlayer.value == null) {
            requestOverlay("login")
            return
        }
        updateSelectedOddsMap(
            fixtureId,
            marketId,
            selectionId,
            isSelected,
            selectionLabel,
            sequence
        )

        val connectedSelectedOdds: MutableList<BetSlipFixture> = fetchAllFixtures().toMutableList()
        postBetSlip(connectedSelectedOdds)
    }
    /**
     * Same copy-then-edit rule as updateBuildSelectedOddsMap, with integer keys and the sequence
     * as the value. For example, selecting fixture 10, market 3, selection 7 with sequence 2 on an
     * empty map gives {10: {3: {7: 2}}}.
     */
    fun updateSelectedOddsMap(
        fixtureId: Int,
        marketId: Int,
        selectionId: Int,
        isSelected: Boolean,
        selectionLabel: String,
        sequence: Int
    ) {
        val newSelectedOddsMap =
            _selectedOddsMap.value?.mapValues { (fixtureIdKey, marketMap) ->
                marketMap.mapValues { (marketIdKey, selectionMap) ->
                    selectionMap.toMutableMap()
                }.toMutableMap()
            }?.toMutableMap() ?: mutableMapOf()

        // Ensure the fixtureId and marketId entries exist in the map
        newSelectedOddsMap.putIfAbsent(fixtureId, mutableMapOf())
        newSelectedOddsMap[fixtureId]?.putIfAbsent(marketId, mutableMapOf())

        if (isSelected) {
            // Agregar la selección si isSelected es verdadero
            newSelectedOddsMap[fixtureId]?.get(marketId)?.set(selectionId, sequence)
        } else {
            // Remover la selección específica (selectionId)
            newSelectedOddsMap[fixtureId]?.get(marketId)?.remove(selectionId)

            // Remover el marketId si todas las selecciones han sido eliminadas
            if (newSelectedOddsMap[fixtureId]?.get(marketId)?.isEmpty() == true) {
                newSelectedOddsMap[fixtureId]?.remove(marketId)
            }

            // Remover el fixtureId si todos los marketIds han sido eliminados
            if (newSelectedOddsMap[fixtureId]?.isEmpty() == true) {
                newSelectedOddsMap.remove(fixtureId)
            }
        }

        _selectedOddsMap.value = newSelectedOddsMap
    }
    /**
     * A modal whose linkId is already on the route's stack is ignored, counter included. Every
     * other call adds one to the route's counter. Only "modal" items are pushed, each with a
     * transition state that starts at false and targets true, so it animates in. For other types
     * the map is republished unchanged.
     */
    fun addNestedOverlayMap(route: String, itemType: String, linkId: String) {
        // check if linkId exists in the singular modal map and if is modal, in that case dont add it again

        if (itemType == "modal") {
            val mutaMap = _nestedOverlaysMap.value?.get(route)?.toMutableList() ?: mutableListOf()
            val isLinkIdAlreadyPresent = mutaMap.isNotEmpty() && mutaMap.find { it.linkId == linkId } != null

            if (isLinkIdAlreadyPresent) {
                return
            }
        }

        // add it into the map of counters
        val currentAddMap = _nestedOverlaysMapCount.value?.toMutableMap() ?: mutableMapOf()
        if (currentAddMap.containsKey(route)) {
            // Si la clave existe, aumentar el contador en +1
            currentAddMap[route] = currentAddMap[route]!! + 1
        } else {
            // Si la clave no existe, añadir la clave con el valor de 1
            currentAddMap[route] = 1
        }
        _nestedOverlaysMapCount.value = currentAddMap

        // add it into the map for singular overlays modals
        val mutableMap = _nestedOverlaysMap.value?.toMutableMap() ?: mutableMapOf()
        if (itemType == "modal") {
            if (mutableMap.containsKey(route)) {
                // 2. Modify the mutable map
                // Get the current list of items for the route
                val currentList = mutableMap[route]
                // Create a new mutable list and add the new item
                val updatedList = currentList?.toMutableList() ?: mutableListOf()
                updatedList.add(
                    NestedOverlayItem(route, itemType, linkId, MutableTransitionState(false).apply { targetState = true })
                )
                mutableMap[route] = updatedList
            } else {
                // Initialize the list and add the new item
                mutableMap[route] = mutableListOf(
                    NestedOverlayItem(route, itemType, linkId, MutableTransitionState(false).apply { targetState = true })
                )
            }
        }

        // 3. Assign the modified mutable map to the LiveData
        _nestedOverlaysMap.value = mutableMap

        // Update the current route presenting modals
        // If route has any item in the nested overlays map, we are presenting modals
        _isCurrentRoutePresentingModals.value = _nestedOverlaysMap.value?.containsKey(route) ?: false

    }

    /**
     * Only route is consulted. An unknown route is seeded with 0 instead of being decremented.
     */
    fun updateNestedOverlayCount(route: String, linkId: String) {
        // find it into the counters map
        val currentAddMap = _nestedOverlaysMapCount.value?.toMutableMap() ?: mutableMapOf()
        if (currentAddMap.containsKey(route)) {
            // Si la clave existe, disminuir el contador en 1
            currentAddMap[route] = currentAddMap[route]!! - 1
        } else {
            // Si la clave no existe, añadir la clave con el valor de 0
            currentAddMap[route] = 0
        }
        _nestedOverlaysMapCount.value = currentAddMap
    }

    fun setStatusBarColor(color: Color) {
        mainAppModel.setStatusBarColor(color = color)
    }
    fun setShowWithdrawOverlay(show: Boolean) {
        _showWithdrawOverlay.value = show
    }
    /**
     * Hiding also clears the loaded promo detail, so the next opening does not show a stale promo
     * first.
     */
    fun setShowPromoDetailOverlay(show: Boolean) {
        if(!show) { _promoDetail.value = null }
        _showPromoDetailOverlay.value = show
    }
    fun setShowPromosOverlay(show: Boolean) {
        _showPromosOverlay.value = show
    }
    fun setShowMyAccountOverlay(show: Boolean) {
        _showMyAccountOverlay.value = show
    }
    /**
     * The bottom bar is made visible whether show is true or false; callers that want it hidden
     * set it afterwards.
     */
    fun setShowRegistrationOverlay(show: Boolean) {
        mainAppModel.setBottomBarVisible(show = true)
        _showRegistrationOverlay.value = show
    }

    /**
     * The balance socket's listeners, registered through SocketStatusListener and
     * BalanceSocketListener.
     */
    companion object {
        @JvmStatic
        fun onSocketDisconnect(args: Array<out Any?>) {
            println("EVENT_DISCONNECT")
        }

        /**
         * Requests the balance once connected; the reply arrives as the "ev.balance.get.return"
         * event that connectWebSocket subscribes to.
         */
        @JvmStatic
        fun onSocketConnect(viewModel: MainAppViewModel, args: Array<out Any?>) {
            println("EVENT_CONNECT")
            viewModel.mSocket?.emit("ev.balance.get", Ack { })
        }

        @JvmStatic
        fun onSocketConnectError(args: Array<out Any?>) {
            println("EVENT_CONNECT_ERROR")
        }

        /**
         * Parses the first argument's text as JSON, with missing numbers treated as 0, and
         * publishes a BalanceData whose first value is playable funds plus bonus: availableToPlay
         * 100 and bonus 20 give 120. postValue lets this run from the socket's callback thread. An
         * event with no arguments throws at args[0].
         */
        @JvmStatic
        fun onBalanceReturn(viewModel: MainAppViewModel, args: Array<out Any?>) {
            // Extract and handle the event parameters
            if (args[0] != null) {
                println("")
                val data = Gson().fromJson(args[0].toString(), WebSocketData::class.java)
                println(data)
                val balanceHold = data.balanceHold ?: 0.0
                val availableToPlay = data.availableToPlay ?: 0.0
                val numBets = data.numBets ?: 0
                val bonus = data.bonus ?: 0.0
                val availableToWithdraw = data.availableToWithdraw ?: 0.0
                viewModel._onBalanceDataUpdate.postValue(BalanceData(
                    availableToPlay + bonus,
                    availableToWithdraw,
                    balanceHold,
                    bonus,
                    numBets,
                    data.bonusDetails
                ))
            }
        }
    }

    /**
     * Gson target for the balance event; every field is nullable because Gson leaves absent JSON
     * fields null.
     */
    data class WebSocketData(
        val availableToWithdraw: Double?,
        val availableToPlay: Double?,
        val balanceHold: Double?,
        val balanceBet: Double?,
        val balance: Double?,
        val numBets: Int?,
        val bonus: Double?,
        val bonusDetails: List<WebSocketBonus>?
    )
    /**
     * One element of bonusDetails, passed into BalanceData unchanged.
     */
    data class WebSocketBonus(
        val id: String?,
        val product: List<String>?,
        val credits: Double?,
        val name: String?,
        val redeemStatus: String?,
        val progress: Double?
    )
}
