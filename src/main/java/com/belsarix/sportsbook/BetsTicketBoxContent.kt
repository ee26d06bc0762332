package com.belsarix.sportsbook

import com.belsarix.sportsbook.components.betsticketview.BetsTicketView
import F0.a_2
import F0.i_2
import h0.t_2
import kotlin.jvm.internal.Lambda
import t0.G0_2
import t0.Y_2
import t0.k_2
import t0.l_2
import t0.w_2

internal class BetsTicketBoxContent(
    private val ticketOpenState: Y_2,
    private val boxScope: t_2,
    private val isInNestedViewState: Y_2,
    private val selectedOddsState: G0_2,
    private val selectedBuildOddsState: G0_2,
    private val selectedFixtureOddsState: G0_2,
    private val isCurrentRoutePresentingModalsState: G0_2,
    private val betErrorState: G0_2,
    private val viewModel: MainAppViewModel,
) : Lambda<Unit>(2), Function2<l_2?, Int, Unit> {
    override fun invoke(
        composer: l_2?,
        changed: Int
    ) {
        // The body runs unless the masked flags equal 2 and B() is true; e.g. changed 6 gives 6
        // and 0xb = 2.
        if ((changed and 0xb) != 2 || !(composer as w_2).B()) {
            // Totals all three selection lists; e.g. 2 odds, 0 build odds and 1 fixture odds give
            // 3.
            val combined = selectedOddsOf(selectedOddsState).size + selectedBuildOddsOf(selectedBuildOddsState).size + selectedFixtureOddsOf(selectedFixtureOddsState).size

            // With no selections left the ticket is forced closed, and the nested-view flag
            // follows whether the route presents modals.
            if (combined == 0) {
                ticketOpenState.setValue(false)
                if (isCurrentRoutePresentingModalsOf(isCurrentRoutePresentingModalsState)) {
                    setIsInNestedView(isInNestedViewState, isInNestedView = true)
                } else {
                    setIsInNestedView(isInNestedViewState, isInNestedView = false)
                }
            }

            // The ticket-open callback is cached until either state changes
            val composerImpl = composer as w_2
            composerImpl.X(511388516)
            // Uses or rather than ||, so both f() calls run every time.
            val statesChanged = composerImpl.f(ticketOpenState) or composerImpl.f(isInNestedViewState)
            var onTicketOpenChange = composerImpl.D()
            if (statesChanged || onTicketOpenChange === k_2.a) {
                onTicketOpenChange = TicketOpenChangeHandler(ticketOpenState, isInNestedViewState)
                composerImpl.k0(onTicketOpenChange)
            }
            composerImpl.r(false)

            BetsTicketView(
                boxScope.a(i_2.a, a_2.h),
                selectedOddsOf(selectedOddsState),
                selectedBuildOddsOf(selectedBuildOddsState),
                selectedFixtureOddsOf(selectedFixtureOddsState),
                betErrorOf(betErrorState),
                RemoveSelectedBetsHandler(viewModel),
                RemoveAllSelectedBetsAction(viewModel),
                onTicketOpenChange as Function1<Boolean, Unit>,
                ticketOpenState.getValue() as Boolean,
                SubmitBetHandler(viewModel),
                composerImpl,
                4672,
                0,
            )
        } else {
            (composer as w_2).S()
            return
        }
    }
}
