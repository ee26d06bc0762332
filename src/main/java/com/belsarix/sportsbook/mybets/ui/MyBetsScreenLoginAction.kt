/*
 * Holds a MainAppViewModel so that invoking this callback asks it to show the overlay keyed
 * "login".
 */
package com.belsarix.sportsbook.mybets.ui

import com.belsarix.sportsbook.MainAppViewModel

private class MyBetsScreenLoginAction(private val mainAppViewModel: MainAppViewModel) :
    Function0<Unit> {
    override fun invoke() {
        mainAppViewModel.requestOverlay("login")
    }
}
