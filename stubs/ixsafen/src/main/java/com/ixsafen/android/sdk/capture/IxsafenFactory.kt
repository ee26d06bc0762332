// Stand-in for the identity-capture SDK: the factory of its client. The client starts the stand-in's
// capture activity and reads back the result that activity sets.
package com.ixsafen.android.sdk.capture

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.upload.Captures

class IxsafenFactory private constructor(val client: Ixsafen) {
    companion object {
        @JvmStatic
        fun create(context: Context): IxsafenFactory = IxsafenFactory(Client)
    }

    private object Client : Ixsafen {
        override fun startActivityForResult(activity: Activity, requestCode: Int, config: IxsafenConfig) {
            val intent = Intent(activity, CaptureStandInActivity::class.java)
                .putExtra(CaptureStandInActivity.EXTRA_TOKEN, config.sdkToken)
                .putExtra(CaptureStandInActivity.EXTRA_STEPS, config.flowSteps.map { it.name }.toTypedArray())
            activity.startActivityForResult(intent, requestCode)
        }

        override fun handleActivityResult(resultCode: Int, intent: Intent?, callback: Ixsafen.IxsafenResultListener) {
            when (resultCode) {
                Activity.RESULT_OK -> callback.userCompleted(
                    Captures(intent?.getStringArrayExtra(CaptureStandInActivity.EXTRA_DOCUMENTS)?.toList() ?: emptyList()))
                Activity.RESULT_CANCELED -> callback.userExited(ExitCode.USER_LEFT_ACTIVITY)
                else -> callback.onError(IxsafenException(intent?.getStringExtra(CaptureStandInActivity.EXTRA_ERROR) ?: "capture failed"))
            }
        }
    }
}
