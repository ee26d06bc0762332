/*
 * Handles a tap on a bottom navigation item by closing the promos overlay and the bet
 * confirmation, navigating to the tapped route, and then storing that route and its status bar
 * color in the view model.
 */
package com.belsarix.sportsbook

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import com.belsarix.sportsbook.core.navigation.BottomNavItem

internal class MainAppNavItemClick(
    private val viewModel: MainAppViewModel,
    private val showBetConfirmation: MutableState<Boolean>,
    private val navController: NavHostController
) : (BottomNavItem) -> Unit {
    override fun invoke(item: BottomNavItem) {
        viewModel.setShowPromosOverlay(false)
        showBetConfirmation.value = false
        print(navController.currentDestination?.route.toString())

        if (navController.currentDestination?.route.toString() == "casino") {
            if (item.route != "casino") {
                print("remove webview")
            }
        }

        // Popping up to and including the start destination leaves only the new tab on the back
        // stack, and launchSingleTop stops a repeated tap from adding a duplicate entry.
        navController.navigate(item.route) {
            popUpTo(navController.graph.findStartDestination().id) {
                inclusive = true
            }
            launchSingleTop = true
            restoreState = true
        }
        viewModel.setCurrentRoute(item.route)
        viewModel.setStatusBarColor(item.statusBarColor)
    }
}
