package com.belsarix.sportsbook

import t0.V
import t0.Y_2
import t0.x_2

internal object NestedViewStateInitializer : Function0<Y_2<Boolean>> {
    public override fun invoke(): Y_2<Boolean> {
        // The initial state for a nested view is false.
        return x_2.H(false, V.e);
    }
}
