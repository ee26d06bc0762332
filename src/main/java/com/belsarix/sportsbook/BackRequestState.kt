package com.belsarix.sportsbook

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import t0.V
import t0.Y_2
import t0.x_2

internal object BackRequestState : Lambda<Y_2>(0),
    Function0<Y_2> {
    /**
     * Starts from false on every call; this object keeps no value between calls.
     */
    override fun invoke(): Y_2 {
        val defaultValue = x_2.H(false, V.e)
        return defaultValue
    }
}
