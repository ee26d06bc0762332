// Stand-in for Firebase Cloud Messaging's internal helpers (not served here): the members the merged listeners call.
package com.google.firebase.messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

object WakeLockHolder {
    /** Drops the wake-lock marker of a wakeful intent. */
    @JvmStatic fun completeWakefulIntent(intent: Intent) = intent.removeExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent")
}

class WithinAppServiceConnection {
    class BindRequest(@JvmField val intent: Intent) {
        @JvmField val taskCompletionSource = TaskCompletionSource<Void?>()
    }
}

/** Token requests in flight, by authorized entity. */
class RequestDeduplicator(@JvmField val getTokenRequests: MutableMap<Any?, Any?>)

/** A notification image fetched from [url]. */
class ImageDownload(private val url: java.net.URL) : java.io.Closeable {
    @JvmField var future: java.util.concurrent.Future<*>? = null
    @JvmField var task: com.google.android.gms.tasks.Task<Any?>? = null

    fun blockingDownload(): android.graphics.Bitmap? = url.openStream().use { android.graphics.BitmapFactory.decodeStream(it) }

    override fun close() { future?.cancel(true) }
}

object CommonNotificationBuilder { @JvmField val requestCodeProvider = java.util.concurrent.atomic.AtomicInteger(System.currentTimeMillis().toInt()) }
