package com.Fenletia.Lab.GuideforBestFiendsForever;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers Custompage317005's location requests with its geolocationEnabled flag.
 */
class Page317005ChromeClient extends WebChromeClient {

    private final Custompage317005 activity;

    Page317005ChromeClient(Custompage317005 activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The answer is not remembered, so the next request asks again.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
