/*
 * Wraps ApiClient calls for device registration, form submission and push tracking. addDevice
 * reads the current player from the app model and sends a DeviceData record, and trackPush sends
 * the delivery and device IDs; both run on the IO dispatcher and only print the reply. submitForm
 * returns the reply body to its caller.
 */
package com.belsarix.sportsbook.services

import android.os.Build
import com.belsarix.sportsbook.MainAppModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiService(val apiClient: ApiClient, val appModel: MainAppModel) {

    suspend fun addDevice(deviceId: String): Any? {
        return withContext(Dispatchers.IO) {
            // With no current player there is no ID to register, so the method returns null and
            // sends no request.
            val idPlayer = appModel.currentPlayer.value?.idPlayer
                ?: return@withContext null

            val data = DeviceData(
                idPlayer.toString(),
                deviceId,
                "android",
                "android",
                Build.VERSION.RELEASE,
                "1.0.55",
            )
            val response = apiClient.addDevice(data)
            print(response.body())
            // Unit separates a sent request from the null returned when no player exists.
            Unit
        }
    }

    /**
     * Posts a dynamic form to its URL; the response body is returned as is.
     */
    suspend fun submitForm(postUrl: String?, data: Map<String, Any>?): Any? {
        // A null URL returns null without a request; a null map is sent as an empty one.
        val response = apiClient.submitForm(postUrl ?: return null, data ?: emptyMap())
        return response.body()
    }

    // Envía el ID de la notificación (delivery) y el del dispositivo
    suspend fun trackPush(deliveryId: String, deviceId: String) {
        withContext(Dispatchers.IO) {
            System.out.print("trackPush")
            System.out.print(deliveryId)
            System.out.print(deviceId)

            val data = TrackPushData(
                deliveryId,
                deviceId,
            )
            val response = apiClient.trackPush(data)
            print(response.body())
        }
    }
}
