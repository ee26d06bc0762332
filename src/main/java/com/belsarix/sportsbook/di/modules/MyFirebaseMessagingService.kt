/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. onMessageReceived
 * takes two delivery values from the data payload. Only when the message also carries a
 * notification payload does it pass the title and body to sendNotification. That method posts a
 * notification whose tap sends a broadcast to NotificationReceiver, with the two values as extras.
 * Data-only messages show nothing.
 */
package com.belsarix.sportsbook.di.modules

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.belsarix.sportsbook.R
import kotlin.random.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {
    @SuppressLint("WrongConstant", "LaunchActivityFromNotification")
    private fun sendNotification(title: String?, messageBody: String?,cioId:String?,cioToken:String?) {


        val NOTIFICATION_CHANNEL_ID = "default"

        val importance = NotificationManager.IMPORTANCE_MAX
        // Creating a channel whose id already exists does not add a second channel, so this step
        // can run for every message.
        val channel =
            NotificationChannel(NOTIFICATION_CHANNEL_ID, "Default Channel", importance)
        val notifyIntent = Intent(this, NotificationReceiver::class.java)
        notifyIntent.putExtra("cio_delivery_id",cioId)
        notifyIntent.putExtra("device_id",cioToken) // push message token

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, so each new message replaces the extras. Tapping an older notification
        // then delivers the newest delivery id.
        val notifyPendingIntent = PendingIntent.getBroadcast(
            this, 0,
            notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Create a notification and set the notification channel.
        val notification =
            NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setSmallIcon(R.drawable.ic_notification)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(notifyPendingIntent)
                .setAutoCancel(true)
                .build()
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        // A random id gives each message its own notification instead of replacing the previous
        // one.
        val id: Int = Random.nextInt()
        notificationManager.notify(id, notification)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val deliveryId = remoteMessage.data["CIO-Delivery-ID"]
        val deliveryToken = remoteMessage.data["CIO-Delivery-Token"]

        // extract the notification data from the remote message
        val notificationData = remoteMessage.notification

        // process the notification and display it to the user
        if (notificationData != null) {
            sendNotification(
                notificationData.title,
                notificationData.body,
                deliveryId,
                deliveryToken
            )
        }
    }

}
