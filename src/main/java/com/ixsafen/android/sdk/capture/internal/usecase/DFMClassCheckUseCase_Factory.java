/*
 * Supplies DFMClassCheckUseCase objects through the Dagger Factory interface. The use case needs
 * no dependencies, so one shared factory serves every caller, while each get still builds a new
 * use case.
 */
package com.ixsafen.android.sdk.capture.internal.usecase;

public final class DFMClassCheckUseCase_Factory implements com.ixsafen.dagger.internal.Factory {

    /**
     * INSTANCE is created when this holder class is first initialized, which happens once, so
     * every create call returns the same factory object.
     */
    public static final class InstanceHolder {
        private static final DFMClassCheckUseCase_Factory INSTANCE = new DFMClassCheckUseCase_Factory();

        private InstanceHolder() {
        }
    }

    public static DFMClassCheckUseCase_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DFMClassCheckUseCase newInstance() {
        return new DFMClassCheckUseCase();
    }

    @Override
    public DFMClassCheckUseCase get() {
        return newInstance();
    }
}
