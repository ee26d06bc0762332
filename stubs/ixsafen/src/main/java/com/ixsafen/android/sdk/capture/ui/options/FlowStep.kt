// Stand-in for the identity-capture SDK: the steps of a capture flow.
package com.ixsafen.android.sdk.capture.ui.options

enum class FlowStep { CAPTURE_DOCUMENT, CAPTURE_FACE }
