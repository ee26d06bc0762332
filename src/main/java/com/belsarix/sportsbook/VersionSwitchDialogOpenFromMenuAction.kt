/*
 * Has the same effect as VersionSwitchDialogOpenAction, setting the shared version-switch dialog
 * state to true.
 */
package com.belsarix.sportsbook

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState

internal class VersionSwitchDialogOpenFromMenuAction(
    private val versionSwitchDialogOpenState: MutableState<Boolean>,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        versionSwitchDialogOpenState.value = true
    }
}
