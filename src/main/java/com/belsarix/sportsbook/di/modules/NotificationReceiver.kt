/*
 * Handles an incoming broadcast by reading two string extras from the intent. Only when both are
 * non-null does it launch a coroutine on the main dispatcher that passes them to
 * apiService.trackPush.
 */
package com.belsarix.sportsbook.di.modules

import kotlinx.coroutines.Job

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.belsarix.sportsbook.services.ApiService

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(BroadcastReceiver::class)
class NotificationReceiver : Hilt_NotificationReceiver() {
    @Inject
    lateinit var apiService: ApiService

    private val job = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.Main + job)
    
    private fun trackPush(deliveryId: String?, deviceId: String?) {
        // If either extra is missing, nothing is sent.
        if (deliveryId != null && deviceId != null) {
            coroutineScope.launch {
                apiService.trackPush(deliveryId, deviceId)
            }
        }
    }
    
    override fun onReceive(context: Context, intent: Intent) {
        // The generated Hilt base class injects apiService in this call, so it must run before
        // trackPush reads that field.
        super.onReceive(context, intent)

        // Extract variables
        val deliveryId = intent.getStringExtra("cio_delivery_id")
        val deviceId = intent.getStringExtra("device_id")

        trackPush(deliveryId, deviceId)
    }
}
