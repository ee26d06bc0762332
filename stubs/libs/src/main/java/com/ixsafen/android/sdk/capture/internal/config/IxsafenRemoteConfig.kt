// Stand-in for the capture SDK's remote configuration (not served).
package com.ixsafen.android.sdk.capture.internal.config

class IxsafenRemoteConfig
