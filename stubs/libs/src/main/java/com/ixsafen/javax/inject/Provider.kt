// Stand-in for javax.inject.Provider as the capture SDK shades it (com.ixsafen.javax.inject, not served).
package com.ixsafen.javax.inject

fun interface Provider<T> { fun get(): T }
