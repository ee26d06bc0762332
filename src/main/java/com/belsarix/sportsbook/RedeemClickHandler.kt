/*
 * Passes the string it receives unchanged to the view model's redeem handler.
 */
package com.belsarix.sportsbook

import kotlin.jvm.internal.Lambda

internal class RedeemClickHandler(private val viewModel: MainAppViewModel) : Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.onRedeemClicked(it)
    }
}
