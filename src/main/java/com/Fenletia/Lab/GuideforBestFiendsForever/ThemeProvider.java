package com.Fenletia.Lab.GuideforBestFiendsForever;

import android.content.Context;

/**
 * Finds the app's styles by name.
 */
public class ThemeProvider {

    /** The id of the app's style of the given name, or 0 when the app has none. */
    public int getStyle(Context context, String name) {
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }
}
