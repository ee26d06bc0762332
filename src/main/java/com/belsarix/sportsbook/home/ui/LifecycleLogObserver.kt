/*
 * Logs each lifecycle event it receives under the tag rfc, with one message per event name.
 */
package com.belsarix.sportsbook.home.ui

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object LifecycleLogObserver : LifecycleEventObserver {
    /**
     * The object holds no state, so one instance can be added to several lifecycles.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                Log.i("rfc", "ON_CREATE")
            }
            Lifecycle.Event.ON_START -> {
                Log.i("rfc", "ON_START")
            }
            Lifecycle.Event.ON_RESUME -> {
                Log.i("rfc", "ON_RESUME")
            }
            Lifecycle.Event.ON_PAUSE -> {
                Log.i("rfc", "ON_PAUSE")
            }
            Lifecycle.Event.ON_STOP -> {
                Log.i("rfc", "ON_STOP")
            }
            else -> {
                // ON_DESTROY and ON_ANY are not listed above, so they land here and log only the
                // word else.
                Log.i("rfc", "else")
            }
        }
    }

}
