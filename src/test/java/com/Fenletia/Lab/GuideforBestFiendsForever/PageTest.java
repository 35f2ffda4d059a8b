/*
 * Checks how each page opens its asset files and behaves over its lifecycle: the launcher's start
 * page, a file chosen by an intent extra, history surviving recreation, back stepping through
 * history before leaving, and pause and resume reaching the WebView. The webView helper is shared
 * with the other test classes.
 */
package com.Fenletia.Lab.GuideforBestFiendsForever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** Start, opening a page's file, recreation, back and the lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class PageTest {

    /**
     * The intent extra key that names a file inside the page's asset folder.
     */
    static final String EXTRA = "com.Fenletia.Lab.GuideforBestFiendsForever.NAVIGATION_PAGE";

    /**
     * Shadow of the page's WebView, which records loaded URLs, history and calls made on it.
     */
    static ShadowWebView webView(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView1));
    }

    @Test
    public void launcherOpensFirstPageOnItsStartPage() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the merged manifest, so this checks which activity the
        // app starts with.
        final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Custompage317004.class.getName(), launch.getComponent().getClassName());

        final Activity activity = Robolectric.buildActivity(Custompage317004.class, launch).setup().get();
        assertEquals("file:///android_asset/Custompage317004/index.html", webView(activity).getLastLoadedUrl());
        // Opening the asset proves the start file exists; a missing file throws IOException and
        // fails the test.
        activity.getAssets().open("Custompage317004/index.html").close();
    }

    @Test
    public void extraOpensThatFileOfThePageAndEmptyExtraTheStartPage() {
        final Intent intent = new Intent().putExtra(EXTRA, "/other.html");
        Activity activity = Robolectric.buildActivity(Custompage317005.class, intent).setup().get();
        assertEquals("file:///android_asset/Custompage317005/other.html", webView(activity).getLastLoadedUrl());

        // An empty extra falls back to index.html.
        activity = Robolectric.buildActivity(Custompage317006.class, new Intent().putExtra(EXTRA, "")).setup().get();
        assertEquals("file:///android_asset/Custompage317006/index.html", webView(activity).getLastLoadedUrl());
    }

    @Test
    public void recreateRestoresHistory() {
        final ActivityController<Custompage317004> controller = Robolectric.buildActivity(Custompage317004.class).setup();
        webView(controller.get()).pushEntryToHistory("file:///android_asset/Custompage317004/a.html");
        webView(controller.get()).pushEntryToHistory("file:///android_asset/Custompage317004/b.html");

        // recreate saves and restores state through a new activity, whose WebView must hold both
        // entries with b.html current.
        final WebView restored = controller.recreate().get().webView;
        assertEquals(2, restored.copyBackForwardList().getSize());
        assertEquals("file:///android_asset/Custompage317004/b.html", restored.copyBackForwardList().getCurrentItem().getUrl());
    }

    @Test
    public void backStepsThroughHistoryThenLeavesThePage() {
        final Custompage317005 activity = Robolectric.buildActivity(Custompage317005.class).setup().get();
        webView(activity).pushEntryToHistory("file:///android_asset/Custompage317005/a.html");
        webView(activity).pushEntryToHistory("file:///android_asset/Custompage317005/b.html");

        // With two entries, the first back goes one step back and the page stays open.
        pressBack(activity);
        assertEquals(1, webView(activity).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Nothing is left behind now, so the second back finishes the activity without another
        // goBack.
        pressBack(activity);
        assertEquals(1, webView(activity).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    /**
     * Sends a full press, down then up, as a real key would.
     */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void pauseAndResumeReachTheWebView() {
        final ActivityController<Custompage317006> controller = Robolectric.buildActivity(Custompage317006.class).setup();
        // setup ends in resume, so the WebView has been resumed but not yet paused.
        assertTrue(webView(controller.get()).wasOnResumeCalled());
        assertFalse(webView(controller.get()).wasOnPauseCalled());

        controller.pause();
        assertTrue(webView(controller.get()).wasOnPauseCalled());
    }
}
