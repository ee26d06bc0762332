/*
 * Declares the Hilt component tree as abstract classes whose concrete implementations are created
 * elsewhere. Each scope reaches the next through a builder accessor: the singleton component hands
 * out retained-activity and service builders, the retained component hands out activity builders,
 * and the activity component hands out view, fragment and view-model builders, with fragments
 * reaching view-with-fragment builders in turn. Each nested Builder takes its Android owner or
 * saved state before build(). The trailing Module interfaces bind each concrete Builder to the
 * library builder type, so a request for the library type finds it.
 */
package com.belsarix.sportsbook;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import com.belsarix.sportsbook.di.modules.NotificationReceiver_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;

public final class SportsbookApp_HiltComponents {
  /**
   * Root of the tree; implementing both injector interfaces lets the application and the
   * notification receiver be injected straight from this component, which is how
   * Hilt_NotificationReceiver uses it after casting generatedComponent().
   */
  public abstract static class SingletonC implements SportsbookApp_GeneratedInjector,
      NotificationReceiver_GeneratedInjector,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      GeneratedComponent {
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    public abstract ServiceComponentBuilder serviceComponentBuilder();

    /**
     * Raw Set whose contents come from the implementation and are not read anywhere in this file.
     */
    public abstract Set getDisableFragmentGetContextFix();
  }

  /**
   * Component that outlives configuration changes of an activity; it also exposes the retained
   * lifecycle so owners can react when it is cleared.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();

      /**
       * Takes the SavedStateHandleHolder that ties this component to the activity's saved state;
       * it is set before build() is called.
       */
      @Override
      ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder);
    }
  }

  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    public interface Builder extends ServiceComponentBuilder {
      ServiceComponent build();

      ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * Per-activity component; besides injecting MainActivity it supplies the view-model factory
   * pieces (factory factory, view-model key map, view-model builder) that the library uses to
   * create Hilt view models for this activity.
   */
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      GeneratedComponent {
    @Override
    public abstract InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Keyed by view-model class; the Boolean values are filled in by the implementation.
     */
    @Override
    public abstract Map<Class<?>, Boolean> getViewModelKeys();

    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    public abstract ViewComponentBuilder viewComponentBuilder();

    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    public interface Builder extends ActivityComponentBuilder {
      /**
       * The activity passed here becomes the owner of every child component built from this one.
       */
      @Override
      ActivityComponentBuilder activity(Activity activity);

      @Override
      ActivityComponent build();
    }
  }

  /**
   * Per-fragment component; it offers its own InternalFactoryFactory so fragments get a view-model
   * factory, and a builder for views that live inside the fragment.
   */
  public abstract static class FragmentC implements FragmentComponent, GeneratedComponent {
    public abstract InternalFactoryFactory getHiltInternalFactoryFactory();

    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    public interface Builder extends FragmentComponentBuilder {
      FragmentComponent build();

      FragmentComponentBuilder fragment(Fragment fragment);
    }
  }

  /**
   * Component for views created within a fragment, reached only through FragmentC's builder
   * accessor.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponent build();

      ViewWithFragmentComponentBuilder view(View view);
    }
  }

  /**
   * Component for views tied directly to an activity, reached through ActivityC's builder
   * accessor.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
      ViewComponent build();

      ViewComponentBuilder view(View view);
    }
  }

  /**
   * Per-view-model component whose two maps are read by the view-model factory to find a provider
   * for each view model, the second one for assisted view models.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Override
    public abstract Map getHiltViewModelMap();

    @Override
    public abstract Map getHiltViewModelAssistedMap();

    /**
     * Both savedStateHandle and viewModelLifecycle are set before build() so injected view models
     * can reach their saved state and lifecycle.
     */
    public interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

      @Override
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);
    }
  }

  /**
   * Each Module interface maps a concrete Builder to the library's builder type, so code that asks
   * for, say, ViewModelComponentBuilder receives ViewModelC.Builder.
   */
  public interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  public interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  public interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  public interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  public interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  public interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  public interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * The private constructor blocks instantiation, because the class only groups nested types.
   */
  private SportsbookApp_HiltComponents() {
  }
}
