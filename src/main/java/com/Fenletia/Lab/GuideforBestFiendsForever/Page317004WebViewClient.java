/*
 * Tracks Custompage317004's page loads: each start sets its progressVisible flag and shows
 * progress, each finish clears the flag and hides it, and a load error opens the activity's dialog
 * 0.
 */
package com.Fenletia.Lab.GuideforBestFiendsForever;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Custompage317004's loading progress on its refresh item, and dialog 0 when a page fails to load.
 */
class Page317004WebViewClient extends WebViewClient {

    private final Custompage317004 activity;

    Page317004WebViewClient(Custompage317004 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The flag is set before the call so the state is kept for a refresh item that the menu
        // has not built yet.
        activity.progressVisible = true;
        activity.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressVisible = false;
        activity.hideProgress();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.showDialog(0);
    }
}
