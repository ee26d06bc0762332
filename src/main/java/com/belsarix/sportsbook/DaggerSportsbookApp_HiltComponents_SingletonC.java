/*
 * Builds the app's dependency graph. The Builder needs an ApplicationContextModule, creates a
 * NetworkingModule if none is given, and yields SingletonCImpl. From SingletonCImpl, the retained,
 * activity, fragment, view, view-model and service builders chain downward, and each child keeps a
 * reference to the parent it needs. View models are resolved by matching two maps that share the
 * same KeyModule keys: ActivityCImpl's key set and ViewModelCImpl's provider map. Every service,
 * client, repository and view model is assembled again on each request. Only MainAppModel and each
 * retained component's ActivityRetainedLifecycle are held once, through DoubleCheck.
 */
package com.belsarix.sportsbook;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.belsarix.sportsbook.di.modules.NetworkingModule;
import com.belsarix.sportsbook.di.modules.NetworkingModule_ProvideApiClientFactory;
import com.belsarix.sportsbook.di.modules.NetworkingModule_ProvideAuthClientFactory;
import com.belsarix.sportsbook.di.modules.NetworkingModule_ProvideCmsClientFactory;
import com.belsarix.sportsbook.di.modules.NetworkingModule_ProvideTransactionsClientFactory;
import com.belsarix.sportsbook.di.modules.NetworkingModule_ProvidesAPIRetrofitFactory;
import com.belsarix.sportsbook.di.modules.NetworkingModule_ProvidesAppContextFactory;
import com.belsarix.sportsbook.di.modules.NetworkingModule_ProvidesAuthRetrofitFactory;
import com.belsarix.sportsbook.di.modules.NetworkingModule_ProvidesCMSRetrofitFactory;
import com.belsarix.sportsbook.di.modules.NetworkingModule_ProvidesTransactionsRetrofitFactory;
import com.belsarix.sportsbook.di.modules.NotificationReceiver;
import com.belsarix.sportsbook.di.modules.NotificationReceiver_MembersInjector;
import com.belsarix.sportsbook.home.data.HomeRepository;
import com.belsarix.sportsbook.home.data.HomeRepository_Factory;
import com.belsarix.sportsbook.home.data.network.HomeService;
import com.belsarix.sportsbook.home.data.network.HomeService_Factory;
import com.belsarix.sportsbook.home.domain.GetBuilderOptionsUseCase;
import com.belsarix.sportsbook.home.domain.GetBuilderOptionsUseCase_Factory;
import com.belsarix.sportsbook.home.domain.GetDetailByIdUseCase;
import com.belsarix.sportsbook.home.domain.GetDetailByIdUseCase_Factory;
import com.belsarix.sportsbook.home.domain.GetPromoDetailUseCase;
import com.belsarix.sportsbook.home.domain.GetPromoDetailUseCase_Factory;
import com.belsarix.sportsbook.home.domain.GetPromosUseCase;
import com.belsarix.sportsbook.home.domain.GetPromosUseCase_Factory;
import com.belsarix.sportsbook.home.domain.LightSearchUseCase;
import com.belsarix.sportsbook.home.domain.LightSearchUseCase_Factory;
import com.belsarix.sportsbook.home.domain.LogoutPlayerUseCase;
import com.belsarix.sportsbook.home.domain.LogoutPlayerUseCase_Factory;
import com.belsarix.sportsbook.services.ApiService;
import com.belsarix.sportsbook.services.ApiService_Factory;
import com.belsarix.sportsbook.services.AuthService;
import com.belsarix.sportsbook.services.AuthService_Factory;
import com.belsarix.sportsbook.services.BetSlipService;
import com.belsarix.sportsbook.services.BetSlipService_Factory;
import com.belsarix.sportsbook.services.CmsService;
import com.belsarix.sportsbook.services.CmsService_Factory;
import com.belsarix.sportsbook.services.TransactionsService;
import com.belsarix.sportsbook.services.TransactionsService_Factory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import retrofit2.Retrofit;

/**
 * The component graph Dagger would generate for SportsbookApp, written out by hand because the
 * committed factories lost the annotations an annotation processor needs. Bindings follow
 * NetworkingModule and the factories: MainAppModel is the one singleton, everything else is built
 * on each request.
 */
public final class DaggerSportsbookApp_HiltComponents_SingletonC {
  /**
   * The constructor is private, so builder() is the only way to start a graph.
   */
  private DaggerSportsbookApp_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    // Each call returns a fresh Builder with no modules set.
    return new Builder();
  }

  public static final class Builder {
    /**
     * This module stays null until the setter below is called, and build() refuses to run without
     * it.
     */
    private ApplicationContextModule applicationContextModule;

    private NetworkingModule networkingModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull rejects null here, so a field is either a real module or was never set.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder networkingModule(NetworkingModule networkingModule) {
      this.networkingModule = Preconditions.checkNotNull(networkingModule);
      return this;
    }

    public SportsbookApp_HiltComponents.SingletonC build() {
      // This throws if applicationContextModule() was never called, because every Context in the
      // graph comes from this module.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // An absent NetworkingModule is not an error. A default instance is created, so callers only
      // need to supply one to replace it.
      if (networkingModule == null) {
        this.networkingModule = new NetworkingModule();
      }
      return new SingletonCImpl(applicationContextModule, networkingModule);
    }
  }

  private static final class ActivityRetainedCBuilder implements SportsbookApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      // A null holder is rejected at once rather than at build time.
      this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      return this;
    }

    @Override
    public SportsbookApp_HiltComponents.ActivityRetainedC build() {
      // build() throws if savedStateHandleHolder() was not called first. The order is set, then
      // build.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // The new retained component gets the singleton, so its activity builders can reach the
      // application-wide bindings.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  private static final class ActivityCBuilder implements SportsbookApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // The activity must be set before build(). checkNotNull stops a null from standing in for
      // "set".
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public SportsbookApp_HiltComponents.ActivityC build() {
      // This fails fast if activity() was skipped. The ActivityCImpl that is returned is wired to
      // both parent components.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
    }
  }

  private static final class FragmentCBuilder implements SportsbookApp_HiltComponents.FragmentC.Builder {
    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // The fragment is required only to satisfy the builder contract checked in build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public SportsbookApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // FragmentCImpl keeps only the activity component, which it delegates to for view-model
      // creation.
      return new FragmentCImpl(activityCImpl);
    }
  }

  private static final class ViewWithFragmentCBuilder implements SportsbookApp_HiltComponents.ViewWithFragmentC.Builder {
    private View view;

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // The View must be non-null, and build() checks that it was supplied.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SportsbookApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The component it builds holds no bindings of its own.
      return new ViewWithFragmentCImpl();
    }
  }

  private static final class ViewCBuilder implements SportsbookApp_HiltComponents.ViewC.Builder {
    private View view;

    @Override
    public ViewCBuilder view(View view) {
      // This works the same way as the view-with-fragment builder: the View is required but not
      // kept by the component.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SportsbookApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The component returned here has no bindings.
      return new ViewCImpl();
    }
  }

  private static final class ViewModelCBuilder implements SportsbookApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // The handle must be set before build(). A null is rejected here.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public SportsbookApp_HiltComponents.ViewModelC build() {
      // Both requirements are checked in this order. If both are missing, the exception names
      // SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Only the singleton is passed on, since every view-model provider draws from
      // SingletonCImpl's methods.
      return new ViewModelCImpl(singletonCImpl);
    }
  }

  private static final class ServiceCBuilder implements SportsbookApp_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      // A Service is required before build(), and a null is rejected.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public SportsbookApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The service component returned here has no bindings.
      return new ServiceCImpl();
    }
  }

  private static final class ViewWithFragmentCImpl extends SportsbookApp_HiltComponents.ViewWithFragmentC {
  }

  private static final class FragmentCImpl extends SportsbookApp_HiltComponents.FragmentC {
    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A fragment uses its activity's factory factory, so fragments and their activity resolve
      // view models through the same key set and providers.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder();
    }
  }

  private static final class ViewCImpl extends SportsbookApp_HiltComponents.ViewC {
  }

  private static final class ActivityCImpl extends SportsbookApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new InternalFactoryFactory. It pairs the current key set with a fresh
      // ViewModelCBuilder tied to the singleton.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl));
    }

    /**
     * The view models Hilt creates; the keys come from each view model's KeyModule.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The keys are the strings returned by each KeyModule provide(), and each value is TRUE.
      // LazyClassKeyMap.of lets this string-keyed map serve as a Map keyed by Class.
      Map<String, Boolean> keys = new HashMap<>();
      keys.put(MainAppViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE);
      keys.put(com.belsarix.sportsbook.sports.ui.SportsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE);
      keys.put(com.belsarix.sportsbook.live.ui.LiveViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE);
      keys.put(com.belsarix.sportsbook.search.ui.SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE);
      keys.put(com.belsarix.sportsbook.home.ui.HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE);
      keys.put(com.belsarix.sportsbook.home.ui.DepositsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE);
      keys.put(com.belsarix.sportsbook.home.ui.WithdrawViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE);
      keys.put(com.belsarix.sportsbook.mybets.ui.MyBetsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE);
      keys.put(com.belsarix.sportsbook.home.ui.RegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE);
      keys.put(com.belsarix.sportsbook.home.ui.MyAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE);
      // These ten keys must match the ten in ViewModelCImpl.getHiltViewModelMap. That way, every
      // view model accepted here has a provider to build it.
      return LazyClassKeyMap.of(keys);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call hands out a new builder over the same singleton.
      return new ViewModelCBuilder(singletonCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passing this makes every fragment component share this activity's view-model factory.
      return new FragmentCBuilder(this);
    }
  }

  private static final class ViewModelCImpl extends SportsbookApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private ViewModelCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Each value is a Provider that runs only when its view model is requested. Each request
      // therefore builds a new view model and new services, but all of them reuse the one
      // MainAppModel.
      Map<String, javax.inject.Provider<ViewModel>> providers = new HashMap<>();
      providers.put(MainAppViewModel_HiltModules_KeyModule_ProvideFactory.provide(), singletonCImpl::mainAppViewModel);
      providers.put(com.belsarix.sportsbook.sports.ui.SportsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), singletonCImpl::sportsViewModel);
      providers.put(com.belsarix.sportsbook.live.ui.LiveViewModel_HiltModules_KeyModule_ProvideFactory.provide(), singletonCImpl::liveViewModel);
      providers.put(com.belsarix.sportsbook.search.ui.SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), singletonCImpl::searchViewModel);
      // HomeViewModel needs only the shared MainAppModel, so it is built inline instead of through
      // a SingletonCImpl method.
      providers.put(com.belsarix.sportsbook.home.ui.HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () -> com.belsarix.sportsbook.home.ui.HomeViewModel_Factory.newInstance(singletonCImpl.mainAppModelProvider.get()));
      providers.put(com.belsarix.sportsbook.home.ui.DepositsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), singletonCImpl::depositsViewModel);
      // WithdrawViewModel gets the shared model plus a TransactionsService built for this request.
      providers.put(com.belsarix.sportsbook.home.ui.WithdrawViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () -> com.belsarix.sportsbook.home.ui.WithdrawViewModel_Factory.newInstance(singletonCImpl.mainAppModelProvider.get(), singletonCImpl.transactionsService()));
      providers.put(com.belsarix.sportsbook.mybets.ui.MyBetsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () -> com.belsarix.sportsbook.mybets.ui.MyBetsViewModel_Factory.newInstance(singletonCImpl.mainAppModelProvider.get(), singletonCImpl.betSlipService()));
      // The two use cases each call homeRepository() separately. Registration therefore gets two
      // distinct HomeRepository and HomeService instances.
      providers.put(com.belsarix.sportsbook.home.ui.RegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () -> com.belsarix.sportsbook.home.ui.RegistrationViewModel_Factory.newInstance(
          com.belsarix.sportsbook.home.domain.RegisterUseCase_Factory.newInstance(singletonCImpl.homeRepository()),
          com.belsarix.sportsbook.home.domain.VerifyOtpUseCase_Factory.newInstance(singletonCImpl.homeRepository())));
      providers.put(com.belsarix.sportsbook.home.ui.MyAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), singletonCImpl::myAccountViewModel);
      return LazyClassKeyMap.of(providers);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No view model here uses assisted injection, so this map is empty.
      return Collections.emptyMap();
    }
  }

  private static final class ActivityRetainedCImpl extends SportsbookApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * DoubleCheck makes this provider create the lifecycle on the first get() and return that same
     * instance afterwards. That gives one lifecycle per retained component.
     */
    private final Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider =
        DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolder) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Activity components built here get this retained component as their parent.
      return new ActivityCBuilder(singletonCImpl, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Repeated calls return the same lifecycle object because of the DoubleCheck above.
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  private static final class ServiceCImpl extends SportsbookApp_HiltComponents.ServiceC {
  }

  private static final class SingletonCImpl extends SportsbookApp_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final NetworkingModule networkingModule;

    /**
     * This is the one application-wide instance. The first get() creates the MainAppModel, and
     * later calls return the same object. This is how services, repositories and view models all
     * share the same model state.
     */
    private final Provider<MainAppModel> mainAppModelProvider = DoubleCheck.provider(MainAppModel_Factory.create());

    private SingletonCImpl(ApplicationContextModule applicationContextModule, NetworkingModule networkingModule) {
      this.applicationContextModule = applicationContextModule;
      this.networkingModule = networkingModule;
    }

    Context context() {
      // Every Context here is the one held by ApplicationContextModule.
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    SharedPreferences sharedPreferences() {
      // The SharedPreferences comes from NetworkingModule, which is handed the application
      // context.
      return NetworkingModule_ProvidesAppContextFactory.providesAppContext(networkingModule, context());
    }

    Retrofit cmsRetrofit() {
      // The NetworkingModule factory is asked again on every call. Each caller of cmsRetrofit()
      // therefore triggers its own provision.
      return NetworkingModule_ProvidesCMSRetrofitFactory.providesCMSRetrofit(networkingModule, context());
    }

    Retrofit authRetrofit() {
      // This is asked for again on each call, like cmsRetrofit(). AuthService, HomeService and
      // VerificationService all start from it.
      return NetworkingModule_ProvidesAuthRetrofitFactory.providesAuthRetrofit(networkingModule, context());
    }

    HomeRepository homeRepository() {
      // HomeService combines the context, the shared model, and both a CMS client and an auth
      // client, each built from its own Retrofit call.
      HomeService homeService = HomeService_Factory.newInstance(context(), mainAppModelProvider.get(),
          NetworkingModule_ProvideCmsClientFactory.provideCmsClient(networkingModule, cmsRetrofit()),
          NetworkingModule_ProvideAuthClientFactory.provideAuthClient(networkingModule, authRetrofit()));
      // Every homeRepository() call yields a new repository over a new HomeService.
      return HomeRepository_Factory.newInstance(homeService);
    }

    ApiService apiService() {
      // The API Retrofit is turned into the API client, then paired with the shared model.
      return ApiService_Factory.newInstance(NetworkingModule_ProvideApiClientFactory.provideApiClient(networkingModule,
          NetworkingModule_ProvidesAPIRetrofitFactory.providesAPIRetrofit(networkingModule, context())), mainAppModelProvider.get());
    }

    MainAppViewModel mainAppViewModel() {
      // The model is read once into a local. The factory, AuthService and TransactionsService then
      // receive it without repeated get() calls.
      MainAppModel model = mainAppModelProvider.get();
      // The arguments follow the factory's parameter order: context, model and preferences, then
      // six use cases, then the CMS, bet-slip, auth, API and transactions services. Each of the
      // six use cases gets its own homeRepository() call.
      return MainAppViewModel_Factory.newInstance(context(), model, sharedPreferences(),
          GetDetailByIdUseCase_Factory.newInstance(homeRepository()), LogoutPlayerUseCase_Factory.newInstance(homeRepository()),
          LightSearchUseCase_Factory.newInstance(homeRepository()), GetBuilderOptionsUseCase_Factory.newInstance(homeRepository()),
          GetPromosUseCase_Factory.newInstance(homeRepository()), GetPromoDetailUseCase_Factory.newInstance(homeRepository()),
          CmsService_Factory.newInstance(NetworkingModule_ProvideCmsClientFactory.provideCmsClient(networkingModule, cmsRetrofit())),
          betSlipService(),
          AuthService_Factory.newInstance(NetworkingModule_ProvideAuthClientFactory.provideAuthClient(networkingModule, authRetrofit()), model),
          apiService(),
          TransactionsService_Factory.newInstance(NetworkingModule_ProvideTransactionsClientFactory.provideTransactionsClient(networkingModule,
              NetworkingModule_ProvidesTransactionsRetrofitFactory.providesTransactionsRetrofit(networkingModule, context())), model));
    }

    BetSlipService betSlipService() {
      // The bet-slip Retrofit and client come from calling NetworkingModule's methods directly.
      // They are built again each time, with the shared model.
      return BetSlipService_Factory.newInstance(mainAppModelProvider.get(), networkingModule.provideBetSlipClient(networkingModule.providesBetSlipRetrofit(context())));
    }

    // The native screens' view models (sports, live, search); their repositories share HomeService.
    com.belsarix.sportsbook.sports.data.SportsRepository sportsRepository() {
      // The sports repository reuses the API of a freshly built HomeRepository rather than having
      // its own service.
      return com.belsarix.sportsbook.sports.data.SportsRepository_Factory.newInstance(homeRepository().getApi());
    }

    com.belsarix.sportsbook.sports.ui.SportsViewModel sportsViewModel() {
      // This combines the shared model, a CMS-data use case over a new SportsRepository, and a
      // detail use case over yet another HomeRepository.
      return com.belsarix.sportsbook.sports.ui.SportsViewModel_Factory.newInstance(mainAppModelProvider.get(),
          com.belsarix.sportsbook.sports.domain.GetSportsCMSDataUseCase_Factory.newInstance(sportsRepository()),
          GetDetailByIdUseCase_Factory.newInstance(homeRepository()));
    }

    com.belsarix.sportsbook.live.ui.LiveViewModel liveViewModel() {
      // LiveViewModel receives only two use cases: one over sportsRepository() and one over
      // homeRepository(). Each is built new here.
      return com.belsarix.sportsbook.live.ui.LiveViewModel_Factory.newInstance(
          com.belsarix.sportsbook.sports.domain.GetLiveSportsUseCase_Factory.newInstance(sportsRepository()),
          com.belsarix.sportsbook.home.domain.GetLiveFixturesUseCase_Factory.newInstance(homeRepository()));
    }

    com.belsarix.sportsbook.search.ui.SearchViewModel searchViewModel() {
      // Search skips HomeRepository. The chain runs from the CMS client through SearchService and
      // SearchRepository to the use case the view model holds.
      return com.belsarix.sportsbook.search.ui.SearchViewModel_Factory.newInstance(
          com.belsarix.sportsbook.search.domain.SearchTextUseCase_Factory.newInstance(
              com.belsarix.sportsbook.search.data.SearchRepository_Factory.newInstance(
                  com.belsarix.sportsbook.search.data.network.SearchService_Factory.newInstance(mainAppModelProvider.get(),
                      NetworkingModule_ProvideCmsClientFactory.provideCmsClient(networkingModule, cmsRetrofit())))));
    }

    // The account verifications: VerificationService over the auth Retrofit's VerificationClient.
    com.belsarix.sportsbook.home.ui.MyAccountViewModel myAccountViewModel() {
      // authRetrofit() is called twice here, once for the verification client and once for the
      // auth client behind AuthService.
      return com.belsarix.sportsbook.home.ui.MyAccountViewModel_Factory.newInstance(
          com.belsarix.sportsbook.services.VerificationService_Factory.newInstance(context(), mainAppModelProvider.get(),
              com.belsarix.sportsbook.di.modules.NetworkingModule_ProvideVerificationClientFactory.provideVerificationClient(networkingModule, authRetrofit())),
          AuthService_Factory.newInstance(NetworkingModule_ProvideAuthClientFactory.provideAuthClient(networkingModule, authRetrofit()), mainAppModelProvider.get()),
          context());
    }

    // Deposits and withdrawals: payments go through the transactions client; the CLABE through RetrofitHelper.
    com.belsarix.sportsbook.services.TransactionsClient transactionsClient() {
      // The transactions Retrofit becomes the transactions client. mainAppViewModel() builds the
      // same chain inline instead of calling this.
      return NetworkingModule_ProvideTransactionsClientFactory.provideTransactionsClient(networkingModule,
          NetworkingModule_ProvidesTransactionsRetrofitFactory.providesTransactionsRetrofit(networkingModule, context()));
    }

    TransactionsService transactionsService() {
      // This wraps a new transactions client with the shared model.
      return TransactionsService_Factory.newInstance(transactionsClient(), mainAppModelProvider.get());
    }

    com.belsarix.sportsbook.home.ui.DepositsViewModel depositsViewModel() {
      // transactionsClient() is reached twice, once through transactionsService() and once for
      // DepositService. The two services therefore hold separate clients.
      return com.belsarix.sportsbook.home.ui.DepositsViewModel_Factory.newInstance(
          com.belsarix.sportsbook.home.domain.TokenizeCardUseCase_Factory.newInstance(homeRepository()), transactionsService(),
          com.belsarix.sportsbook.services.DepositService_Factory.newInstance(context(), transactionsClient(), mainAppModelProvider.get()));
    }

    @Override
    public void injectSportsbookApp(SportsbookApp sportsbookApp) {
    }

    @Override
    public void injectNotificationReceiver(NotificationReceiver notificationReceiver) {
      // The receiver's ApiService field is filled with an instance built for this injection.
      NotificationReceiver_MembersInjector.injectApiService(notificationReceiver, apiService());
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
      // An empty set here switches off no fragment context fixes.
      return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each retained component builder gets this singleton as its parent.
      return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // The service builder needs nothing from the singleton.
      return new ServiceCBuilder();
    }
  }
}
