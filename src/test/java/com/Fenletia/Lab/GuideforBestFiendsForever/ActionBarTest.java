/*
 * Drives the three pages under Robolectric to check that the page menu items open the right page
 * on its start file, that refresh reloads the WebView, and that the action bar's background comes
 * from the theme, returns after a restart, and changes to a style's background only when asked.
 */
package com.Fenletia.Lab.GuideforBestFiendsForever;

import static com.Fenletia.Lab.GuideforBestFiendsForever.PageTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.internal.view.menu.ActionMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The page menu, refresh and the action bar's look. */
@RunWith(RobolectricTestRunner.class)
public class ActionBarTest {

    @Test
    public void pageItemsOpenEachPageOnItsStartPageAndOtherItemsAreNotHandled() throws Exception {
        // Item i opens Custompage31700(4+i): index 0 gives Custompage317004, index 2 gives
        // Custompage317006.
        final int[] items = { R.id.page317004, R.id.page317005, R.id.page317006 };
        for (int i = 0; i < items.length; i++) {
            final String page = "Custompage31700" + (4 + i);
            // Every item is clicked from a fresh Custompage317006, so the item for that same page
            // must still start a new copy.
            final Activity from = Robolectric.buildActivity(Custompage317006.class).setup().get();
            assertTrue(shadowOf(from).clickMenuItem(items[i]));

            final Intent started = shadowOf(from).getNextStartedActivity();
            // The started class is looked up by name and built with the started intent, so the
            // test follows what the intent really opens.
            final Class<? extends Activity> cls = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            assertEquals(page, cls.getSimpleName());
            final Activity to = Robolectric.buildActivity(cls, started).setup().get();
            assertEquals("file:///android_asset/" + page + "/index.html", webView(to).getLastLoadedUrl());
        }
        final Custompage317004 activity = Robolectric.buildActivity(Custompage317004.class).setup().get();
        // An id outside the page items must give false and start nothing.
        assertFalse(activity.onOptionsItemSelected(new ActionMenuItem(activity, 0, 12345, 0, 0, "other")));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refreshReloadsThePage() {
        final Activity activity = Robolectric.buildActivity(Custompage317005.class).setup().get();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
        // One click must cause exactly one reload.
        assertEquals(1, webView(activity).getReloadInvocations());
    }

    /** The background that the native action bar draws. */
    private static int actionBarColor(Activity activity) {
        // Looks up the framework's own action_bar_container by name in the android package, then
        // reads its private mBackground; that background must be a ColorDrawable or the cast
        // fails.
        final Object container = activity.getWindow().getDecorView().findViewById(
                activity.getResources().getIdentifier("action_bar_container", "id", "android"));
        return ((ColorDrawable) ReflectionHelpers.getField(container, "mBackground")).getColor();
    }

    @Test
    public void everyStartPutsTheThemesActionBarBackgroundBack() {
        final ActivityController<Custompage317006> controller = Robolectric.buildActivity(Custompage317006.class).setup();
        final Custompage317006 activity = controller.get();
        final int themeColor = activity.getColor(R.color.action_bar_background);
        // The manifest gives this page AppTheme, whose action-bar background the bar must show
        // after setup.
        assertEquals(R.style.AppTheme, activity.themeId);
        assertEquals(themeColor, actionBarColor(activity));

        activity.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        // Black is put on the bar, then a full stop-and-start cycle must bring the theme colour
        // back.
        controller.pause().stop().restart().start().resume();
        assertEquals(themeColor, actionBarColor(activity));
    }

    @Test
    public void styleBackgroundGoesOnTheActionBarOnlyWhenItsFlagIsOn() {
        final Custompage317004 activity = Robolectric.buildActivity(Custompage317004.class).setup().get();
        final ActionBar actionBar = activity.getSupportActionBar();
        // Finds the style named classic by name; 0 would mean the app has none.
        final int classic = new ThemeProvider().getStyle(activity, "classic");

        // With the flag off the bar keeps the theme colour; with it on it takes
        // classic_background.
        ActionBarHelper.applyStyle(actionBar, false, classic);
        assertEquals(activity.getColor(R.color.action_bar_background), actionBarColor(activity));
        ActionBarHelper.applyStyle(actionBar, true, classic);
        assertEquals(activity.getColor(R.color.classic_background), actionBarColor(activity));
    }
}
