/*
 * Builds CmsService objects from a single CmsClient provider. Creating the factory does not touch
 * the client. Each get() calls the provider once and passes the client to newInstance, which calls
 * the CmsService constructor.
 */
package com.belsarix.sportsbook.services;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CmsService_Factory implements Factory<CmsService> {
  private final Provider<CmsClient> cmsClientProvider;

  public CmsService_Factory(Provider<CmsClient> cmsClientProvider) {
    this.cmsClientProvider = cmsClientProvider;
  }

  @Override
  public CmsService get() {
    return newInstance(cmsClientProvider.get());
  }

  public static CmsService_Factory create(Provider<CmsClient> cmsClientProvider) {
    return new CmsService_Factory(cmsClientProvider);
  }

  public static CmsService newInstance(CmsClient cmsClient) {
    return new CmsService(cmsClient);
  }
}
