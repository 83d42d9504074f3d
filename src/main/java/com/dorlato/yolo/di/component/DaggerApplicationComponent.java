/*
 * Concrete ApplicationComponent: the Builder collects the Application and API key and supplies
 * default module instances, the constructor calls initialize to wire one Provider per binding, and
 * each accessor returns that provider's object. Apart from the two instance providers and the
 * cache directory, every binding is wrapped in DoubleCheck, so each object is built on first
 * request and then reused for the component's lifetime. Data flows from Application to context,
 * preferences and session, session into the header interceptor, three interceptors into the OkHttp
 * client, the client into Retrofit, Retrofit into the services, and services into data sources and
 * repositories.
 */
package com.dorlato.yolo.di.component;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.dorlato.yolo.core.AES;
import com.dorlato.yolo.core.AESCryptoInterceptor;
import com.dorlato.yolo.core.AESCryptoInterceptor_Factory;
import com.dorlato.yolo.core.AES_Factory;
import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.AppExecutors_Factory;
import com.dorlato.yolo.core.AppPreferences;
import com.dorlato.yolo.core.AppPreferences_Factory;
import com.dorlato.yolo.core.AppSession;
import com.dorlato.yolo.core.AppSession_Factory;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.datasource.PostDataSource;
import com.dorlato.yolo.data.datasource.PostDataSource_Factory;
import com.dorlato.yolo.data.datasource.ServiceDataSource;
import com.dorlato.yolo.data.datasource.ServiceDataSource_Factory;
import com.dorlato.yolo.data.datasource.UserDataSource;
import com.dorlato.yolo.data.datasource.UserDataSource_Factory;
import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.data.repository.ServiceRepository;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.data.service.PostService;
import com.dorlato.yolo.data.service.Service;
import com.dorlato.yolo.data.service.UserService;
import com.dorlato.yolo.di.module.ApplicationModule;
import com.dorlato.yolo.di.module.ApplicationModule_ProvideAESKeyFactory;
import com.dorlato.yolo.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.dorlato.yolo.di.module.ApplicationModule_ProvideCacheDirFactory;
import com.dorlato.yolo.di.module.ApplicationModule_ProvideCurrentLocaleFactory;
import com.dorlato.yolo.di.module.ApplicationModule_ProvideResourcesFactory;
import com.dorlato.yolo.di.module.ApplicationModule_ProvideSessionFactory;
import com.dorlato.yolo.di.module.NetModule;
import com.dorlato.yolo.di.module.NetModule_ProvideAesCryptoInterceptorFactory;
import com.dorlato.yolo.di.module.NetModule_ProvideClientFactory;
import com.dorlato.yolo.di.module.NetModule_ProvideHeaderInterceptorFactory;
import com.dorlato.yolo.di.module.NetModule_ProvideNetworkInterceptorFactory;
import com.dorlato.yolo.di.module.NetModule_ProvideRetrofitFactory;
import com.dorlato.yolo.di.module.ServiceModule;
import com.dorlato.yolo.di.module.ServiceModule_ProvideDemoRepositoryFactory;
import com.dorlato.yolo.di.module.ServiceModule_ProvidePostRepositoryFactory;
import com.dorlato.yolo.di.module.ServiceModule_ProvidePostServiceFactory;
import com.dorlato.yolo.di.module.ServiceModule_ProvideServiceFactory;
import com.dorlato.yolo.di.module.ServiceModule_ProvideServiceRepositoryFactory;
import com.dorlato.yolo.di.module.ServiceModule_ProvideUserServiceFactory;
import com.dorlato.yolo.service.ChatService;
import com.dorlato.yolo.service.ChatService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.Locale;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Kept with application only for provideCacheDir, which calls the module directly instead of
   * through a provider.
   */
  private ApplicationModule applicationModule;

  private Application application;

  private Provider<Application> applicationProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<Locale> provideCurrentLocaleProvider;

  private Provider<String> apiKeyProvider;

  private Provider<AppSession> appSessionProvider;

  private Provider<Session> provideSessionProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<Interceptor> provideHeaderInterceptorProvider;

  private Provider<Interceptor> provideNetworkInterceptorProvider;

  private Provider<String> provideAESKeyProvider;

  private Provider<AES> aESProvider;

  private Provider<AESCryptoInterceptor> aESCryptoInterceptorProvider;

  private Provider<Interceptor> provideAesCryptoInterceptorProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<UserService> provideUserServiceProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private Provider<UserRepository> provideDemoRepositoryProvider;

  private Provider<PostService> providePostServiceProvider;

  private Provider<PostDataSource> postDataSourceProvider;

  private Provider<PostRepository> providePostRepositoryProvider;

  private Provider<Service> provideServiceProvider;

  private Provider<ServiceDataSource> serviceDataSourceProvider;

  private Provider<ServiceRepository> provideServiceRepositoryProvider;

  /**
   * Only Builder.build reaches this, after it has checked that both required instances are set.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new Builder, and each build() a separate graph with its own cached
   * objects.
   */
  public static ApplicationComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the current value of the provider fields passed to it,
   * not the fields themselves, so a provider must be assigned before any line that passes it;
   * passing a field that is still null would leave that factory holding null and failing on its
   * first get().
   */
  private void initialize(final Builder builder) {

    // InstanceFactory returns the given Application on every get(), so it needs no DoubleCheck.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck memoizes the first get() result with thread-safe double-checked locking, giving
    // the once-per-component behavior that @Singleton asks for.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule,
            applicationProvider));
    this.appPreferencesProvider =
        DoubleCheck.provider(AppPreferences_Factory.create(provideApplicationContextProvider));
    // Stored for provideCacheDir, the one binding rebuilt on each call.
    this.applicationModule = builder.applicationModule;
    this.application = builder.application;
    this.provideResourcesProvider =
        DoubleCheck.provider(ApplicationModule_ProvideResourcesFactory.create(builder.applicationModule,
            applicationProvider));
    // Depends on provideResourcesProvider, which is why resources are wired first.
    this.provideCurrentLocaleProvider =
        DoubleCheck.provider(ApplicationModule_ProvideCurrentLocaleFactory.create(builder.applicationModule,
            provideResourcesProvider));
    this.apiKeyProvider = InstanceFactory.create(builder.apiKey);
    // AppSession needs preferences, context and the API key, so all three providers come before
    // it.
    this.appSessionProvider = DoubleCheck.provider(AppSession_Factory.create(appPreferencesProvider,
        provideApplicationContextProvider, apiKeyProvider));
    // Session callers receive whatever ApplicationModule returns from the single cached
    // AppSession, and that result is itself cached.
    this.provideSessionProvider = DoubleCheck.provider(ApplicationModule_ProvideSessionFactory.create(
        builder.applicationModule, appSessionProvider));
    // Takes no dependencies, so its position among these lines is free.
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    // First of the three interceptors for the client; it depends on Session.
    this.provideHeaderInterceptorProvider =
        DoubleCheck.provider(NetModule_ProvideHeaderInterceptorFactory.create(builder.netModule,
            provideSessionProvider));
    this.provideNetworkInterceptorProvider =
        DoubleCheck.provider(NetModule_ProvideNetworkInterceptorFactory.create(builder.netModule));
    // Key, cipher and interceptor form a chain: the key feeds AES, AES feeds AESCryptoInterceptor,
    // and NetModule turns that into a plain Interceptor.
    this.provideAESKeyProvider = DoubleCheck.provider(ApplicationModule_ProvideAESKeyFactory.create(builder.applicationModule));
    this.aESProvider = DoubleCheck.provider(AES_Factory.create(provideAESKeyProvider));
    this.aESCryptoInterceptorProvider = DoubleCheck.provider(AESCryptoInterceptor_Factory.create(aESProvider));
    this.provideAesCryptoInterceptorProvider =
        DoubleCheck.provider(NetModule_ProvideAesCryptoInterceptorFactory.create(builder.netModule,
            aESCryptoInterceptorProvider));
    // All three interceptor arguments share the type Provider<Interceptor>, so a swapped order
    // would still compile; they must stay in the order the factory expects.
    this.provideClientProvider =
        DoubleCheck.provider(NetModule_ProvideClientFactory.create(builder.netModule, provideHeaderInterceptorProvider,
            provideNetworkInterceptorProvider, provideAesCryptoInterceptorProvider));
    // One cached Retrofit is shared by the user, post and service APIs created below.
    this.provideRetrofitProvider =
        DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(builder.netModule,  provideClientProvider));
    this.provideUserServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideUserServiceFactory.create(builder.serviceModule,  provideRetrofitProvider));
    // All three data sources share the same AppExecutors and Session instances, each with its own
    // service.
    this.userDataSourceProvider = DoubleCheck.provider(UserDataSource_Factory.create(appExecutorsProvider,
        provideUserServiceProvider, provideSessionProvider));
    // Bound to UserRepository, the type returned by provideDemoRepository.
    this.provideDemoRepositoryProvider =
        DoubleCheck.provider(ServiceModule_ProvideDemoRepositoryFactory.create(builder.serviceModule, userDataSourceProvider));
    this.providePostServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvidePostServiceFactory.create(builder.serviceModule,  provideRetrofitProvider));
    this.postDataSourceProvider = DoubleCheck.provider(PostDataSource_Factory.create(appExecutorsProvider,
        providePostServiceProvider, provideSessionProvider));
    this.providePostRepositoryProvider =
        DoubleCheck.provider(ServiceModule_ProvidePostRepositoryFactory.create(builder.serviceModule, postDataSourceProvider));
    this.provideServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideServiceFactory.create(builder.serviceModule,  provideRetrofitProvider));
    this.serviceDataSourceProvider = DoubleCheck.provider(ServiceDataSource_Factory.create(appExecutorsProvider,
        provideServiceProvider, provideSessionProvider));
    this.provideServiceRepositoryProvider =
        DoubleCheck.provider(ServiceModule_ProvideServiceRepositoryFactory.create(builder.serviceModule, serviceDataSourceProvider));
  }

  /**
   * Each accessor below except provideCacheDir returns its provider's cached object, so repeated
   * calls yield the same instance.
   */
  @Override
  public Context context() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public AppPreferences appPreferences() {
    return appPreferencesProvider.get();
  }

  /**
   * Calls the module on every request with no caching; checkNotNull turns a null result into a
   * NullPointerException carrying the given message.
   */
  @Override
  public File provideCacheDir() {
    return Preconditions.checkNotNull(ApplicationModule_ProvideCacheDirFactory.proxyProvideCacheDir(applicationModule,
        application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Resources provideResources() {
    return provideResourcesProvider.get();
  }

  @Override
  public Locale provideCurrentLocale() {
    return provideCurrentLocaleProvider.get();
  }

  @Override
  public Session session() {
    return provideSessionProvider.get();
  }

  @Override
  public AppExecutors appExecutors() {
    return appExecutorsProvider.get();
  }

  @Override
  public UserRepository provideDemoRepository() {
    return provideDemoRepositoryProvider.get();
  }

  @Override
  public PostRepository providePostRepository() {
    return providePostRepositoryProvider.get();
  }

  @Override
  public ServiceRepository provideServiceRepository() {
    return provideServiceRepositoryProvider.get();
  }

  //==================================================================================================================
  // Services injection
  //==================================================================================================================

  @Override
  public void inject(ChatService chatService) {
    // Sets only the AppPreferences member of the passed service, using the cached preferences
    // instance.
    injectChatService(chatService);
  }

  /**
   * Returns the same instance for chaining; inject ignores it.
   */
  private ChatService injectChatService(ChatService instance) {
    ChatService_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    return instance;
  }

  //==================================================================================================================
  // Application Component Builder
  //==================================================================================================================

  private static final class Builder implements ApplicationComponentBuilder {
    /**
     * No builder method sets the three module fields, so build() always fills them with new
     * default modules.
     */
    private ApplicationModule applicationModule;

    private Application application;

    private NetModule netModule;

    private String apiKey;

    private ServiceModule serviceModule;

    @Override
    public Builder application(Application application) {
      // checkNotNull throws a NullPointerException here, so a null Application fails at this call
      // rather than at build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder apiKey(String apiKey) {
      // Same early null check for the API key.
      this.apiKey = Preconditions.checkNotNull(apiKey);
      return this;
    }

    /**
     * Checks apiKey before application, so with neither set the error names the String type, e.g.
     * "java.lang.String must be set".
     */
    @Override
    public ApplicationComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (apiKey == null) {
        throw new IllegalStateException(String.class.getCanonicalName() + " must be set");
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Wiring finishes in the constructor, so the returned component is ready for any accessor.
      return new DaggerApplicationComponent(this);
    }

  }
}
