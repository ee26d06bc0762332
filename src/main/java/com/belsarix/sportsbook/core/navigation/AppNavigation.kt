/*
 * Builds the navigation graph with one remembered controller. It starts at the splash route and
 * also registers the main screen route.
 */
package com.belsarix.sportsbook.core.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.belsarix.sportsbook.MainAppScreen
import com.belsarix.sportsbook.MainSplashScreen

@Composable
fun AppNavigation(){
    val navController = rememberNavController()

    NavHost(
        navController = navController,
        startDestination = AppScreens.SplashScreen.route
    ){
        // Only the splash screen is given the controller; the main screen receives none.
        composable(
            route = AppScreens.SplashScreen.route,
            content = {

                MainSplashScreen(navController)

            }
        )

        composable(route = AppScreens.MainAppScreen.route,
            content = { MainAppScreen() })
    }
}
