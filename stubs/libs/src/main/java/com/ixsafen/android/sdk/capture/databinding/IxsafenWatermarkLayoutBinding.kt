// Stand-in for the capture SDK's generated watermark view binding (not served).
package com.ixsafen.android.sdk.capture.databinding

import android.view.View

class IxsafenWatermarkLayoutBinding private constructor(val root: View) {
    companion object { @JvmStatic fun bind(root: View) = IxsafenWatermarkLayoutBinding(root) }
}
