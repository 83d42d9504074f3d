/*
 * Builds the OkHttpClient by asking NetModule.provideClient to combine three Interceptor values,
 * header, network and AES, each pulled from its own provider. All three share the type
 * Interceptor, so only the position of each provider passed to create() decides which interceptor
 * fills which parameter. Swapping two providers would swap the interceptors without any type
 * error. The client-building logic is in NetModule; this class only gathers the inputs and
 * null-checks the result.
 */
package com.dorlato.yolo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetModule_ProvideClientFactory implements Factory<OkHttpClient> {
    private final NetModule module;
    /**
     * Each provider feeds one positional parameter of provideClient, and nothing in its type marks
     * which role it fills.
     */
    private final Provider<Interceptor> headerInterceptorProvider;
    private final Provider<Interceptor> networkInterceptorProvider;
    private final Provider<Interceptor> aesInterceptorProvider;

    public NetModule_ProvideClientFactory(
            NetModule module,
            Provider<Interceptor> headerInterceptorProvider,
            Provider<Interceptor> networkInterceptorProvider,
            Provider<Interceptor> aesInterceptorProvider) {
        this.module = module;
        this.headerInterceptorProvider = headerInterceptorProvider;
        this.networkInterceptorProvider = networkInterceptorProvider;
        this.aesInterceptorProvider = aesInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // Java evaluates the arguments left to right, so the header provider is asked first, and a
        // failure in any provider stops the build before later ones are asked.
        return Preconditions.checkNotNull(
                module.provideClient(
                        headerInterceptorProvider.get(),
                        networkInterceptorProvider.get(),
                        aesInterceptorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(
            NetModule module,
            Provider<Interceptor> headerInterceptorProvider,
            Provider<Interceptor> networkInterceptorProvider,
            Provider<Interceptor> aesInterceptorProvider) {
        return new NetModule_ProvideClientFactory(
                module, headerInterceptorProvider, networkInterceptorProvider, aesInterceptorProvider);
    }

    /**
     * Passes the interceptors straight through in the same order as get(), without the null check.
     */
    public static OkHttpClient proxyProvideClient(
            NetModule instance,
            Interceptor headerInterceptor,
            Interceptor networkInterceptor,
            Interceptor aesInterceptor) {
        return instance.provideClient(headerInterceptor, networkInterceptor, aesInterceptor);
    }
}
