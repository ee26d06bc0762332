/*
 * Holds player and device ids, platform, OS name and version, and app version.
 */
package com.belsarix.sportsbook.services

data class DeviceData(
    val playerId: String,
    val deviceId: String,
    val platform: String,
    val os: String,
    val osVersion: String,
    val appVersion: String
)
