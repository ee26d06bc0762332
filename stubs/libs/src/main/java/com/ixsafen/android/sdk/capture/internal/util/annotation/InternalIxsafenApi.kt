// Stand-in for the capture SDK's internal-API marker annotation (not served).
package com.ixsafen.android.sdk.capture.internal.util.annotation

annotation class InternalIxsafenApi
