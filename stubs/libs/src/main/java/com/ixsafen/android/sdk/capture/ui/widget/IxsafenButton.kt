// Stand-in for the capture SDK's button widget (not served).
package com.ixsafen.android.sdk.capture.ui.widget

import android.content.Context
import android.widget.Button

open class IxsafenButton(context: Context) : Button(context)
