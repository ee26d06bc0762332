/*
 * Abstract BroadcastReceiver base whose onReceive is empty, so a subclass that does not override
 * it ignores every broadcast.
 */
package com.belsarix.sportsbook.di.modules

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class HiltBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
