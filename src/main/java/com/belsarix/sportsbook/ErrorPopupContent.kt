package com.belsarix.sportsbook

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/** The popup's OK button: white, with red content. */
@Composable
internal fun ErrorPopupContent(
    errorPopupVisibleState: MutableState<Boolean>
) {
    // The dismiss callback is cached until the popup state changes
    val onDismiss = remember(errorPopupVisibleState) { ErrorPopupDismissAction(errorPopupVisibleState) }
    Button(onDismiss, colors = ButtonDefaults.buttonColors(backgroundColor = Color.White, contentColor = Color.Red), content = ComposableSingletonsMainAppScreen.redOkButtonText)
}
