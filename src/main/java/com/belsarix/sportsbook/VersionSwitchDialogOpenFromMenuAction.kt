package com.belsarix.sportsbook

import kotlin.jvm.internal.Lambda
import t0.Y_2

internal class VersionSwitchDialogOpenFromMenuAction(
    private val versionSwitchDialogOpenState: Y_2,
) : Lambda<Unit>(0),
    Function0<Unit> {
    /**
     * Same effect as VersionSwitchDialogOpenAction: only ever sets the dialog open.
     */
    override fun invoke() {
        setVersionSwitchDialogOpen(versionSwitchDialogOpenState, open = true)
    }
}
