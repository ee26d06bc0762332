// Stand-in for dagger.Lazy as the capture SDK shades it (com.ixsafen.dagger, not served).
package com.ixsafen.dagger

fun interface Lazy<T> { fun get(): T }
