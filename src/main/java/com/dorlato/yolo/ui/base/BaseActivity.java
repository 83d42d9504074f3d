/*
 * Runs the setup that subclasses share in a fixed order. The component is built first, then the
 * layout from findContentView is set and views are bound. Only then does the subclass's inject
 * fill navigationFactory and activityStarter. Fragments reach the same component through
 * getComponent. Small helpers cover toasts, a one-button dialog, the soft keyboard, the screen
 * width and a Twitter sign-in client made on first use.
 */
package com.dorlato.yolo.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorlato.yolo.R;
import com.dorlato.yolo.di.HasComponent;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.di.component.ActivityComponent;
import com.dorlato.yolo.di.component.DaggerActivityComponent;
import com.dorlato.yolo.di.module.ActivityModule;
import com.dorlato.yolo.ui.manager.ActivityStarter;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import javax.inject.Inject;

/**
 * Base of every activity: sets the content view, builds the activity component, binds views and
 * lets the subclass inject itself.
 */
public abstract class BaseActivity extends AppCompatActivity implements HasComponent<ActivityComponent> {

    /**
     * Null until the subclass's inject runs at the end of onCreate, so field initialisers and code
     * that runs earlier cannot use it.
     */
    @Inject
    protected FragmentNavigationFactory navigationFactory;
    @Inject
    protected ActivityStarter activityStarter;

    /**
     * A layout without an R.id.toolbar or R.id.toolbarTitle view leaves these fields null, so
     * subclasses must check them before use.
     */
    @Nullable
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @Nullable
    @BindView(R.id.toolbarTitle)
    protected AppCompatTextView toolbarTitle;

    /**
     * Null before onCreate; it is public, so other code can read it directly as well as through
     * getComponent.
     */
    public ActivityComponent activityComponent;
    private Unbinder unbinder;
    private TwitterAuthClient twitterAuthClient;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Built before super.onCreate, so fragments restored there can already reach the component.
        activityComponent = DaggerActivityComponent.builder()
                .applicationComponent(Injector.INSTANCE.getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
        super.onCreate(savedInstanceState);
        // Must come before bind, since ButterKnife looks the views up in the layout inflated here.
        setContentView(findContentView());
        // Views are bound before inject, because a subclass's inject may already use them.
        unbinder = ButterKnife.bind(this);
        inject(activityComponent);
    }

    @Override
    protected void onDestroy() {
        // Skips unbinding when onCreate never reached the bind step.
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public ActivityComponent getComponent() {
        return activityComponent;
    }

    /**
     * Content layout of the activity.
     */
    public abstract int findContentView();

    /**
     * Id of the container that fragment transactions use.
     */
    public abstract int findFragmentPlaceHolder();

    public abstract void inject(ActivityComponent activityComponent);

    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The OK button has a null listener, so tapping it only dismisses the dialog.
     */
    public void showErrorMessage(@StringRes int title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void hideKeyboard() {
        // Falls back to the decor view when nothing has focus, so a window token is still
        // available.
        View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyboard() {
        View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not coming directly from the user, so the system may
        // leave the keyboard hidden.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Screen width in pixels.
     */
    public int getScreenWidth() {
        // Follows the current orientation, so the value changes on rotation.
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * One client per activity, made on first use.
     */
    public TwitterAuthClient getTwitterAuthClient() {
        if (twitterAuthClient == null)
            twitterAuthClient = new TwitterAuthClient();
        return twitterAuthClient;
    }
}
