/*
 * Keyboard action handler for the input dialog that ignores the scope it is given and clears focus
 * through the shared FocusManager.
 */
package com.belsarix.sportsbook

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class InputDialogKeyboardDone(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
