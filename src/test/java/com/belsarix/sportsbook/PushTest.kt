/*
 * Logs a player in with notification permission granted and checks that the device registration
 * sent to the stub carries the player's id. It then delivers a push message to
 * MyFirebaseMessagingService, reads the notification it posts and fires that notification's
 * content intent as a tap. Finally it checks that the stub recorded the delivery id and token
 * taken from the message extras.
 */
package com.belsarix.sportsbook

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belsarix.sportsbook.di.modules.MyFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 15: a logged-in player's device is registered; a tapped notification is tracked. */
@RunWith(AndroidJUnit4::class)
class PushTest {
    private val app = AppHarness()

    @get:Rule
    val rule: TestRule = app.rule

    @Test
    fun deviceIsRegisteredAfterLoginAndATappedNotificationIsTracked() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Without this permission, posting the notification could fail and there would be nothing
        // to tap.
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val player = app.backend.state().players.add("ana", "secreto")
        app.waitForMain()
        app.compose.runOnUiThread { app.viewModel.loginUser("ana", "secreto") }
        // Registration happens asynchronously after login, so the test polls until the stub has an
        // entry.
        app.until { app.backend.state().devices.registered.isNotEmpty() }
        assertEquals(player.idPlayer.toString(), app.backend.state().devices.registered.single()["playerId"])

        // The CIO extras carry the delivery id and token that tracking must send, and the
        // gcm.notification extras give the title and body.
        val message = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .putExtra("CIO-Delivery-ID", "d-1").putExtra("CIO-Delivery-Token", "tok-1")
            .putExtra("gcm.notification.title", "Promo").putExtra("gcm.notification.body", "Apuesta hoy")
        // Starts the service with the messaging event intent, the way a push delivery reaches it.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, message).create().startCommand(0, 1)
        val manager = context.getSystemService(NotificationManager::class.java)
        // single() fails if the service posted no notification, or more than one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Promo", shadowOf(notification).contentTitle)
        // Sending the content intent stands for the user tapping the notification.
        notification.contentIntent.send()
        app.until { app.backend.state().devices.tracked.isNotEmpty() }
        // The extras are sent under new keys: CIO-Delivery-ID becomes delivery_id and
        // CIO-Delivery-Token becomes device_id.
        assertEquals(mapOf("delivery_id" to "d-1", "device_id" to "tok-1"), app.backend.state().devices.tracked.single())
    }
}
