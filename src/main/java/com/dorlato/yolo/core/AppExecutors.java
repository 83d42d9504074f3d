package com.dorlato.yolo.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The executors every data source and fragment schedules on: one pool for network calls and the
 * main thread for results.
 */
@Singleton
public class AppExecutors {
    private final Executor networkIO;
    private final Executor mainThread;

    @Inject
    public AppExecutors() {
        this.networkIO = Executors.newFixedThreadPool(3);
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        this.mainThread = mainThreadHandler::post;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }
}
