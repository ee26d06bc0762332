/*
 * Receives a TextFieldValue and drops it; calling it has no effect.
 */
package com.belsarix.sportsbook.home.components

import androidx.compose.ui.text.input.TextFieldValue

private object MenuActionsItemSink : Function1<TextFieldValue, Unit> {
    override fun invoke(value: TextFieldValue) {
    }
}
