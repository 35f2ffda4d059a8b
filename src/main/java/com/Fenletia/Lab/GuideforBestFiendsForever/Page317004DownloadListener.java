/*
 * Hands each download that Custompage317004's WebView starts to the system as a view intent for
 * its URL, so another app opens it.
 */
package com.Fenletia.Lab.GuideforBestFiendsForever;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a file that Custompage317004 links to on to the system.
 */
class Page317004DownloadListener implements DownloadListener {

    private final Custompage317004 activity;

    Page317004DownloadListener(Custompage317004 activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the URL travels on; the user agent, type and size are dropped.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
