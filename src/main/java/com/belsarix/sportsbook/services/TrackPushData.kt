/*
 * Pairs a delivery_id and a device_id string, named as they stand.
 */
package com.belsarix.sportsbook.services

data class TrackPushData(val delivery_id: String, val device_id: String)
