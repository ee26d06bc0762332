// Stand-in for the capture SDK's flow config (not served): a flow step's result.
package com.ixsafen.android.sdk.capture.core.config

class Flow { class Result(@JvmField val code: Int) }
