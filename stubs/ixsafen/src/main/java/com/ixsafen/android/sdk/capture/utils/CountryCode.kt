// Stand-in for the identity-capture SDK: the issuing countries the app names.
package com.ixsafen.android.sdk.capture.utils

enum class CountryCode { GB }
