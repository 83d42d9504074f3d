package com.dorlato.yolo.ui.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Collects the options of one activity start; nothing happens until start().
 */
public class ActivityBuilder {

    private final Activity activity;
    private final Intent intent;
    private boolean animate = true;
    private boolean finishAll;

    ActivityBuilder(Activity activity, Class<? extends Activity> activityClass) {
        this.activity = activity;
        this.intent = new Intent(activity, activityClass);
    }

    /**
     * The bundle's values become extras of the started activity's intent.
     */
    public ActivityBuilder addBundle(Bundle bundle) {
        intent.putExtras(bundle);
        return this;
    }

    /**
     * false starts the activity without a transition animation.
     */
    public ActivityBuilder shouldAnimate(boolean animate) {
        this.animate = animate;
        return this;
    }

    /**
     * The started activity begins a new task; every activity of the current one is finished.
     */
    public ActivityBuilder byFinishingAll() {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finishAll = true;
        return this;
    }

    public void start() {
        activity.startActivity(intent);
        if (!animate) {
            activity.overridePendingTransition(0, 0);
        }
        if (finishAll) {
            activity.finish();
        }
    }
}
