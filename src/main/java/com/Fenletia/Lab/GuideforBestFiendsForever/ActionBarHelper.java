package com.Fenletia.Lab.GuideforBestFiendsForever;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The pages' shared options menu, and the backgrounds of their action bars.
 */
public final class ActionBarHelper {

    private static final int[] BACKGROUND = { android.R.attr.background };

    private ActionBarHelper() {
    }

    /** Adds one item for each page of the guide to a page's options menu. */
    public static void addMenuItems(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.guide_pages_menu, menu);
    }

    /** Opens the page that the item stands for; false for an item that is not a page. */
    public static boolean handleMenuItem(Activity activity, MenuItem item) {
        final Class<? extends Activity> page;
        switch (item.getItemId()) {
            case R.id.page317004:
                page = Custompage317004.class;
                break;
            case R.id.page317005:
                page = Custompage317005.class;
                break;
            case R.id.page317006:
                page = Custompage317006.class;
                break;
            default:
                return false;
        }
        activity.startActivity(new Intent(activity, page));
        return true;
    }

    /** The theme that the manifest gives the activity, or else the application's theme. */
    public static int getThemeId(Activity activity) {
        try {
            return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).getThemeResource();
        }
        catch (PackageManager.NameNotFoundException e) {
            // A running activity is always in its own package's manifest.
            throw new IllegalStateException(e);
        }
    }

    /** Puts the background of the style on the action bar, only when the flag is on. */
    public static void applyStyle(ActionBar actionBar, boolean enabled, int styleId) {
        if (enabled) {
            setBackground(actionBar, actionBar.getThemedContext().obtainStyledAttributes(styleId, BACKGROUND));
        }
    }

    /** Puts the theme's action-bar background on the action bar. */
    public static void applyTheme(Activity activity, ActionBar actionBar, int themeId) {
        setThemeBackground(activity, actionBar, themeId);
    }

    /** Puts the theme's action-bar background on the action bar again, over any other. */
    public static void refreshTheme(ActionBar actionBar, int themeId) {
        if (actionBar != null) {
            setThemeBackground(actionBar.getThemedContext(), actionBar, themeId);
        }
    }

    private static void setThemeBackground(Context context, ActionBar actionBar, int themeId) {
        final Resources.Theme theme = context.getResources().newTheme();
        theme.applyStyle(themeId, true);
        setBackground(actionBar, theme.obtainStyledAttributes(null, BACKGROUND, android.R.attr.actionBarStyle, 0));
    }

    private static void setBackground(ActionBar actionBar, TypedArray attributes) {
        actionBar.setBackgroundDrawable(attributes.getDrawable(0));
        attributes.recycle();
    }
}
