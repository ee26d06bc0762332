/*
 * Forwards a username and password straight to the view model's login call, keeping that argument
 * order.
 */
package com.belsarix.sportsbook

import kotlin.jvm.internal.Lambda

internal class LoginHandler(private val viewModel: MainAppViewModel) : Lambda<Unit>(2),
    Function2<String, String, Unit> {
    override fun invoke(
        username: String,
        password: String
    ) {
        viewModel.loginUser(username, password)
    }
}
