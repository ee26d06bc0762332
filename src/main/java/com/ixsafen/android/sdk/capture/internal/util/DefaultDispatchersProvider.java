/*
 * Provides a single shared DispatchersProvider that returns the standard kotlinx coroutine
 * Default, IO and Main dispatchers. Each is looked up once during class initialization and then
 * returned as-is on every call.
 */
package com.ixsafen.android.sdk.capture.internal.util;

import com.ixsafen.android.sdk.capture.internal.util.annotation.InternalIxsafenApi;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

@InternalIxsafenApi
public final class DefaultDispatchersProvider implements DispatchersProvider {
    private static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    private static final CoroutineDispatcher io = Dispatchers.getIO();
    /**
     * Static fields initialize in textual order, so INSTANCE is built before main is set. This is
     * harmless because the constructor reads none of the dispatcher fields.
     */
    public static final DefaultDispatchersProvider INSTANCE = new DefaultDispatchersProvider();
    private static final CoroutineDispatcher main = Dispatchers.getMain();

    /**
     * The private constructor makes INSTANCE the only object of this class that callers can reach.
     */
    private DefaultDispatchersProvider() {
    }

    @Override
    public CoroutineDispatcher getDefault() {
        return defaultDispatcher;
    }

    @Override
    public CoroutineDispatcher getIo() {
        return io;
    }

    @Override
    public CoroutineDispatcher getMain() {
        return main;
    }
}
