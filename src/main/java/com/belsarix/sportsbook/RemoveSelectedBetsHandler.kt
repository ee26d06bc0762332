/*
 * Passes the list of bet slip fixtures it receives, as is, to the view model; the bet ticket uses
 * it as its removal callback.
 */
package com.belsarix.sportsbook

import com.belsarix.sportsbook.home.data.network.response.BetSlipFixture
import kotlin.jvm.internal.Lambda

internal class RemoveSelectedBetsHandler(private val viewModel: MainAppViewModel) : Lambda<Unit>(1),
    Function1<List<BetSlipFixture>, Unit> {
    override fun invoke(items: List<BetSlipFixture>) {
        viewModel.removeSelectedBets(items)
    }
}
