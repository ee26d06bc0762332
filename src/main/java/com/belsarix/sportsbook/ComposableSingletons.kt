package com.belsarix.sportsbook

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// (The compiler's own ComposableSingletons$MainAppScreenKt holds MainAppScreen.kt's lambdas, so this
// object has a name of its own.)
/**
 * Each property is built once, when this object is first accessed. Every later reader gets that
 * same stored value.
 */
object
ComposableSingletonsMainAppScreen {
    // Property numbers do not follow lambda names: lambda_2 wraps MainAppScreenLambda11 and
    // lambda_10 wraps MainAppScreenLambda2. Check each pairing before swapping any.
    internal val lambda_1: @Composable () -> Unit = {
        MainAppScreenLambda1()
    }

    internal val lambda_2: @Composable BoxScope.() -> Unit = {
        MainAppScreenLambda11()
    }

    internal val lambda_3: @Composable () -> Unit = {
        MainAppScreenLambda12()
    }

    internal val lambda_4: @Composable () -> Unit = {
        MainAppScreenLambda13()
    }

    internal val lambda_5: @Composable () -> Unit = {
        MainAppScreenLambda14()
    }

    internal val lambda_6: @Composable RowScope.() -> Unit = {
        MainAppScreenLambda15()
    }

    internal val lambda_7: @Composable () -> Unit = {
        MainAppScreenLambda16()
    }

    internal val lambda_8: @Composable () -> Unit = {
        MainAppScreenLambda17()
    }

    internal val lambda_9: @Composable () -> Unit = {
        MainAppScreenLambda18()
    }

    internal val lambda_10: @Composable () -> Unit = {
        MainAppScreenLambda2()
    }

    internal val lambda_11: @Composable () -> Unit = {
        MainAppScreenLambda3()
    }

    internal val lambda_12: @Composable () -> Unit = {
        MainAppScreenLambda4()
    }

    internal val lambda_13: @Composable () -> Unit = {
        MainAppScreenLambda5()
    }

    internal val lambda_14: @Composable () -> Unit = {
        MainAppScreenLambda6()
    }

    internal val lambda_15: @Composable () -> Unit = {
        MainAppScreenLambda7()
    }

    internal val lambda_16: @Composable () -> Unit = {
        MainAppScreenLambda8()
    }

    internal val lambda_17: @Composable RowScope.() -> Unit = {
        MainAppScreenLambda9()
    }

    // lambda_18 wraps MainAppScreenLambda10, the BetConfirmationView content, even though that
    // lambda has the lowest two-digit name.
    internal val lambda_18: @Composable () -> Unit = {
        MainAppScreenLambda10()
    }
}
