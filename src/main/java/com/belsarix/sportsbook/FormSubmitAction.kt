/*
 * Forwards a form's field map and target URL unchanged to the view model's submitFormToUrl.
 */
package com.belsarix.sportsbook

internal class FormSubmitAction(
    private val viewModel: MainAppViewModel
) : (Map<String, Any>, String) -> Unit {
    override fun invoke(data: Map<String, Any>, url: String) {
        viewModel.submitFormToUrl(data, url)
    }
}
