/*
 * Factory whose every call returns a new Compose boolean state that starts at false and uses
 * structural equality.
 */
package com.belsarix.sportsbook

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

internal object NestedViewStateInitializer : Function0<MutableState<Boolean>> {
    public override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false, structuralEqualityPolicy());
    }
}
