// Stand-in for the capture SDK's in-house analytics (not served).
package com.ixsafen.android.sdk.capture.internal.analytics.inhouse

interface IxsafenAnalytics { fun track(event: Any) }
