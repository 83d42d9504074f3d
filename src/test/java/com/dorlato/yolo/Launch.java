package com.dorlato.yolo;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.di.module.ApplicationModule;
import com.dorlato.yolo.di.module.ApplicationModule_ProvideAESKeyFactory;
import com.dorlato.yolo.model.CreatePost;
import com.dorlato.yolo.model.TagUser;
import com.dorlato.yolo.model.User;
import com.dorlato.yolo.model.UserStatus;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.Single;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Collections;
import java.util.Map;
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
        }
        // A test class with its own shadows runs in another sandbox with its own server: the settings
        // follow the sandbox whose test class starts.
        System.setProperty("yolo.api.host", "127.0.0.1");
        System.setProperty("yolo.api.port", String.valueOf(server.port()));
        System.setProperty("yolo.s3.endpoint", server.baseUrl());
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
        // A person's first tap always lands: a tap that the last test ended on leaves ButterKnife's
        // shared click gate closed until its posted reopening runs, which a new test never runs.
        try {
            java.lang.reflect.Field gate = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            gate.setAccessible(true);
            gate.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Robolectric.buildActivity(Launch.<Activity>componentClass(launcher), launcher).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return next();
    }

    /** The class of the app component (activity or service) that an intent names. */
    @SuppressWarnings("unchecked")
    private static <T> Class<? extends T> componentClass(Intent intent) {
        try {
            return (Class<? extends T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Builds and shows the activity that the app started last. */
    public static Activity next() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertTrue("no activity was started", intent != null);
        return Robolectric.buildActivity(Launch.<Activity>componentClass(intent), intent).setup().get();
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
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

    /** A post by the session's user through the app's repository, its media first uploaded to the stand-in's S3. */
    public static PostEntity createPost(String caption, String mediaType) {
        return createPost(caption, mediaType, "");
    }

    /** A photo post of the session's user at a place. */
    public static PostEntity post(String caption, String location) {
        return createPost(caption, "P", location);
    }

    /** A photo post of the session's user tagging the given users. */
    public static PostEntity post(String caption, UserEntity... tagged) {
        return createPost(caption, "P", "", tagged);
    }

    private static PostEntity createPost(String caption, String mediaType, String location, UserEntity... tagged) {
        PostRepository posts = Injector.INSTANCE.getApplicationComponent().providePostRepository();
        CreatePost post = new CreatePost();
        post.setMedia_name(await(posts.uploadImage(mediaFile("V".equals(mediaType) ? ".mp4" : ".jpg"))));
        post.setMedia_thumb("V".equals(mediaType) ? await(posts.uploadThumbImage(mediaFile(".jpg"))) : "");
        post.setMedia_type(mediaType);
        post.setCaption(caption);
        post.setLocation(location);
        if (!location.isEmpty()) {
            post.setLatitude("16.4023");
            post.setLongitude("120.5960");
        }
        post.setWidth("1080");
        post.setHeight("1080");
        List<TagUser> tags = new ArrayList<>();
        for (UserEntity user : tagged) {
            tags.add(new TagUser(user.getUserId(), "10", "10", user.getUserName()));
        }
        post.setTag_people(tags);
        ResponseBody<PostEntity> answer = await(posts.createPost(post));
        assertEquals(answer.message, 1, answer.responseCode);
        return answer.data;
    }

    private static String mediaFile(String extension) {
        File file = new File(app().getCacheDir(), "media" + System.nanoTime() + extension);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file.getPath();
    }

    /** The session's user follows (or, with another status, unfollows or blocks) that user. */
    public static void relate(String userId, UserStatus.Status status) {
        ResponseBody<UserEntity> answer = await(Injector.INSTANCE.getApplicationComponent().provideDemoRepository()
                .updateUserStatus(new UserStatus(userId, status)));
        assertEquals(answer.message, 1, answer.responseCode);
    }

    /** A finger drawn down (toY > fromY) or up over the middle of the view, then lifted. */
    public static void drag(View view, float fromY, float toY) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x,
                    fromY + (toY - fromY) * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /** Lets posted work and a few frames (layout, animations) run. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Logs a user made by signUp in again through the app's repository; the session then holds it. */
    public static UserEntity logIn(UserEntity user) {
        ResponseBody<UserEntity> answer = await(Injector.INSTANCE.getApplicationComponent().provideDemoRepository()
                .loginuser(new User.UserBuilder().setEmail(user.getEmail()).setPassword("secret1").setLogin_type("S").build()));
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
    public static void dragAcross(View view, float from, float to) {
        layOut(view);
        drag(view, view.getHeight() * from, view.getHeight() * to);
    }

    /** Measures and lays out the screen that holds the view, at a phone's size. */
    private static void layOut(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Hands the result of an activity started for a result back to the activity that started it. */
    public static void returnResult(Activity caller, Activity started) {
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the toolbar's action item with this title, as a person taps its icon. */
    public static void menu(Activity activity, String title) {
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue("no menu item " + title, !found.isEmpty());
        tap(found.get(0));
    }

    /** A click, then what it posts at once: ButterKnife's listeners take the next click only after that. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a shown view (not a text field) with this text, then taps it or its clickable parent. */
    public static void click(View root, String text) {
        View[] shown = new View[1];
        waitFor(text, () -> (shown[0] = shown(root, text)) != null);
        View view = shown[0];
        while (!view.isClickable() && view.getParent() instanceof View)
            view = (View) view.getParent();
        tap(view);
    }

    /** The shown view (not a text field) whose text is this text, or null. */
    public static View shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && !(view instanceof EditText) && text.contentEquals(((TextView) view).getText()))
                return view;
        }
        return null;
    }


    /** Lets the page's WebViewClient see a redirect to this address, as the web page would send it. */
    public static boolean redirect(WebView view, String url) {
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }


    /** Waits until the dialog shown last shows this text; its window. */
    public static View dialog(String text) {
        waitFor("a dialog showing " + text, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && screenText(dialog.getWindow().getDecorView()).contains(text);
        });
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the link over this word of a text, as a finger on it would. */
    public static void clickLink(TextView view, String word) {
        Spanned text = (Spanned) view.getText();
        int start = text.toString().indexOf(word);
        ClickableSpan[] links = text.getSpans(start, start + word.length(), ClickableSpan.class);
        assertTrue("no link on " + word, start >= 0 && links.length > 0);
        links[0].onClick(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds and shows the activity an intent names, as a tapped notification opens it. */
    public static Activity open(Intent intent) {
        return Robolectric.buildActivity(Launch.<Activity>componentClass(intent), intent).setup().get();
    }

    /** Runs each of the app's services started since the last call: a new instance, created, then started. */
    public static List<Service> runServices() {
        List<Service> services = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app()).getNextStartedService()) != null; ) {
            if (intent.getComponent() == null) {
                continue;
            }
            services.add(Robolectric.buildService(Launch.<Service>componentClass(intent), intent).create().startCommand(0, 1).get());
        }
        return services;
    }

    /** What the Firebase stand-in holds at the path, read once as the app reads it; null when the node is missing. */
    public static <T> T firebase(String path, Class<T> type) {
        AtomicReference<DataSnapshot> value = new AtomicReference<>();
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value.set(dataSnapshot);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        waitFor(path, () -> value.get() != null);
        return value.get().getValue(type);
    }

    /** Waits until every network call the app has made so far is answered on the main looper. */
    public static void answered() {
        java.util.concurrent.ThreadPoolExecutor network = (java.util.concurrent.ThreadPoolExecutor)
                Injector.INSTANCE.getApplicationComponent().appExecutors().networkIO();
        waitFor("the app's calls", () -> network.getActiveCount() == 0 && network.getQueue().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
