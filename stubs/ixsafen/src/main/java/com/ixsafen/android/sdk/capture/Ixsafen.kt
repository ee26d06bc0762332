// Stand-in for the identity-capture SDK's public surface (the SDK is not served here): only the
// members the app calls.
package com.ixsafen.android.sdk.capture

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.upload.Captures

interface Ixsafen {
    /** Starts the capture flow [config] describes; its result comes back to [activity] under [requestCode]. */
    fun startActivityForResult(activity: Activity, requestCode: Int, config: IxsafenConfig)

    fun handleActivityResult(resultCode: Int, intent: Intent?, callback: IxsafenResultListener)

    interface IxsafenResultListener {
        fun userCompleted(captures: Captures)
        fun userExited(exitCode: ExitCode)
        fun onError(exception: IxsafenException)
    }

    companion object {
        /** The SDK runs its capture screens in a process of its own, named with this suffix. */
        const val PROCESS_SUFFIX = ":ixsafen"

        @JvmStatic
        fun isIxsafenProcess(context: Context): Boolean =
            Application.getProcessName().endsWith(PROCESS_SUFFIX)
    }
}
