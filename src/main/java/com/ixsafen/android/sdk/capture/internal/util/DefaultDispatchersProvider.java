package com.ixsafen.android.sdk.capture.internal.util;

import L7.F_2;

import Q7.o_2;

import com.ixsafen.android.sdk.capture.internal.util.annotation.InternalIxsafenApi;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Singleton with a private constructor. Each dispatcher is read once at class initialization, so
 * each getter always returns the same object.
 */
@InternalIxsafenApi
public final class DefaultDispatchersProvider implements DispatchersProvider {
    private static final CoroutineDispatcher defaultDispatcher = F_2.a;
    private static final CoroutineDispatcher io = F_2.c;
    public static final DefaultDispatchersProvider INSTANCE = new DefaultDispatchersProvider();
    private static final CoroutineDispatcher main = o_2.a;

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
