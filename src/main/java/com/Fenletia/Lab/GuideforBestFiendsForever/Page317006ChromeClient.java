package com.Fenletia.Lab.GuideforBestFiendsForever;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers Custompage317006's location requests with its geolocationEnabled flag.
 */
class Page317006ChromeClient extends WebChromeClient {

    private final Custompage317006 activity;

    Page317006ChromeClient(Custompage317006 activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The answer is not remembered, so the next request asks again.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
