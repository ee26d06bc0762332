package com.belsarix.sportsbook

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The main screen. It takes no arguments and gets the shared MainAppViewModel itself.
 */
@Composable
fun MainAppScreen() {
    val viewModel: MainAppViewModel = hiltViewModel()
    Box(modifier = Modifier.fillMaxSize())
}
