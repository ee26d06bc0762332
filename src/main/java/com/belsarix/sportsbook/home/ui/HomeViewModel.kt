/*
 * Gives home-screen code the shared app model's current player through a ViewModel.
 */
package com.belsarix.sportsbook.home.ui

import androidx.lifecycle.ViewModel

import com.belsarix.sportsbook.MainAppModel

class HomeViewModel(val mainAppModel: MainAppModel) : ViewModel() {
    /**
     * Read once, when the ViewModel is built.
     */
    val currentPlayer = mainAppModel.currentPlayer
}
