// Stand-in for Firebase Cloud Messaging's EnhancedIntentService (not served here): the service base whose finished intents the merged listeners report.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class EnhancedIntentService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    /** An intent's work is done: its wake lock is released. */
    fun finishTask(intent: Intent) = WakeLockHolder.completeWakefulIntent(intent)
}
