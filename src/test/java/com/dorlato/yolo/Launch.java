package com.dorlato.yolo;

import android.app.Activity;
import android.app.Application;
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

    /**
     * A photo post of the signed-in user, made as the app makes it: the media file goes to the
     * stand-in's S3 through PostRepository.uploadImage, then PostRepository.createPost.
     */
    public static com.dorlato.yolo.data.entity.PostEntity post(String caption, String location) {
        com.dorlato.yolo.data.repository.PostRepository posts = Injector.INSTANCE.getApplicationComponent().providePostRepository();
        java.io.File media = new java.io.File(app().getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(media)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        com.dorlato.yolo.model.CreatePost post = new com.dorlato.yolo.model.CreatePost();
        post.setMedia_name(await(posts.uploadImage(media.getAbsolutePath())));
        post.setMedia_type("P");
        post.setWidth("600");
        post.setHeight("600");
        post.setCaption(caption);
        post.setLocation(location);
        post.setLatitude("16.4023");
        post.setLongitude("120.5960");
        ResponseBody<com.dorlato.yolo.data.entity.PostEntity> answer = await(posts.createPost(post));
        assertEquals(answer.message, 1, answer.responseCode);
        return answer.data;
    }

    /** The item view at position of a list, after a layout pass (the paused looper draws no frames). */
    public static View row(android.support.v7.widget.RecyclerView list, int position) {
        layOut(list);
        list.scrollToPosition(position);
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger dragged down (to > from) or up across a view, between fractions of its height. */
    public static void drag(View view, float from, float to) {
        layOut(view);
        long start = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() * from, end = view.getHeight() * to;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + step * 10,
                    android.view.MotionEvent.ACTION_MOVE, x, y + (end - y) * step / 10, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + 110, android.view.MotionEvent.ACTION_UP, x, end, 0));
    }

    /** Measures and lays out the screen that holds the view, at a phone's size. */
    private static void layOut(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
