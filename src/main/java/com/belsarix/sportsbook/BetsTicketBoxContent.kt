package com.belsarix.sportsbook

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.belsarix.sportsbook.components.betsticketview.BetsTicketView
import com.belsarix.sportsbook.home.data.network.response.BetSlipFixture

/**
 * The bet ticket at the bottom of the main screen. While a price change awaits acceptance (412),
 * its button accepts the new prices instead of placing the bet.
 */
@Composable
internal fun BetsTicketBoxContent(
    ticketOpenState: MutableState<Boolean>,
    boxScope: BoxScope,
    isInNestedViewState: MutableState<Boolean>,
    selectedOddsState: State<List<BetSlipFixture>>,
    selectedBuildOddsState: State<List<BetSlipFixture>>,
    selectedFixtureOddsState: State<List<BetSlipFixture>>,
    isCurrentRoutePresentingModalsState: State<Boolean>,
    betErrorState: State<String?>,
    acceptChangeState: State<Boolean>,
    viewModel: MainAppViewModel,
) {
    // Totals all three selection lists; e.g. 2 odds, 0 build odds and 1 fixture odds give 3.
    val combined = selectedOddsState.value.size + selectedBuildOddsState.value.size + selectedFixtureOddsState.value.size

    // With no selections left the ticket is forced closed and not drawn, and the nested-view
    // flag follows whether the route presents modals.
    if (combined == 0) {
        ticketOpenState.value = false
        if (isCurrentRoutePresentingModalsState.value) {
            isInNestedViewState.value = true
        } else {
            isInNestedViewState.value = false
        }
        return
    }

    // The ticket-open callback is cached until either state changes
    val onTicketOpenChange = remember(ticketOpenState, isInNestedViewState) { TicketOpenChangeHandler(ticketOpenState, isInNestedViewState) }

    BetsTicketView(
        with(boxScope) { Modifier.align(Alignment.BottomCenter) },
        selectedOddsState.value,
        selectedBuildOddsState.value,
        selectedFixtureOddsState.value,
        betErrorState.value,
        RemoveSelectedBetsHandler(viewModel),
        RemoveAllSelectedBetsAction(viewModel),
        onTicketOpenChange,
        ticketOpenState.value,
        { slip -> if (acceptChangeState.value) viewModel.acceptNewInitialValues() else SubmitBetHandler(viewModel)(slip) },
        acceptChangeState.value,
    )
}
