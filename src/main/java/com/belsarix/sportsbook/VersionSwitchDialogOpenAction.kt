/*
 * Opens the version switch dialog by setting its shared state to true; repeated calls simply leave
 * it true.
 */
package com.belsarix.sportsbook

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState

internal class VersionSwitchDialogOpenAction(
    private val versionSwitchDialogOpenState: MutableState<Boolean>,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        versionSwitchDialogOpenState.value = true
    }
}
