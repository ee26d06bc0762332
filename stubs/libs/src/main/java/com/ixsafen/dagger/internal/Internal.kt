// Stand-in for dagger.internal (Factory, DoubleCheck, Preconditions) as the capture SDK shades it (not served).
package com.ixsafen.dagger.internal

import com.ixsafen.dagger.Lazy
import com.ixsafen.javax.inject.Provider

interface Factory<T> : Provider<T>

object DoubleCheck {
    @JvmStatic fun <T> lazy(provider: Provider<T>): Lazy<T> {
        val value by kotlin.lazy { provider.get() }
        return Lazy { value }
    }
}

object Preconditions {
    @JvmStatic fun <T> checkNotNullFromProvides(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
