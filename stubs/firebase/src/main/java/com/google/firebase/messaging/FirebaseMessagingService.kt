// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served here): a message
// arrives as the service's start intent (action MESSAGING_EVENT) and reaches onMessageReceived.
package com.google.firebase.messaging

import android.content.Intent

abstract class FirebaseMessagingService : EnhancedIntentService() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_MESSAGING_EVENT) onMessageReceived(RemoteMessage(intent.extras))
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
    }
}
