/*
 * Root application-scoped graph assembled from ApplicationModule, NetModule and ServiceModule. Its
 * provision methods are the only bindings that dependent components such as ActivityComponent can
 * see, so anything a lower graph needs must be exposed here. The builder requires an Application
 * and an API key before build().
 */
package com.dorlato.yolo.di.component;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.AppPreferences;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.data.repository.ServiceRepository;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.di.module.ApplicationModule;
import com.dorlato.yolo.di.module.NetModule;
import com.dorlato.yolo.di.module.ServiceModule;
import com.dorlato.yolo.service.ChatService;

import dagger.BindsInstance;
import dagger.Component;

import java.io.File;
import java.util.Locale;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Component(modules = {
    ApplicationModule.class,
    NetModule.class,
    ServiceModule.class
}) public interface ApplicationComponent {
  //exposed to sub-graphs.
  Context context();

  AppPreferences appPreferences();

  // Qualified with @Named("cache"), so consumers must request the File with that same qualifier.
  @Named("cache") File provideCacheDir();

  Resources provideResources();

  Locale provideCurrentLocale();

  Session session();

  AppExecutors appExecutors();

  //Repository
  UserRepository provideDemoRepository();

  PostRepository providePostRepository();

  ServiceRepository provideServiceRepository();

  //==================================================================================================================
  // Services injection
  //==================================================================================================================

  void inject(ChatService chatService);

  //==================================================================================================================
  // Application Component Builder
  //==================================================================================================================

  @Component.Builder interface ApplicationComponentBuilder {

    @BindsInstance ApplicationComponentBuilder application(Application application);

    @BindsInstance ApplicationComponentBuilder apiKey(@Named("api-key") String apiKey);

    /**
     * Fails if either bound instance was not supplied.
     */
    ApplicationComponent build();
  }
}
