package com.dorlato.yolo.ui.manager;

import android.app.Activity;

import com.dorlato.yolo.ui.base.BaseActivity;

/**
 * Starts other activities from the activity it was made for.
 */
public class ActivityStarter {

    private final BaseActivity activity;

    public ActivityStarter(BaseActivity activity) {
        this.activity = activity;
    }

    public ActivityBuilder make(Class<? extends Activity> activityClass) {
        return new ActivityBuilder(activity, activityClass);
    }
}
