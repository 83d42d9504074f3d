package com.dorlato.yolo.application;

import android.app.Application;
import android.content.Context;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.internal.StaticCredentialsProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.danikula.videocache.HttpProxyCacheServer;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.utils.Util;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import im.ene.toro.exoplayer.Config;

/**
 * The application: builds the Dagger graph and sets up Firebase, AWS and the Facebook SDK. Holds
 * the event bus, the application context, the video cache proxy and the ExoPlayer config that the
 * screens share.
 */
public class Yolo extends Application {

    /**
     * Sent as the api-key header of every REST call.
     */
    public static final String API_KEY = "yolo-android-api-key";

    private static final String FACEBOOK_APP_ID = "000000000000000";

    private static Context context;
    private static Bus bus;
    private static Config exoConfig;

    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Posts come from Rx worker threads as well as the main thread.
        bus = new Bus(ThreadEnforcer.ANY);

        // The default app that FirebaseInstanceId (device tokens) needs. The app is kept per process.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setGcmSenderId("000000000000")
                    .setProjectId("yolo-app")
                    .build());
        }

        // Reads res/raw/awsconfiguration.json; Util and BaseDataSource take its credentials provider.
        AWSMobileClient.getInstance().initialize(this).execute();
        if (System.getProperty(Util.S3_ENDPOINT) != null) {
            // A local S3 endpoint takes unsigned requests, so no Cognito identity is fetched.
            AWSMobileClient.getInstance().setCredentialsProvider(new StaticCredentialsProvider(new AnonymousAWSCredentials()));
        }

        // AccessToken (Facebook sharing of a new post) needs the initialised SDK. App events are
        // not sent.
        FacebookSdk.setApplicationId(FACEBOOK_APP_ID);
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        FacebookSdk.sdkInitialize(this);

        Injector.INSTANCE.initAppComponent(this, API_KEY);
    }

    public static Bus getBus() {
        return bus;
    }

    public static Context getContext() {
        return context;
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        Yolo app = (Yolo) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }

    public static Config getExoConfig() {
        if (exoConfig == null) {
            exoConfig = new Config.Builder().build();
        }
        return exoConfig;
    }
}
