// Stand-in for the capture SDK's core screens and flow (not served): the members the merged listeners call.
package com.ixsafen.android.sdk.capture.core

import android.os.Bundle
import androidx.fragment.app.Fragment

open class IxsafenFragment : Fragment() {
    companion object { @JvmStatic fun f(f: IxsafenFragment, key: String?, bundle: Bundle?) {} }
}
