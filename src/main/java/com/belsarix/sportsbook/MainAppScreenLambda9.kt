package com.belsarix.sportsbook

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
internal fun MainAppScreenLambda9() {
        // Plain OK label with every optional slot null or zero. Compare the p_2.g variant in
        // MainAppScreenLambda15.
        Text("OK")
}
