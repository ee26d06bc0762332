/*
 * Base for SportsbookApp that owns the application-wide component and injects the app in onCreate.
 * The manager is created along with the object. It holds a supplier that builds the component from
 * an ApplicationContextModule wrapping this app, and generatedComponent reads the component
 * through that manager.
 */
package com.belsarix.sportsbook;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SportsbookApp extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          // The builder receives this app as its context module, so the component's application
          // context is this object.
          return DaggerSportsbookApp_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_SportsbookApp.this))
              .build();
        }
      });

  public GeneratedComponentManager<Object> componentManager() {
    return getComponentManagerImpl();
  }

  public final ApplicationComponentManager getComponentManagerImpl() {
    return componentManager;
  }

  public void hiltInternalInject() {
    // The guard keeps a repeated onCreate or a direct call from injecting twice.
    if (!injected) {
      injected = true;
      ((SportsbookApp_GeneratedInjector) generatedComponent()).injectSportsbookApp((SportsbookApp) this);
    }
  }

  private boolean injected = false;

  /**
   * Injection comes before super.onCreate so Application's onCreate and subclasses already see
   * injected fields.
   */
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManagerImpl().generatedComponent();
  }
}
