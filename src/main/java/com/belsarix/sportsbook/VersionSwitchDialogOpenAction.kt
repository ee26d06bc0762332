package com.belsarix.sportsbook

import kotlin.jvm.internal.Lambda
import t0.Y_2

internal class VersionSwitchDialogOpenAction(
    private val versionSwitchDialogOpenState: Y_2,
) : Lambda<Unit>(0),
    Function0<Unit> {
    /**
     * Only opens the dialog; nothing here ever closes it.
     */
    override fun invoke() {
        setVersionSwitchDialogOpen(versionSwitchDialogOpenState, open = true)
    }
}
