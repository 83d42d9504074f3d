/*
 * Creates the header Interceptor from a Session. get() takes the Session from its provider and
 * passes it to NetModule.provideHeaderInterceptor. The result is returned as a plain okhttp3
 * Interceptor, the type the client factory expects for its first argument.
 */
package com.dorlato.yolo.di.module;

import com.dorlato.yolo.core.Session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetModule_ProvideHeaderInterceptorFactory implements Factory<Interceptor> {
  private final NetModule module;

  private final Provider<Session> sessionProvider;

  public NetModule_ProvideHeaderInterceptorFactory(
      NetModule module, Provider<Session> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Interceptor get() {
    // The Session is requested on every get(), so which session the interceptor receives depends
    // on how that provider is scoped.
    return Preconditions.checkNotNull(
        module.provideHeaderInterceptor(sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(
      NetModule module, Provider<Session> sessionProvider) {
    return new NetModule_ProvideHeaderInterceptorFactory(module, sessionProvider);
  }

  public static Interceptor proxyProvideHeaderInterceptor(
      NetModule instance, Session session) {
    return instance.provideHeaderInterceptor(session);
  }
}
