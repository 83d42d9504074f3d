package com.dorlato.yolo;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.di.module.ApplicationModule;
import com.dorlato.yolo.di.module.ApplicationModule_ProvideAESKeyFactory;
import com.dorlato.yolo.model.User;

import io.reactivex.Single;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in backend once, points the app at it through its settings, and drives the app
 * the way a person would: from the launcher intent, through the screens it opens.
 */
public final class Launch {

    private static StandInServer server;

    private Launch() {
    }

    /** The backend; the settings are set before the app first builds its URLs. */
    public static synchronized StandInServer server() {
        if (server == null) {
            server = StandInServer.start(0, ApplicationModule_ProvideAESKeyFactory.proxyProvideAESKey(new ApplicationModule()));
            System.setProperty("yolo.api.host", "127.0.0.1");
            System.setProperty("yolo.api.port", String.valueOf(server.port()));
            System.setProperty("yolo.s3.endpoint", server.baseUrl());
        }
        return server;
    }

    /** Signs a new user up through the app's own repository; the session then holds it. */
    public static UserEntity signUp(String name) {
        String unique = name + System.nanoTime();
        User user = new User.UserBuilder().setUser_name(unique).setEmail(unique + "@example.com")
                .setPassword("secret1").setCountry_code("+63").setPhone_number("9171234567")
                .setGender("M").setLogin_type("S").build();
        ResponseBody<UserEntity> answer = await(Injector.INSTANCE.getApplicationComponent().provideDemoRepository()
                .signUpUser(user));
        assertEquals(answer.message, 1, answer.responseCode);
        return answer.data;
    }

    /** The answer of a repository call, which arrives on the main looper. */
    public static <T> T await(Single<T> call) {
        AtomicReference<Object> answer = new AtomicReference<>();
        call.subscribe(answer::set, answer::set);
        waitFor("an answer", () -> answer.get() != null);
        if (answer.get() instanceof Throwable) {
            throw new AssertionError((Throwable) answer.get());
        }
        @SuppressWarnings("unchecked") T result = (T) answer.get();
        return result;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher intent of the manifest, as the home screen sends it, then the 3 s start-up. */
    public static Activity startApp() {
        server();
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Robolectric.buildActivity(startUpClass(launcher), launcher).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return next();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> startUpClass(Intent launcher) {
        try {
            return (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Builds and shows the activity that the app started last. */
    public static Activity next() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertTrue("no activity was started", intent != null);
        return Robolectric.buildActivity(startUpClass(intent), intent).setup().get();
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The fragment shown in the activity's placeholder. */
    public static Fragment current(FragmentActivity activity, int placeholder) {
        return activity.getSupportFragmentManager().findFragmentById(placeholder);
    }

    /** The visible texts of a screen, in layout order. */
    public static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString().trim();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (shown != null && shown.length() > 0) {
                text.append(shown).append('\n');
            } else if (hint != null && hint.length() > 0) {
                text.append('[').append(hint).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Logs a signed-up user in through the app's own repository; the session then holds it instead. */
    public static UserEntity logIn(UserEntity user) {
        User login = new User.UserBuilder().setEmail(user.getEmail()).setPassword("secret1").setLogin_type("S").build();
        ResponseBody<UserEntity> answer = await(Injector.INSTANCE.getApplicationComponent().provideDemoRepository()
                .loginuser(login));
        assertEquals(answer.message, 1, answer.responseCode);
        return answer.data;
    }

    /** Builds and shows the activity an intent names, as a tapped notification opens it. */
    public static Activity open(Intent intent) {
        return Robolectric.buildActivity(startUpClass(intent), intent).setup().get();
    }

    /** Runs each of the app's services started since the last call: a new instance, created, then started. */
    public static List<Service> runServices() {
        List<Service> services = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app()).getNextStartedService()) != null; ) {
            if (intent.getComponent() == null) {
                continue;
            }
            services.add(Robolectric.buildService(serviceClass(intent), intent).create().startCommand(0, 1).get());
        }
        return services;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(Intent intent) {
        try {
            return (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
