/*
 * Dagger module for the data layer. It builds three service interfaces with Retrofit.create from
 * the shared Retrofit and binds three repository interfaces to their data-source implementations.
 * All six bindings are @Singleton, so consumers share one instance of each.
 */
package com.dorlato.yolo.di.module;

import com.dorlato.yolo.data.datasource.PostDataSource;
import com.dorlato.yolo.data.datasource.ServiceDataSource;
import com.dorlato.yolo.data.datasource.UserDataSource;
import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.data.repository.ServiceRepository;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.data.service.PostService;
import com.dorlato.yolo.data.service.Service;
import com.dorlato.yolo.data.service.UserService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Retrofit services and the repositories, each backed by its data source.
 */
@Module
public class ServiceModule {

    @Provides
    @Singleton
    UserService provideUserService(Retrofit retrofit) {
        // Retrofit.create makes a proxy that turns UserService method calls into HTTP requests
        // through the configured client.
        return retrofit.create(UserService.class);
    }

    @Provides
    @Singleton
    PostService providePostService(Retrofit retrofit) {
        return retrofit.create(PostService.class);
    }

    @Provides
    @Singleton
    Service provideService(Retrofit retrofit) {
        return retrofit.create(Service.class);
    }

    @Provides
    @Singleton
    UserRepository provideDemoRepository(UserDataSource userDataSource) {
        return userDataSource;
    }

    @Provides
    @Singleton
    PostRepository providePostRepository(PostDataSource postDataSource) {
        return postDataSource;
    }

    @Provides
    @Singleton
    ServiceRepository provideServiceRepository(ServiceDataSource serviceDataSource) {
        return serviceDataSource;
    }
}
