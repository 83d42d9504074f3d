/*
 * Builds the HTTP stack for Dagger: three named interceptors, an OkHttpClient that chains them,
 * and a Retrofit on that client using custom Gson adapters and RxJava2 call adapters. Outgoing
 * requests pass the header interceptor first, then the logging one, then the AES one, and
 * responses return through them in reverse order. The header interceptor reads the shared Session
 * on every request, so a login or logout applies to the next call without rebuilding the client.
 */
package com.dorlato.yolo.di.module;

import android.text.TextUtils;

import com.dorlato.yolo.core.AESCryptoInterceptor;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.URLFactory;
import com.dorlato.yolo.data.adapter.BooleanAdapter;
import com.dorlato.yolo.data.adapter.DateAdapter;
import com.dorlato.yolo.data.adapter.DoubleAdapter;
import com.dorlato.yolo.data.adapter.IntegerAdapter;
import com.dorlato.yolo.utils.DebugLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.util.Date;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * HTTP stack: header, logging and AES interceptors (in that order), the client and Retrofit.
 */
@Module
public class NetModule {

    /**
     * Adds "api-key" to every call and "token" once the user has a session.
     */
    @Provides
    @Singleton
    @Named("header")
    Interceptor provideHeaderInterceptor(Session session) {
        return chain -> {
            Request.Builder builder = chain.request().newBuilder()
                    .header("api-key", session.getApiKey());
            String token = session.getUserSession();
            // When there is no user session (the token is null or empty), the token header is left
            // off entirely.
            if (!TextUtils.isEmpty(token)) {
                builder.header("token", token);
            }
            return chain.proceed(builder.build());
        };
    }

    @Provides
    @Singleton
    @Named("network")
    Interceptor provideNetworkInterceptor() {
        return chain -> {
            Request request = chain.request();
            // Logs the method and URL before passing the request on, and the status code after the
            // response returns. The body is not read here.
            DebugLog.e(request.method() + " " + request.url());
            Response response = chain.proceed(request);
            DebugLog.e(response.code() + " " + request.url());
            return response;
        };
    }

    @Provides
    @Singleton
    @Named("aes")
    Interceptor provideAesCryptoInterceptor(AESCryptoInterceptor aesCryptoInterceptor) {
        return aesCryptoInterceptor;
    }

    @Provides
    @Singleton
    OkHttpClient provideClient(@Named("header") Interceptor headerInterceptor,
                               @Named("network") Interceptor networkInterceptor,
                               @Named("aes") Interceptor aesInterceptor) {
        // Application interceptors run in the order they are added. As a result the AES
        // interceptor receives the request with its headers already set, and it runs last before
        // the network.
        return new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .addInterceptor(networkInterceptor)
                .addInterceptor(aesInterceptor)
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient client) {
        // Each adapter is registered for both the boxed and the primitive type, because Gson looks
        // these up separately. Date fields go through DateAdapter.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Boolean.class, new BooleanAdapter())
                .registerTypeAdapter(boolean.class, new BooleanAdapter())
                .registerTypeAdapter(Integer.class, new IntegerAdapter())
                .registerTypeAdapter(int.class, new IntegerAdapter())
                .registerTypeAdapter(Double.class, new DoubleAdapter())
                .registerTypeAdapter(double.class, new DoubleAdapter())
                .registerTypeAdapter(Date.class, new DateAdapter())
                .create();
        return new Retrofit.Builder()
                .baseUrl(URLFactory.provideHttpUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
