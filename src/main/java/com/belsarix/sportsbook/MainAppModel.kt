/*
 * Holds app-wide UI state as LiveData: status bar color, current player, bet list, bottom bar
 * visibility and a busy flag. Each value is exposed read-only over a private mutable source.
 * Setters that assign value must run on the main thread, while setCurrentPlayer and setIsBusy use
 * postValue and can be called from any thread.
 */
package com.belsarix.sportsbook

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belsarix.sportsbook.home.data.network.Player
import com.belsarix.sportsbook.home.ui.BetModel

class MainAppModel {
    private val _statusBarColor = MutableLiveData<Color>()
    val statusBarColor: LiveData<Color> = _statusBarColor

    private val _currentPlayer = MutableLiveData<Player?>()
    val currentPlayer: LiveData<Player?> = _currentPlayer

    private val _myBets = MutableLiveData<List<BetModel>>()
    val myBets: LiveData<List<BetModel>> = _myBets

    private val _isBottomBarVisible = MutableLiveData<Boolean>()
    val isBottomBarVisible: LiveData<Boolean> = _isBottomBarVisible

    private val _isBusy = MutableLiveData<Boolean>()
    val isBusy: LiveData<Boolean> = _isBusy


    fun setStatusBarColor(color: Color) {
        _statusBarColor.value = color
    }

    fun setCurrentPlayer(player: Player?) {
        // postValue applies later on the main thread, so reading currentPlayer right after this
        // call may still return the previous player.
        _currentPlayer.postValue(player)
    }

    fun addBet(bet: BetModel) {
        // Copies into a new list so observers receive a fresh instance; an unset value starts from
        // empty.
        val currentBets = _myBets.value?.toMutableList() ?: mutableListOf()
        currentBets.add(bet)
        _myBets.value = currentBets
    }

    fun removeBet(bet: BetModel) {
        val currentBets = _myBets.value?.toMutableList() ?: mutableListOf()
        // remove drops only the first element equal to bet; with no match the unchanged list is
        // still re-emitted.
        currentBets.remove(bet)
        _myBets.value = currentBets
    }

    fun setBottomBarVisible(show: Boolean) {
        _isBottomBarVisible.value = show
    }

    fun setIsBusy(busy: Boolean) {
        _isBusy.postValue(busy)
    }

    fun updatePlayerBalance(balance: Double) {
        // Nothing happens when no player is set.
        val player = _currentPlayer.value
        player?.let {
            // Re-emits the current player so observers refresh
            _currentPlayer.value = it
        }
    }
}
