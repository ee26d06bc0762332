package com.belsarix.sportsbook

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppLifecycleObserver(private val model: MainAppViewModel) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        // Called when the app comes to the foreground
        println("App has come to the foreground")

        // Runs on every resume, including the first, so the country check repeats on each return.
        model.checkCountry()
    }
}
