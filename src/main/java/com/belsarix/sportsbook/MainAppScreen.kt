/*
 * Builds the app's root screen from the activity-scoped MainAppViewModel. MainAppScreen reads the
 * view model's gate flags and shows either a full white GateScreen or MainContent, with a busy
 * overlay on top of it. MainContent stacks the tab Navigation, a series of AnimatedOverlay layers
 * driven by the view model's show flags, the header and the dialogs inside one weighted Box, and
 * puts the bottom bar below that Box. Local holders such as backRequest, isInNestedView,
 * showBetConfirmation and the dialog flags are shared between Navigation, the header, the back
 * handler, the overlays and the bottom bar. Because later children of the Box draw over earlier
 * ones, the order of the calls sets the stacking order.
 */
package com.belsarix.sportsbook

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.material.BadgedBox
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.compose.rememberNavController
import com.belsarix.sportsbook.core.navigation.BottomNavItem
import com.belsarix.sportsbook.core.navigation.BottomNavigationBar
import com.belsarix.sportsbook.core.navigation.Navigation
import com.belsarix.sportsbook.home.components.BetConfirmationView
import com.belsarix.sportsbook.home.components.MainHeader
import com.belsarix.sportsbook.components.AnimatedOverlay
import com.belsarix.sportsbook.home.ui.HeaderViewMode
import com.belsarix.sportsbook.home.ui.LoginView
import com.belsarix.sportsbook.home.ui.DepositsView
import com.belsarix.sportsbook.home.ui.WithdrawView
import com.belsarix.sportsbook.home.ui.RegistrationView
import com.belsarix.sportsbook.home.components.AccountView
import com.belsarix.sportsbook.home.ui.PromoDetailView
import com.belsarix.sportsbook.home.ui.PromosView
import com.belsarix.sportsbook.services.GenericAlertResponse
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import com.belsarix.sportsbook.home.ui.MyAccountView

/**
 * The main screen. It takes no arguments and gets the activity's MainAppViewModel itself, the one
 * MainActivity observes. Each resume
 * asks the backend whether this address may play (AppLifecycleObserver); the answer picks the
 * connection-error, restricted-country or maintenance screen, else the main content.
 */
@Composable
fun MainAppScreen() {
    // The `as` cast throws a ClassCastException if the composition's context is not a
    // ViewModelStoreOwner. Scoping to that owner, and not to a navigation back-stack entry, gives
    // everything under this context the same view model instance.
    val viewModel: MainAppViewModel = hiltViewModel(LocalContext.current as ViewModelStoreOwner)
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle object, so the observer is registered once and is only re-registered
    // if that object changes. The block must return a DisposableEffectResult, which is the role
    // LifecycleObserverDisposable fills; its dispose runs when this effect leaves composition or
    // its key changes.
    DisposableEffect(lifecycle) {
        val observer = AppLifecycleObserver(viewModel)
        lifecycle.addObserver(observer)
        LifecycleObserverDisposable(lifecycle, observer)
    }
    // Each flag reads false until its LiveData emits, so the first frame shows the main content
    // and not a gate screen.
    val restrictedByCountry = viewModel.restrictedByCountry.observeAsState(false).value
    val isMaintenance = viewModel.isMaintenance.observeAsState(false).value
    val connectionError = viewModel.connectionError.observeAsState(false).value
    val isBusy = viewModel.isBusy.observeAsState(false).value
    // Counts taps on the restricted-country screen. It survives recomposition but not a
    // configuration change, because it uses remember and not rememberSaveable. The holder is
    // handed, together with the view model, to RestrictedTapCounter, the click handler of that
    // screen.
    val restrictedTaps = remember { mutableStateOf(0) }

    when {
        // The order of the branches sets the priority. With connectionError and isMaintenance both
        // true, the connection-error screen wins, and maintenance shows only when neither of the
        // other two flags holds.
        connectionError -> GateScreen(Modifier) {
            ConnectionErrorImage()
            ConnectionErrorMessage()
            ConnectionErrorFooter()
        }
        // Only this gate screen is clickable. GateScreen applies the clickable modifier over the
        // whole white area.
        restrictedByCountry -> GateScreen(Modifier.clickable(onClick = RestrictedTapCounter(viewModel, restrictedTaps))) {
            RestrictedCountryImage()
            RestrictedCountryFooter()
        }
        // The maintenance screen is just a 200.dp image, with no text and no tap handling.
        isMaintenance -> GateScreen(Modifier) {
            Image(painterResource(R.drawable.maintenance_icon), null, Modifier.size(200.dp))
        }
        else -> Box(modifier = Modifier.fillMaxSize()) {
            // MainContent holds all navigation and overlay state, so that state is lost whenever a
            // gate screen replaces it and is rebuilt when it returns.
            MainContent(viewModel)
            // The busy layers come after MainContent in the same Box, so they draw over it. They
            // are composed only while isBusy holds.
            if (isBusy) {
                BusyOverlayContent()
                BusyIndicatorContent()
            }
        }
    }
}

/**
 * The header over the tab's screen, and the bottom bar of five tabs. The web pages ask for login
 * and deposits through their JavaScript bridge; back presses go to the page while it shows a
 * nested view.
 */
@Composable
private fun MainContent(viewModel: MainAppViewModel) {
    // The nav controller is remembered here, so the current tab resets if MainContent leaves
    // composition, for example behind a gate screen.
    val navController = rememberNavController()
    val currentPlayer = viewModel.currentPlayer.observeAsState(null).value
    val headerViewMode = viewModel.headerViewMode.observeAsState(HeaderViewMode.HOME).value
    val isBottomBarVisible = viewModel.isBottomBarVisible.observeAsState(true).value
    // The theme name is "dark_mode" until the view model emits, and only the bottom bar reads it.
    val themeMode = viewModel.currentThemeMode.observeAsState("dark_mode").value
    // This is kept as a State and not as its value, so the badge lambda and WithdrawalClickAction
    // read the balance current when they run, not one captured at this composition.
    val balanceObj = viewModel.onBalanceDataUpdate.observeAsState(null)
    // Setting this flag to true is how a back press is forwarded to Navigation. Both the
    // BackHandler below and the header's back button set it.
    val backRequest = remember(calculation = BackRequestState)
    // rememberSaveable keeps the nested-view flag across configuration changes, so back presses
    // still reach the page after a rotation.
    val isInNestedView = rememberSaveable(init = NestedViewStateInitializer)
    val showBetConfirmation = remember { mutableStateOf(false) }
    val showLoginOverlay = viewModel.showLoginOverlay.observeAsState(false).value
    val loginError = viewModel.loginError.observeAsState(null).value
    val showDepositsOverlay = viewModel.showDepositsOverlay.observeAsState(false).value
    val showWithdrawOverlay = viewModel.showWithdrawOverlay.observeAsState(false).value
    // The bet ticket: the slip's legs by kind, its error and whether a price change awaits acceptance.
    val ticketOpen = remember { mutableStateOf(false) }
    // The defaults differ in type, mutable lists for two and emptyList for the third, but each
    // means an empty slip until its LiveData emits.
    val selectedOdds = viewModel.selectedOdds.observeAsState(mutableListOf())
    val selectedBuildOdds = viewModel.selectedBuildOdds.observeAsState(mutableListOf())
    val selectedFixtureOdds = viewModel.selectedFixtureOdds.observeAsState(emptyList())
    val presentingModals = viewModel.isCurrentRoutePresentingModals.observeAsState(false)
    val betError = viewModel.betError.observeAsState(null)
    val acceptChange = viewModel.betErrorConfirmChange.observeAsState(false)
    // Keyed on the confirmedBets reference, so it reruns only when a different object is seen at
    // recomposition, not when the same list changes in place. It only ever opens the confirmation;
    // closing goes through ConfirmedBetsReset and the bottom bar's handler, which both get
    // showBetConfirmation.
    LaunchedEffect(viewModel.confirmedBets) { if (viewModel.confirmedBets.isNotEmpty()) showBetConfirmation.value = true }
    val showRegistrationOverlay = viewModel.showRegistrationOverlay.observeAsState(false).value
    val showPromosOverlay = viewModel.showPromosOverlay.observeAsState(false).value
    val showPromoDetailOverlay = viewModel.showPromoDetailOverlay.observeAsState(false).value
    val genericAlert = viewModel.genericAlert.observeAsState(null).value
    val versionSwitchDialogOpen = remember { mutableStateOf(false) }
    val errorPopupVisible = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val showMyAccountOverlay = viewModel.showMyAccountOverlay.observeAsState(false).value
    // The list is rebuilt on every recomposition, and its order is the order of the tabs in the
    // bar. CASINO and SLOTS pass DarkGray where the first three pass Black.
    val items = listOf(
        BottomNavItem("SPORTBOOK", "home", ComposableSingletonsMainAppScreen.sportbookTabIcon, Color.Black),
        BottomNavItem("MIS APUESTAS", "mybets", {
            // The badge is composed only while the balance reports more than zero bets. A balance
            // that has not arrived yet counts as zero, so no badge is shown.
            BadgedBox(badge = { if ((balanceObj.value?.numBets ?: 0) > 0) BottomNavBadgeContent(balanceObj) }, content = ComposableSingletonsMainAppScreen.myBetsTabIcon)
        }, Color.Black),
        BottomNavItem("EN VIVO", "live", ComposableSingletonsMainAppScreen.liveTabIcon, Color.Black),
        BottomNavItem("CASINO", "casino", ComposableSingletonsMainAppScreen.casinoTabIcon, Color.DarkGray),
        BottomNavItem("SLOTS", "slots", ComposableSingletonsMainAppScreen.slotsTabIcon, Color.DarkGray)
    )
    // Back presses are taken only while a nested page view is showing. Otherwise this handler is
    // disabled and back goes to the normal dispatcher.
    BackHandler(enabled = isInNestedView.value) { backRequest.value = true }

    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives this Box all the height the bottom bar leaves, and every layer below is
        // drawn inside it.
        Box(modifier = Modifier.weight(1f)) {
            // Through NestedViewChangeHandler, Navigation writes isInNestedView. That value drives
            // both the BackHandler above and the header's isInNestedView.
            Navigation(
                navController = navController,
                mainAppViewModel = viewModel,
                onNestedViewUpdate = NestedViewChangeHandler(isInNestedView),
                backRequest = backRequest,
                onLoginRequested = ShowLoginOverlayAction(viewModel),
                onDepositRequested = ShowDepositsOverlayAction(viewModel)
            )
            // Overlays sit over the tab's screen and under the header.
            AnimatedOverlay(showOverlay = showLoginOverlay, backgroundColor = Color.Black, hasCloseButton = false, useVisibleBackground = true) {
                // A long press on the version opens the environment-switch dialog by setting
                // versionSwitchDialogOpen. The account menu sets the same flag.
                LoginView(loginError = loginError, onStartSessionClicked = LoginHandler(viewModel), onVersionLongPress = VersionSwitchDialogOpenAction(versionSwitchDialogOpen))
            }
            AnimatedOverlay(showOverlay = showRegistrationOverlay, backgroundColor = Color.Black, hasCloseButton = false, useVisibleBackground = true) {
                // The 70.dp top padding, used by several overlays here, equals the header height
                // set below. This keeps their content clear of the header drawn over them.
                RegistrationView(onCloseButtonClicked = HideRegistrationOverlay(viewModel), onRegistrationSuccessful = { viewModel.onRegistrationSuccessful() }, modifier = Modifier.padding(top = 70.dp))
            }
            // The account menu, while the header is in ACCOUNT mode (its close button returns to HOME).
            AnimatedOverlay(showOverlay = headerViewMode == HeaderViewMode.ACCOUNT, backgroundColor = Color.Black, hasCloseButton = false, useVisibleBackground = false) {
                // WithdrawalClickAction gets errorPopupVisible and the balance State, the two
                // inputs the no-funds AlertDialog further down depends on.
                AccountView(balanceObj.value, DepositClickAction(viewModel), WithdrawalClickAction(viewModel, errorPopupVisible, balanceObj),
                    MyAccountClickAction(viewModel), LogoutAction(viewModel), VersionSwitchDialogOpenFromMenuAction(versionSwitchDialogOpen),
                    Modifier.padding(top = 70.dp).fillMaxSize(), onRedeemClicked = RedeemClickHandler(viewModel))
            }
            AnimatedOverlay(showOverlay = showPromosOverlay, backgroundColor = Color.Black, hasCloseButton = false, useVisibleBackground = false) {
                PromosView(viewModel.promos.observeAsState().value, PromosOverlayDismiss(viewModel), PromosLoad(viewModel), PromoDetailOpen(viewModel), Modifier.padding(top = 70.dp))
            }
            AnimatedOverlay(showOverlay = showPromoDetailOverlay, backgroundColor = Color.Black, hasCloseButton = false, useVisibleBackground = false) {
                PromoDetailView(viewModel.promoDetail.observeAsState().value, PromoDetailDismiss(viewModel), Modifier.padding(top = 70.dp))
            }
            // The ticket receives this BoxScope so it can align itself within the Box. It is
            // composed after the promo overlays and before the confirmation, so it draws between
            // them.
            BetsTicketBoxContent(ticketOpen, this, isInNestedView, selectedOdds, selectedBuildOdds, selectedFixtureOdds, presentingModals, betError, acceptChange, viewModel)
            // The confirmation is anchored to the bottom of the full-size Box, over a dimmed
            // background.
            AnimatedOverlay(showOverlay = showBetConfirmation.value, backgroundColor = Color.Black, hasCloseButton = false, useVisibleBackground = true) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                    BetConfirmationView(viewModel.confirmedBets, ConfirmedBetsReset(showBetConfirmation, viewModel))
                }
            }
            AnimatedOverlay(showOverlay = showMyAccountOverlay, backgroundColor = Color.Black, hasCloseButton = false, useVisibleBackground = true) {
                MyAccountView(onCloseButtonClicked = MyAccountOverlayClose(viewModel), onSuccessVerification = MyAccountOverlayDismiss(viewModel),
                    onFailedVerification = MyAccountOverlayCancel(viewModel), onSubmitForm = FormSubmitAction(viewModel), modifier = Modifier.padding(top = 70.dp))
            }
            // A CLABE once assigned is the player's account: reload the player to show it.
            AnimatedOverlay(showOverlay = showDepositsOverlay, backgroundColor = Color.Black, hasCloseButton = false, useVisibleBackground = true) {
                // There are two close paths: a plain close uses HideDepositsOverlay, and a
                // successful deposit uses HideDepositsOverlayAfterPlayer. A failed deposit is
                // handed DepositsNoOp.
                DepositsView(onCloseButtonClicked = HideDepositsOverlay(viewModel), onSuccessDeposit = HideDepositsOverlayAfterPlayer(viewModel),
                    onFailedDeposit = DepositsNoOp, onClabeReceived = { viewModel.getPlayer() }, player = currentPlayer, modifier = Modifier.padding(top = 70.dp))
            }
            // availableAmount is the balance's available value run through presentableBalance. It
            // falls back to 0.0 while no balance has arrived.
            AnimatedOverlay(showOverlay = showWithdrawOverlay, backgroundColor = Color.Black, hasCloseButton = false, useVisibleBackground = true) {
                WithdrawView(onCloseButtonClicked = WithdrawOverlayClose(viewModel), onSuccessWithdraw = WithdrawOverlayDismiss(viewModel),
                    onFailedWithdraw = WithdrawOverlayCancel(viewModel), modifier = Modifier.padding(top = 70.dp),
                    availableAmount = presentableBalance(balanceObj.value?.available ?: 0.0))
            }
            // The header is composed after every overlay, so it draws above them. The header's
            // login goes through requestOverlay("login"), while Navigation uses
            // ShowLoginOverlayAction.
            MainHeader(
                currentPlayer = currentPlayer,
                headerViewMode = headerViewMode,
                onStartSessionClicked = { viewModel.requestOverlay("login") },
                onCloseButtonClicked = viewModel.onCloseButtonClicked,
                onRegisterClicked = viewModel.onRegisterClicked,
                onAccountIconClicked = viewModel.onAccountIconClicked,
                onDepositClicked = DepositClickAction(viewModel),
                onPromosClicked = viewModel.onPromosClicked,
                onBackClicked = { backRequest.value = true },
                balance = balanceObj.value,
                modifier = Modifier.height(70.dp),
                isInNestedView = isInNestedView.value
            )
            // Asking to withdraw with nothing withdrawable (WithdrawalClickAction).
            if (errorPopupVisible.value) {
                // Tapping outside the dialog and pressing its confirm button both clear
                // errorPopupVisible through handlers that share that holder.
                AlertDialog(onDismissRequest = ErrorPopupDismissAction(errorPopupVisible), confirmButton = { ErrorPopupContent(errorPopupVisible) },
                    dismissButton = ComposableSingletonsMainAppScreen.emptyDismissButton, title = ComposableSingletonsMainAppScreen.withdrawErrorTitle, text = ComposableSingletonsMainAppScreen.withdrawErrorMessage)
            }
            // The `is` check smart-casts genericAlert, so title and msg are read directly. Both
            // the outside tap and the OK button call dismissGenericError.
            if (genericAlert is GenericAlertResponse) {
                AlertDialog(onDismissRequest = viewModel::dismissGenericError, title = { Text(genericAlert.title) }, text = { Text(genericAlert.msg) },
                    confirmButton = { Button(onClick = viewModel::dismissGenericError, content = ComposableSingletonsMainAppScreen.okButtonText) })
            }
            // Submitting restarts the app in the other environment (switchEnvironment ends the process).
            if (versionSwitchDialogOpen.value) InputDialog(onSubmit = { viewModel.switchEnvironment(context) })
        }
        // The bottom bar sits outside the weighted Box, so no overlay or dialog layer in that Box
        // covers it. MainAppNavItemClick also receives showBetConfirmation and the nav controller.
        BottomNavigationBar(
            items = items,
            navController = navController,
            onItemClick = MainAppNavItemClick(viewModel, showBetConfirmation, navController),
            isVisible = isBottomBarVisible,
            theme = themeMode
        )
    }
}

/** A full screen, white and centred, for the states that stand in place of the main content. */
@Composable
private fun GateScreen(modifier: Modifier, content: @Composable () -> Unit) {
    // The caller's modifier is applied after the white background and before the 20.dp padding. A
    // clickable modifier therefore covers the full screen, padding included.
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).then(modifier).padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) { content() }
}
