/*
 * Supplies the network Interceptor from NetModule.provideNetworkInterceptor(). That method needs
 * no inputs, so this factory holds only the module.
 */
package com.dorlato.yolo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetModule_ProvideNetworkInterceptorFactory implements Factory<Interceptor> {
  private final NetModule module;

  public NetModule_ProvideNetworkInterceptorFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // Rejects a null interceptor before it can reach the client factory.
    return Preconditions.checkNotNull(
        module.provideNetworkInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(NetModule module) {
    return new NetModule_ProvideNetworkInterceptorFactory(module);
  }

  public static Interceptor proxyProvideNetworkInterceptor(NetModule instance) {
    return instance.provideNetworkInterceptor();
  }
}
