package com.belsarix.sportsbook;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.g0_2;
import androidx.lifecycle.ViewModelProvider;

import d.ActivityContextListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentViewModel;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.c_2;

import app.handlers.ViewModelResolver;

import h4.EntryPointAccessor;

import t6.HiltFactoryEntryPoint;
import t6.HiltInternalFactoryFactory;
import t6.ViewModelFactoryWrapper;

import v6.ComponentManagerProvider;

import java.util.Objects;

/**
 * Base class for MainActivity; fields are injected once, from the first context-available
 * callback.
 */
public abstract class Hilt_MainActivity extends AppCompatActivity implements ComponentManagerProvider {
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_MainActivity() {
    _initHiltInternal();
  }

  public Hilt_MainActivity(int contentLayoutId) {
    super(contentLayoutId);
    getSavedStateRegistry().registerSavedStateProvider("androidx:appcompat", new g0_2(1, this));
    addOnContextAvailableListener(new ActivityContextListener(this));
    _initHiltInternal();
  }

  /**
   * Injection waits for that callback because the component is built from the application, which
   * is not attached while the constructor runs.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Runs only when the application supplies components; otherwise the holder stays null and
   * onDestroy skips clearing it.
   */
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof ComponentManagerProvider) {
      ActivityRetainedComponentManager retainedComponentManager =
          getComponentManagerImpl().activityRetainedComponentManager;
      ComponentActivity viewModelStoreOwner = retainedComponentManager.viewModelStoreOwner;
      ComponentActivity activity = retainedComponentManager.context;
      SavedStateHandleHolder holder = ((ActivityRetainedComponentViewModel) new ViewModelResolver(
          viewModelStoreOwner, new c_2(0, activity)).get(ActivityRetainedComponentViewModel.class))
          .savedStateHandleHolder;
      savedStateHandleHolder = holder;
      // Attach creation extras only when the holder has none yet
      if (holder.extras == null) {
        holder.extras = getDefaultViewModelCreationExtras();
      }
    }
  }

  public ComponentManagerProvider componentManager() {
    return getComponentManagerImpl();
  }

  /**
   * Double-checked locking: volatile publishes the manager across threads, and the lock keeps it
   * to one per activity.
   */
  public final ActivityComponentManager getComponentManagerImpl() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Classes whose keys are in keySet get Hilt's creators; all others fall back to the superclass
   * factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
    HiltInternalFactoryFactory hiltInternalFactoryFactory =
        ((HiltFactoryEntryPoint) EntryPointAccessor.get(HiltFactoryEntryPoint.class, this)).getHiltInternalFactoryFactory();
    Objects.requireNonNull(defaultViewModelProviderFactory);
    return new ViewModelFactoryWrapper(hiltInternalFactoryFactory.keySet, defaultViewModelProviderFactory,
        hiltInternalFactoryFactory.viewModelCreators);
  }

  /**
   * The flag is set first so repeated context callbacks inject only once.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManagerImpl().generatedComponent();
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    initSavedStateHandleHolder();
  }

  /**
   * Clears the retained holder's extras so they do not outlive this instance; the next instance's
   * onCreate sets its own because they are then null.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.extras = null;
    }
  }
}
