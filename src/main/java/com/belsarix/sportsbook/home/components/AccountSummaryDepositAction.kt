/*
 * Wraps onDepositClicked as a () -> Unit; invoking it just calls that lambda.
 */
package com.belsarix.sportsbook.home.components

private class AccountSummaryDepositAction(
    private val onDepositClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() = onDepositClicked()
}
