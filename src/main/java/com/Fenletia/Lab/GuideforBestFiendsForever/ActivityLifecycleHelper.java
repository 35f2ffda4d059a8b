package com.Fenletia.Lab.GuideforBestFiendsForever;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Hooks that every page calls at each step of its lifecycle.
 */
public final class ActivityLifecycleHelper {

    private ActivityLifecycleHelper() {
    }

    public static void onActivityBackPressed(Activity activity) {
        // Nothing to do: the activity itself steps back or leaves the page.
    }

    public static void onActivityStart(Activity activity) {
        // Nothing to do: the activity refreshes its own theme on start.
    }

    public static void onActivityStop(Activity activity) {
        // Nothing to do: a page holds nothing that must stop with it.
    }

    public static void onActivityPause(Activity activity) {
        // Nothing to do: the activity pauses its WebView and cookie sync itself.
    }

    public static void onActivityResume(Activity activity) {
        // Nothing to do: the activity resumes its WebView and cookie sync itself.
    }

    public static void onActivityDestroy(Activity activity) {
        // Nothing to do: a page holds nothing that must be released with it.
    }

    /** Arranges the page's content layout as the mode says. */
    public static void setupContentLayout(Activity activity, LinearLayout contentLayout, ContentLayoutMode mode) {
        // Nothing to do: NONE, the only mode, leaves the layout as its file gives it.
    }
}
