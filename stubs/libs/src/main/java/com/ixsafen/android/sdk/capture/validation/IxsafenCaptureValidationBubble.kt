// Stand-in for the capture SDK's validation bubble (not served).
package com.ixsafen.android.sdk.capture.validation

class IxsafenCaptureValidationBubble(@JvmField var visible: Boolean = false) { fun hide() { visible = false } }
