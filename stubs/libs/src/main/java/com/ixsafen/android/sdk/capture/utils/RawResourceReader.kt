// Stand-in for the capture SDK's raw-resource reader (not served).
package com.ixsafen.android.sdk.capture.utils

import android.content.res.Resources

class RawResourceReader(private val resources: Resources) {
    fun read(id: Int): String = resources.openRawResource(id).bufferedReader().use { it.readText() }
}
