/*
 * Supplies the Session interface by passing an AppSession from its provider to
 * ApplicationModule.provideSession. Consumers can then depend on Session without naming
 * AppSession. The header-interceptor factory takes a Provider<Session>, the type this class
 * produces.
 */
package com.dorlato.yolo.di.module;

import com.dorlato.yolo.core.AppSession;
import com.dorlato.yolo.core.Session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSessionFactory implements Factory<Session> {
  private final ApplicationModule module;

  private final Provider<AppSession> appSessionProvider;

  public ApplicationModule_ProvideSessionFactory(
      ApplicationModule module, Provider<AppSession> appSessionProvider) {
    this.module = module;
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public Session get() {
    // The AppSession is fetched before the module runs, and a null Session from the module fails
    // here.
    return Preconditions.checkNotNull(
        module.provideSession(appSessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Session> create(
      ApplicationModule module, Provider<AppSession> appSessionProvider) {
    return new ApplicationModule_ProvideSessionFactory(module, appSessionProvider);
  }

  public static Session proxyProvideSession(ApplicationModule instance, AppSession appSession) {
    return instance.provideSession(appSession);
  }
}
