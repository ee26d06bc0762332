// Stand-in for the identity-capture SDK: the error a flow ends with.
package com.ixsafen.android.sdk.capture.errors

open class IxsafenException(message: String) : Exception(message)
