/*
 * Builds IxsafenCameraFactory objects for dependency injection from three providers: application
 * context, remote config and a CameraX factory. create only wraps the providers. get resolves all
 * three each time it is called. newInstance does the construction itself, so code that already
 * holds plain values can call it without providers.
 */
package com.ixsafen.android.sdk.capture.internal.camera.factory;

import android.content.Context;

import com.ixsafen.android.sdk.capture.internal.camera.camerax.CameraX;
import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.javax.inject.Provider;

import com.ixsafen.dagger.internal.Factory;

public final class IxsafenCameraFactory_Factory implements Factory {
    private final Provider applicationContextProvider;
    private final Provider cameraxFactoryProvider;
    private final Provider remoteConfigProvider;

    /**
     * The constructor takes context, remote config, then CameraX factory, and stores the second
     * and third in remoteConfigProvider and cameraxFactoryProvider. Because the providers are raw,
     * passing them in the wrong order compiles. The mistake only shows up as a ClassCastException
     * when get casts the values.
     */
    public IxsafenCameraFactory_Factory(Provider provider, Provider provider2, Provider provider3) {
        this.applicationContextProvider = provider;
        this.remoteConfigProvider = provider2;
        this.cameraxFactoryProvider = provider3;
    }

    public static IxsafenCameraFactory_Factory create(Provider provider, Provider provider2, Provider provider3) {
        return new IxsafenCameraFactory_Factory(provider, provider2, provider3);
    }

    public static IxsafenCameraFactory newInstance(Context context, IxsafenRemoteConfig ixsafenRemoteConfig, CameraX.Factory factory) {
        return new IxsafenCameraFactory(context, ixsafenRemoteConfig, factory);
    }

    @Override
    public IxsafenCameraFactory get() {
        // Each call resolves all three providers and builds a new IxsafenCameraFactory, passing
        // context, remote config, then the CameraX factory.
        return newInstance((Context) this.applicationContextProvider.get(), (IxsafenRemoteConfig) this.remoteConfigProvider.get(), (CameraX.Factory) this.cameraxFactoryProvider.get());
    }
}
