/*
 * Base for NotificationReceiver that injects its dependencies on the first broadcast and then
 * hands each broadcast to the parent receiver. Injection takes the application's component and
 * calls its NotificationReceiver injector, so the application must be a Hilt application.
 */
package com.belsarix.sportsbook.di.modules;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.Contexts;

public abstract class Hilt_NotificationReceiver extends HiltBroadcastReceiver {
    /**
     * Volatile so the unlocked first check sees a write made under the lock by another thread.
     */
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    public void inject(Context context) {
        // Double-checked locking: the fast path skips the lock once injected, and the second check
        // stops two threads from injecting twice.
        if (!this.injected) {
            synchronized (this.injectedLock) {
                if (!this.injected) {
                    Application application = Contexts.getApplication(context.getApplicationContext());
                    GeneratedComponentManager componentManager = application instanceof GeneratedComponentManager ? (GeneratedComponentManager) application : null;
                    // When the application is not a component manager, injection throws
                    // IllegalArgumentException naming the application class, and injected stays
                    // false.
                    if (componentManager != null) {
                        ((NotificationReceiver_GeneratedInjector) componentManager.generatedComponent()).injectNotificationReceiver((NotificationReceiver) this);
                        this.injected = true;
                    } else {
                        throw new IllegalArgumentException("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: " + application.getClass());
                    }
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs before super.onReceive so the fields are set by the time the parent's
        // handling runs.
        inject(context);
        super.onReceive(context, intent);
    }
}
