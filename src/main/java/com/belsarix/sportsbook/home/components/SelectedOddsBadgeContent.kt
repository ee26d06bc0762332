package com.belsarix.sportsbook.home.components

import com.belsarix.sportsbook.home.data.network.response.BetSlipFixture
import h0.h0_2
import q0.M2_2
import t0.Z_2
import t0.l_2
import t0.w_2
import t0.x_2

/**
 * Shows how many odds are selected as plain text, so an empty list shows "0".
 */
private class SelectedOddsBadgeContent(
    private val selectedOdds: List<BetSlipFixture>
) : Function3<h0_2, l_2, Int, Unit> {
    override fun invoke(p1: h0_2, p2: l_2, p3: Int) {
        // Skip recomposition when the composer allows it
        if ((p3 and 81) == 16 && (p2 as w_2).B()) {
            p2.S()
        } else {
            val localValue: Z_2 = x_2.a
            // The count is read from the list captured at construction.
            M2_2.b(selectedOdds.size.toString(), null,
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
        }
    }

}
