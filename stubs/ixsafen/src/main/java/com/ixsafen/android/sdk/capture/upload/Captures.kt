// Stand-in for the identity-capture SDK: the captures a completed flow hands back.
package com.ixsafen.android.sdk.capture.upload

data class Captures(val documentIds: List<String>)
