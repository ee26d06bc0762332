/*
 * Shows a full-screen black splash with a centered 150dp logo and at once replaces itself with the
 * main app screen. MainSplashScreen first sets the host activity's window to paint a black
 * navigation bar. It then starts a one-time effect that removes the splash from the back stack and
 * opens MainAppScreen. Splash holds only the layout, which the preview reuses.
 */
package com.belsarix.sportsbook

import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.belsarix.sportsbook.core.navigation.AppScreens

@Composable
fun MainSplashScreen(navController: NavHostController) {

    // The cast throws ClassCastException if the composition's context is not an AppCompatActivity.
    val activity = LocalContext.current as AppCompatActivity
    val window = activity.window
    // The window only applies navigationBarColor when this flag is set.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.navigationBarColor = Color.Black.toArgb()


    // Keyed on a constant, so it runs once each time this composable enters composition. Popping
    // before navigating keeps Back from returning to the splash.
    LaunchedEffect(true) {
        navController.popBackStack()
        navController.navigate(AppScreens.MainAppScreen.route)
    }
    Splash()
}


@Composable
fun Splash() {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {

        Image(
            painter = painterResource(id = R.drawable.ic_splash),
            contentDescription = "Logo",
            modifier = Modifier.size(150.dp)
        )

    }
}

@Preview
@Composable
fun SplashScreenView() {
    Splash()
}
