/*
 * Sets NotificationReceiver's apiService field from a provider, fetching a value from it on each
 * injectMembers call.
 */
package com.belsarix.sportsbook.di.modules;

import com.belsarix.sportsbook.services.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationReceiver_MembersInjector implements MembersInjector {
  private final Provider apiServiceProvider;

  public NotificationReceiver_MembersInjector(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector create(Provider apiServiceProvider) {
    return new NotificationReceiver_MembersInjector(apiServiceProvider);
  }

  /**
   * This Object overload satisfies the raw MembersInjector interface and casts, so any argument
   * other than a NotificationReceiver throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((NotificationReceiver) instance);
  }

  public void injectMembers(NotificationReceiver instance) {
    injectApiService(instance, (ApiService) apiServiceProvider.get());
  }

  /**
   * Static so a component can assign the field directly with an ApiService it has already
   * resolved.
   */
  public static void injectApiService(NotificationReceiver instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
