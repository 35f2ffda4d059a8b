/*
 * Runs each page's WebView callbacks by hand, through the clients that the page installed on its
 * WebView, and checks what the page shows or starts: the progress view on the refresh item, the
 * load-error dialog, the view intent for a download, and the answer to a location request.
 */
package com.Fenletia.Lab.GuideforBestFiendsForever;

import static com.Fenletia.Lab.GuideforBestFiendsForever.PageTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.actionbarsherlock.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/** Each page's own progress, load error, download and location callbacks. */
@RunWith(RobolectricTestRunner.class)
public class WebCallbacksTest {

    /**
     * Every test repeats its checks for each of these three pages.
     */
    private static final List<Class<? extends Activity>> PAGES =
            Arrays.asList(Custompage317004.class, Custompage317005.class, Custompage317006.class);

    /**
     * Reads the activity's private refreshItem field by reflection, so the field must keep that
     * name.
     */
    private static MenuItem refreshItem(Activity activity) {
        return ReflectionHelpers.getField(activity, "refreshItem");
    }

    @Test
    public void loadShowsProgressOnRefreshItemUntilFinished() {
        for (Class<? extends Activity> page : PAGES) {
            final Activity activity = Robolectric.buildActivity(page).setup().get();
            final WebView view = activity.findViewById(R.id.webView1);
            // The client the page installed, taken from the shadow, is called directly instead of
            // loading a real page.
            final WebViewClient client = webView(activity).getWebViewClient();

            client.onPageStarted(view, "file:///android_asset/x.html", null);
            // While loading, the refresh item carries an action view; once finished it has none.
            assertNotNull(page.getName(), refreshItem(activity).getActionView());
            client.onPageFinished(view, "file:///android_asset/x.html");
            assertNull(page.getName(), refreshItem(activity).getActionView());
        }
    }

    @Test
    public void loadStartedBeforeTheMenuShowsWhenTheMenuIsBuilt() {
        for (Class<? extends Activity> page : PAGES) {
            // Only create runs, so the options menu does not exist yet when the load starts.
            final ActivityController<? extends Activity> controller = Robolectric.buildActivity(page).create();
            final WebView view = controller.get().findViewById(R.id.webView1);
            webView(controller.get()).getWebViewClient().onPageStarted(view, "file:///android_asset/x.html", null);

            // Building the menu now must still show the progress begun before it.
            controller.start().postCreate(null).resume().visible();
            assertNotNull(page.getName(), refreshItem(controller.get()).getActionView());
        }
    }

    @Test
    public void loadErrorShowsDialog0() {
        for (Class<? extends Activity> page : PAGES) {
            final Activity activity = Robolectric.buildActivity(page).setup().get();
            final WebView view = activity.findViewById(R.id.webView1);
            // A host lookup failure stands for any load error; the page must answer with its
            // dialog.
            webView(activity).getWebViewClient().onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "no host", "http://x.invalid/");

            final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(activity.getString(R.string.page_load_error), shadowOf(dialog).getMessage().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The click posts the dismissal to the main looper; idling runs it so the dialog is
            // closed.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void downloadHandsUrlToTheSystem() {
        for (Class<? extends Activity> page : PAGES) {
            final Activity activity = Robolectric.buildActivity(page).setup().get();
            // Only the URL must reach the started intent, as a view action.
            webView(activity).getDownloadListener().onDownloadStart("http://x.invalid/a.pdf", "agent", "", "application/pdf", 10);

            final Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals("http://x.invalid/a.pdf", started.getDataString());
        }
    }

    @Test
    public void locationRequestIsRefusedAndNotRemembered() {
        for (Class<? extends Activity> page : PAGES) {
            final Activity activity = Robolectric.buildActivity(page).setup().get();
            // Collects the three arguments the callback receives: origin, allow and retain.
            final Object[] answer = new Object[3];
            webView(activity).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://x.invalid",
                    (origin, allow, retain) -> { answer[0] = origin; answer[1] = allow; answer[2] = retain; });

            // These pages must refuse location and not keep the answer.
            assertEquals(Arrays.asList("http://x.invalid", false, false), Arrays.asList(answer));
        }
    }
}
