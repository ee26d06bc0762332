/*
 * Creates a new Compose boolean state, starting at false, on each invocation.
 */
package com.belsarix.sportsbook

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

internal object BackRequestState : Lambda<MutableState<Boolean>>(0),
    Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        // Structural equality means writing the same value again does not trigger recomposition.
        return mutableStateOf(false, structuralEqualityPolicy())
    }
}
