/*
 * Holds one stored composable lambda per small UI piece, so code that fills slot parameters can
 * pass these values instead of writing a lambda inline at each call. Because they are vals inside
 * an object, each property is built once and every reader gets that same lambda. Most are plain
 * no-argument lambdas. A few carry a scope receiver so they match slots that supply that scope.
 */
package com.belsarix.sportsbook

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// (The compiler's own ComposableSingletons$MainAppScreenKt holds MainAppScreen.kt's lambdas, so this
// object has a name of its own.)
object ComposableSingletonsMainAppScreen {
    // Each property wraps the composable of the same name.
    internal val sportbookTabIcon: @Composable () -> Unit = {
        SportbookTabIcon()
    }

    /**
     * The BoxScope receiver means this value fits only where content for a BoxScope is expected.
     */
    internal val myBetsTabIcon: @Composable BoxScope.() -> Unit = {
        MyBetsTabIcon()
    }

    internal val liveTabIcon: @Composable () -> Unit = {
        LiveTabIcon()
    }

    internal val casinoTabIcon: @Composable () -> Unit = {
        CasinoTabIcon()
    }

    internal val slotsTabIcon: @Composable () -> Unit = {
        SlotsTabIcon()
    }

    /**
     * Declared with a RowScope receiver, like okButtonText below, so it matches slots typed as
     * RowScope content.
     */
    internal val redOkButtonText: @Composable RowScope.() -> Unit = {
        RedOkButtonText()
    }

    /**
     * This lambda, busyOverlayContent and busyIndicatorContent wrap composables with empty bodies,
     * so any slot given one of them shows nothing.
     */
    internal val emptyDismissButton: @Composable () -> Unit = {
        EmptyDismissButton()
    }

    internal val withdrawErrorTitle: @Composable () -> Unit = {
        WithdrawErrorTitle()
    }

    internal val withdrawErrorMessage: @Composable () -> Unit = {
        WithdrawErrorMessage()
    }

    internal val busyOverlayContent: @Composable () -> Unit = {
        BusyOverlayContent()
    }

    internal val busyIndicatorContent: @Composable () -> Unit = {
        BusyIndicatorContent()
    }

    internal val restrictedCountryImage: @Composable () -> Unit = {
        RestrictedCountryImage()
    }

    internal val connectionErrorFooter: @Composable () -> Unit = {
        ConnectionErrorFooter()
    }

    internal val restrictedCountryFooter: @Composable () -> Unit = {
        RestrictedCountryFooter()
    }

    internal val connectionErrorImage: @Composable () -> Unit = {
        ConnectionErrorImage()
    }

    internal val connectionErrorMessage: @Composable () -> Unit = {
        ConnectionErrorMessage()
    }

    internal val okButtonText: @Composable RowScope.() -> Unit = {
        OkButtonText()
    }

    internal val sampleBetConfirmation: @Composable () -> Unit = {
        SampleBetConfirmation()
    }
}
