/*
 * Collects one line of text in a modal dialog. The field's text lives in state remembered across
 * recompositions. The field, its Done key and the button each get a handler built from that state,
 * the focus manager or the caller's callback.
 */
package com.belsarix.sportsbook

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/** A text field and an OK button that hands the typed text to onSubmit; it has no cancel. */
@Composable
internal fun InputDialog(onSubmit: (String) -> Unit) {
    // The text starts empty. remember keeps it across recompositions, and it starts over when the
    // dialog leaves composition and returns.
    val inputValue = remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    Dialog(onDismissRequest = InputDialogNoOp) {
        Column(Modifier.background(Color.White).padding(16.dp)) {
            // singleLine combined with ImeAction.Done gives the keyboard a Done key. Its action is
            // built from the focus manager captured above.
            TextField(inputValue.value, InputDialogTextChange(inputValue), singleLine = true, keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = InputDialogKeyboardDone(focusManager)))
            // The submit handler is built from both the callback and the text state, so it sees
            // whatever is typed at the moment of the click.
            Button(onClick = InputDialogSubmit(onSubmit, inputValue)) { OkButtonText() }
        }
    }
}
