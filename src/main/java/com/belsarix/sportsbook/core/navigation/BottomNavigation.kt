/*
 * Builds the app's bottom tab bar and the navigation graph it drives. BottomNavigationBar reads
 * the controller's current back-stack entry to highlight the tab whose route matches, and passes
 * clicks back through onItemClick instead of navigating itself. Navigation hosts the "home",
 * "mybets", "live", "casino" and "slots" routes on the same controller, so the highlighted tab
 * follows whatever destination Navigation shows. It also reloads a stored cookie string whenever
 * the view model's current player changes and hands it to the web screens.
 */
package com.belsarix.sportsbook.core.navigation

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import com.belsarix.sportsbook.MainAppViewModel
import com.belsarix.sportsbook.casino.CasinoScreen
import com.belsarix.sportsbook.slots.SlotsScreen
import com.belsarix.sportsbook.webhome.WebHomeScreen
import com.belsarix.sportsbook.webmybets.WebMyBetsScreen

/**
 * Any theme value other than "dark_mode" selects the white background and dark gray unselected
 * items.
 */
@Suppress("DEPRECATION_ERROR")
@Composable
fun BottomNavigationBar(
    items: List<BottomNavItem>,
    navController: NavHostController,
    onItemClick: (BottomNavItem) -> Unit,
    isVisible: Boolean = true,  // controls the visibility of the bar
    theme: String = "dark_mode"
) {
    // Both offsets equal the bar's full height, so it slides in from, and out to, just below its
    // resting position.
    AnimatedVisibility(
        visible = isVisible,
        // slide exit/enter from the bottom
        enter = slideInVertically(initialOffsetY = { fullHeight -> fullHeight }),
        exit = slideOutVertically(targetOffsetY = { fullHeight -> fullHeight })
    ) {
        // Reading this state recomposes the bar whenever the back stack changes, which keeps the
        // selection in step with navigation.
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        // NoRippleTheme disables the ripple on the navigation items
        CompositionLocalProvider(
            LocalRippleTheme provides NoRippleTheme
        ) {
            // Writes the theme to standard output on every recomposition of this block.
            print(theme)
            // The two paddings keep the bar above the system navigation bar and, when it is open,
            // the on-screen keyboard.
            BottomNavigation(
                modifier = Modifier
                    .navigationBarsPadding()
                    .imePadding(),
                backgroundColor = if (theme == "dark_mode") Color(0xFF1D1D1D) else Color.White,
                elevation = 5.dp
            ) {
                // Selection is an exact, case-sensitive route match; a null entry, destination or
                // route yields false, so no tab is highlighted then.
                items.forEach { item ->
                    val selected = navBackStackEntry?.destination?.route?.equals(item.route, ignoreCase = false) ?: false

                    // The click only reports the item; the caller decides whether and how to
                    // navigate.
                    BottomNavigationItem(
                        selected = selected,
                        onClick = { onItemClick(item) },
                        icon = item.icon,
                        modifier = Modifier
                            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                        label = {
                            BoxWithConstraints {
                                // The label may grow wider than its slot because of the unbounded
                                // wrap, and the equal start and end padding keeps it centered;
                                // with a 60 dp slot, each side gets 95 dp.
                                Text(
                                    text = item.name,
                                    modifier = Modifier
                                        .wrapContentWidth(unbounded = true)
                                        .padding(start = (this.maxWidth.value+35).dp, end = (this.maxWidth.value+35).dp),
                                    fontSize = 11.sp,
                                    textAlign = TextAlign.Center,
                                )
                            }
                        },
                        interactionSource = MutableInteractionSource(),
                        selectedContentColor = Color.Red,
                        unselectedContentColor = if (theme == "dark_mode") Color.White else Color.DarkGray
                    )
                }

            }
        }
    }

}

/**
 * Hosts the screens behind the tabs, starting at "home", and forwards login, deposit and
 * back-request hooks to them.
 */
@Composable
fun Navigation(
    navController: NavHostController,
    mainAppViewModel: MainAppViewModel,
    onNestedViewUpdate: (isNested: Boolean) -> Unit,
    backRequest: MutableState<Boolean>,
    onLoginRequested: () -> Unit,
    onDepositRequested: () -> Unit
) {
    //------------------------------------------
    //login Section
    val currentPlayer by mainAppViewModel.currentPlayer.observeAsState(initial = null)
    // Starts empty, so screens composed before the effect runs receive an empty cookie.
    val cookieString = remember { mutableStateOf("") }
    val context = LocalContext.current
    // Detect changes in currentPlayer state
    LaunchedEffect(currentPlayer) {
        // Runs on the first composition and on each change of currentPlayer.
        System.out.print("currentPlayer Changed!")
        if (currentPlayer != null){

            // When a player is present, the cookie is read from the private "MyPrefs" store; a
            // missing "userCookie" falls back to the string form of an empty HashSet, "[]".
            val sharedPref = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            cookieString.value = sharedPref.getString("userCookie", HashSet<Any>().toString()) ?: ""
        }else{
            // Without a player, the cookie is cleared so the web screens get an empty string.
            cookieString.value = ""
        }

    }
    //------------------------------------------

    NavHost(navController = navController, startDestination = "home") {
        composable("home") {
            WebHomeScreen(mainAppViewModel = mainAppViewModel, onLoginRequested = onLoginRequested, onDepositRequested = onDepositRequested, backRequest = backRequest, cookieString = cookieString.value)
        }
        composable("mybets") {
            WebMyBetsScreen(onLoginRequested = onLoginRequested, cookieString = cookieString.value)
        }
        // "live" shows the same WebHomeScreen with the same arguments as "home".
        composable("live") {
            WebHomeScreen(mainAppViewModel = mainAppViewModel, onLoginRequested = onLoginRequested, onDepositRequested = onDepositRequested, backRequest = backRequest, cookieString = cookieString.value)
        }
        // The first two callbacks report false to onNestedViewUpdate and the fifth reports true.
        composable("casino") {
            CasinoScreen(
                {onNestedViewUpdate(false)},
                {onNestedViewUpdate(false)},
                onLoginRequested,
                onDepositRequested,
                {
                    onNestedViewUpdate(true)
                },
                backRequest
            )
        }
        // Wired the same way as "casino": the first two callbacks report false and the fifth
        // reports true.
        composable("slots") {
            SlotsScreen(
                {
                    onNestedViewUpdate(false)
                },
                {
                    onNestedViewUpdate(false)
                },
                onLoginRequested,
                onDepositRequested,
                {
                    onNestedViewUpdate(true)
                },
                backRequest
            )
        }

    }
}
