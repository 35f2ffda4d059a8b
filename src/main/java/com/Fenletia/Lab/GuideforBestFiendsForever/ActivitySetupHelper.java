package com.Fenletia.Lab.GuideforBestFiendsForever;

import android.app.Activity;

/**
 * The last step of every page's onCreate.
 */
public final class ActivitySetupHelper {

    private ActivitySetupHelper() {
    }

    public static void setup(Activity activity) {
        // Nothing to do: onCreate has already set the page up in full.
    }
}
