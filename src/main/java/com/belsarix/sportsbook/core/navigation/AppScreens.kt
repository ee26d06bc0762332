/*
 * Defines the two navigation destinations, each a singleton holding its route string.
 */
package com.belsarix.sportsbook.core.navigation

sealed class AppScreens(val route :String){
    object SplashScreen : AppScreens(route = "splash_screen")
    object MainAppScreen : AppScreens(route = "main_app_screen")
}
