// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served here): read from the extras of
// the message intent; "gcm.notification.title"/"gcm.notification.body" make its notification.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val extras: Bundle?) {
    val data: Map<String, String>
        get() = extras?.keySet().orEmpty().filter { !it.startsWith("gcm.") }
            .mapNotNull { key -> extras?.getString(key)?.let { key to it } }.toMap()

    val notification: Notification?
        get() = extras?.getString("gcm.notification.title")?.let { Notification(it, extras.getString("gcm.notification.body")) }

    class Notification(val title: String?, val body: String?)
}
