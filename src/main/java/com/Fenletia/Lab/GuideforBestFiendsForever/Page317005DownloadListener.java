/*
 * Hands each download that Custompage317005's WebView starts to the system as a view intent for
 * its URL, so another app opens it.
 */
package com.Fenletia.Lab.GuideforBestFiendsForever;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a file that Custompage317005 links to on to the system.
 */
class Page317005DownloadListener implements DownloadListener {

    private final Custompage317005 activity;

    Page317005DownloadListener(Custompage317005 activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the URL travels on; the user agent, type and size are dropped.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
