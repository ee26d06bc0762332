// Stand-in for the capture SDK's shaded Timber logger (not served).
package com.ixsafen.android.sdk.capture.internal.util.logging

import android.util.Log

class Timber { object Forest { fun e(t: Throwable) { Log.e("Ixsafen", t.message, t) } } }
