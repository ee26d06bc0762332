package com.belsarix.sportsbook.components.betsticketview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.belsarix.sportsbook.home.data.network.response.BetSlip
import com.belsarix.sportsbook.home.data.network.response.BetSlipFixture
import com.belsarix.sportsbook.presentableOdd

@Composable
fun BetsTicketView(
    modifier: Modifier = Modifier,
    selectedOdds: List<BetSlipFixture> = emptyList(),
    selectedBuildOdds: List<BetSlipFixture> = emptyList(),
    selectedFixtureOdds: List<BetSlipFixture> = emptyList(),
    error: String? = null,
    onCloseClicked: (List<BetSlipFixture>) -> Unit,
    onCleanAllClicked: () -> Unit,
    onTicketVisibilityChange: (Boolean) -> Unit,
    ticketOpen: Boolean,
    onBetSubmited: (BetSlip) -> Unit,
    acceptChange: Boolean = false,
) {
    val context = LocalContext.current
    // Product of the single-bet decimals; null when the list is empty, and throws if any decimal
    // is null.
    val oddsValue = selectedOdds.map { it.decimal!! }.reduceOrNull() { a, b -> (a * b) }

    BottomTicketView(
        Modifier
            .fillMaxWidth(1f)
            .background(Color.Green, RectangleShape)
            .height(70.dp)
            .clickable(onClick = {
                print("click!!!")
                onTicketVisibilityChange(true)
            }),
        (selectedOdds.size + selectedBuildOdds.size + selectedFixtureOdds.size).toString(),
        evaluateOddsVisibility(selectedOdds, selectedBuildOdds, selectedFixtureOdds).presentableOdd(
            context
        )
    )


    // Offsets equal the panel's full height, so it slides up from below and leaves the same way.
    AnimatedVisibility(
        visible = ticketOpen,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it })
    ) {
        TicketController(
            selectedOdds,
            selectedBuildOdds,
            selectedFixtureOdds,
            onCloseClicked,
            onCleanAllClicked,
            onBetSubmited,
            error,
            acceptChange
        )
    }
}

/**
 * && binds tighter than ||, so the product is built whenever build or fixture odds exist, even if
 * selectedOdds repeats an id. Returns "" only when all lists are empty, or when only selectedOdds
 * has entries and one id repeats. Example: decimals 1.5 and 2.0 give "3.0".
 */
private fun evaluateOddsVisibility(
    selectedOdds: List<BetSlipFixture>,
    selectedBuildOdds: List<BetSlipFixture>,
    selectedFixtureOdds: List<BetSlipFixture>
): String {
    // If there are selected odds with at most one selection per fixture,
    // or there are selected build odds, or there are selected fixture odds, then calculate the total product.
    return if (selectedOdds.isNotEmpty() && !selectedOdds.moreThanOneSelectionPerFixture() || 
               selectedBuildOdds.isNotEmpty() || 
               selectedFixtureOdds.isNotEmpty()) {
        var product = 1.0

        // Calculate the product for selected odds
        for (odd in selectedOdds) {
            // Throws NullPointerException if a selection has no decimal; the loops below behave
            // the same way.
            product *= odd.decimal!!
        }

        // Calculate the product for selected build odds
        for (odd in selectedBuildOdds) {
            product *= odd.decimal!!
        }

        // Calculate the product for selected fixture odds
        for (odd in selectedFixtureOdds) {
            product *= odd.decimal!!
        }

        // Return the total product as a string
        product.toString()
    } else {
        ""
    }
}

/**
 * Returns true at the first id seen twice; an empty list gives false. A null id throws when it is
 * added.
 */
private fun List<BetSlipFixture>.moreThanOneSelectionPerFixture(): Boolean {
    // Conjunto de eventos seleccionados
    val selectedEventCount = mutableSetOf<Int>()

    // Iterar a través de todos los odds seleccionados
    for (odd in this) {
        // Obtener el evento asociado con el odd
        val eventId = odd.id
        // Si el evento ya ha sido seleccionado, devolver true
        if (eventId in selectedEventCount) {
            return true
        }
        // Agregar el evento al conjunto
        selectedEventCount.add(eventId!!)
    }
    // Si no se encontraron eventos seleccionados más de una vez, devolver false
    return false
}
