/*
 * Shows one web page in a WebView under a themed action bar whose refresh item reloads the page
 * and can show a progress spinner. onCreate sets up the WebView with its chrome, page and download
 * listeners. It then loads an asset path taken from the intent's navigation extra; failing that it
 * restores saved WebView state, and failing that it loads the start URL from a string resource.
 * The lifecycle callbacks notify ActivityLifecycleHelper, pause and resume the WebView and cookie
 * syncing, and save WebView history for that restore. The back key steps through the WebView's
 * history before it leaves the activity.
 */
package com.Fenletia.Lab.GuideforBestFiendsForever;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage317004 extends SherlockActivity {

    private static ThemeProvider themeProvider = new ThemeProvider();
    
    private static final boolean USE_CUSTOM_ACTION_BAR_BACKGROUND = false;
    private int actionBarColor = -1;
    /**
     * Holds -1 until onCreate resolves it through ActionBarHelper; onStart then reapplies that
     * same id on every start.
     */
    int themeId = -1;
        
    /**
     * Stays null until onCreateOptionsMenu looks up the refresh item, so showProgress and
     * hideProgress do nothing before the menu is built.
     */
    private MenuItem refreshItem;
    boolean firstLoad = true;
    /**
     * Read when the menu is built, so a spinner requested before refreshItem existed still appears
     * once the item is found.
     */
    boolean progressVisible = false;

    // --------------------------------------------------
    // WebView configuration properties
    private boolean zoomEnabled = true;
    boolean geolocationEnabled = false;

    
    /**
     * Set in onCreate from the layout; onKeyDown and onSaveInstanceState use it without a null
     * check and so rely on onCreate having run.
     */
    WebView webView;

    /**
     * Looks up a public no-argument WebView method by name and calls it by reflection. A missing
     * method or a failing call is swallowed, so the lifecycle callback carries on, and nothing
     * happens while webView is null.
     */
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            }
            catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            }
        }
    }

    /**
     * Swaps the refresh item's icon for the indeterminate-progress layout; hideProgress clears the
     * action view to bring the icon back.
     */
    protected final void showProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }
    
    @Override
    public void onBackPressed() {
        ActivityLifecycleHelper.onActivityBackPressed(this);
        super.onBackPressed();
    }
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.custompage317004);

        if (themeId == -1) {
            themeId = ActionBarHelper.getThemeId(this);
        }

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.applyStyle(actionBar, USE_CUSTOM_ACTION_BAR_BACKGROUND, themeProvider.getStyle(this, "classic"));
        	ActionBarHelper.applyTheme(this, actionBar, themeId);
        }
        
        // --------------------------------------------------
        // Create WebView.

        // Get CookieSyncManager instance.
        // The CookieSyncManager is used to synchronize the browser cookie store between RAM and persistent storage.
        CookieSyncManager.createInstance(this);
        webView = (WebView)findViewById(R.id.webView1);

        // Set up WebChromeClient for the WebView.
        webView.setWebChromeClient(new Page317004ChromeClient(this));

        // Geolocation.
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        // Set up WebViewClient for the WebView.
        webView.setWebViewClient(new Page317004WebViewClient(this));

        // Enable JavaScript support.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        
        // Additional settings.
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The path is built from the package name, so package "a.b" keeps its databases under
        // "/data/data/a.b/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // ECLAIR_MR1 is API 7, so plugins are switched on only from API 8 upward, where
        // setPluginState exists.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        
        // Navigation zoom controls enabled?
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // zoomEnabled drives this and the neighbouring zoom settings; while it is true the page is
        // zoomable, offers built-in controls and loads zoomed out to fit a wide viewport.
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        
        // Set up DownloadListener.
        webView.setDownloadListener(new Page317004DownloadListener(this));

        // Retrieve the desired page's URL from the intent value.
        String pagePath = "";
        final Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, so pagePath can end up null as
            // well as empty.
            pagePath = intent.getStringExtra("com.Fenletia.Lab.GuideforBestFiendsForever.NAVIGATION_PAGE");
        }

        // If they've opened this page by specifying a content URL then navigate to that view in this page.
        if ((pagePath != null) && !pagePath.equals("")) {
            webView.loadUrl("file:///android_asset/Custompage317004" + pagePath);
        }
        else {
            // Restore state if previous state was saved.
            if (savedInstanceState != null) {
                // Saved history is used only when no navigation extra is present; a recreated
                // activity keeps its intent, so a page opened by extra is reloaded rather than
                // restored.
                webView.restoreState(savedInstanceState);
            }
            // Else load the configured start page.
            else {
                webView.loadUrl(this.getString(R.string.Custompage317004_webview_content));
            }
        }
                
        // --------------------------------------------------
        
        // Set initial content layout mode.
        ActivityLifecycleHelper.setupContentLayout(this, (LinearLayout)findViewById(R.id.contentLayout), ContentLayoutMode.NONE);

        ActivitySetupHelper.setup(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
            case 0:
                dialog = DialogFactory.create(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }

        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.addMenuItems(inflater, menu);
        refreshItem = menu.findItem(R.id.refresh);
        if (progressVisible) {
            showProgress();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        ActivityLifecycleHelper.onActivityDestroy(this);
        super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, the back key steps back in it and is consumed; otherwise
        // default handling runs, which ends in onBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh always reports handled; other items report false only when neither
        // ActionBarHelper nor the superclass handles them.
        boolean rc = true;
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    webView.reload();
                }
                break;
            default:
                if (!ActionBarHelper.handleMenuItem(this, item) && !super.onOptionsItemSelected(item)) {
                    rc = false;
                }
                break;
        }
        return rc;
    }

    @Override
    protected void onPause() {
        ActivityLifecycleHelper.onActivityPause(this);
        super.onPause();

        // Going through reflection means a WebView without a public onPause is skipped instead of
        // failing.
        invokeWebViewMethod("onPause");

        // Stop the synchronization of persistent cookie store between RAM and local store.
        CookieSyncManager.getInstance().stopSync();                
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }
    
    @Override
    protected void onResume() {
        super.onResume();

        // CookieSyncManager.getInstance below depends on createInstance in onCreate, which always
        // runs before onResume.
        invokeWebViewMethod("onResume");

        // Start the synchronization of persistent cookie store between RAM and local store.
        CookieSyncManager.getInstance().startSync();

        ActivityLifecycleHelper.onActivityResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores WebView history in the same bundle that onCreate passes to restoreState when no
        // navigation extra is given.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        ActivityLifecycleHelper.onActivityStart(this);
        ActionBarHelper.refreshTheme(this.getSupportActionBar(), themeId);
    }
    
    @Override
    protected void onStop() {
        super.onStop();

        ActivityLifecycleHelper.onActivityStop(this);
    }

}
