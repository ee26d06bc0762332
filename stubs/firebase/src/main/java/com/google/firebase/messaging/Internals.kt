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
