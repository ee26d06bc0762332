// Stand-in for the identity-capture SDK: why a user left the flow.
package com.ixsafen.android.sdk.capture

enum class ExitCode { USER_LEFT_ACTIVITY, USER_CONSENT_DENIED, CAMERA_PERMISSION_DENIED }
