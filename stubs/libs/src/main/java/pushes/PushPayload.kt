// Stand-in for the made-up "pushes" package (a push message's parameters, not served): the members the merged classes call.
package pushes

import android.content.res.Resources
import android.os.Bundle

class PushPayload(@JvmField val data: Bundle) {
    fun getString(key: String): String? = data.getString(key) ?: data.getString(key.replace("gcm.n.", "gcm.notification."))
    fun getBoolean(key: String) = getString(key).let { it == "1" || it.toBoolean() }
    fun getInteger(key: String): Int? = getString(key)?.toIntOrNull()
    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? = getString(key)
    fun analyticsBundle() = Bundle().also { b -> data.keySet().filter { it.startsWith("google.c.a.") }.forEach { b.putString(it, data.getString(it)) } }
    fun getEventTime(): Long? = getString("gcm.n.event_time")?.toLongOrNull()
    fun getVibrateTimings(): LongArray? = null
    fun getLightSettings(): IntArray? = null
}
