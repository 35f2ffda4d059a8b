package com.Fenletia.Lab.GuideforBestFiendsForever;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers Custompage317004's location requests with its geolocationEnabled flag.
 */
class Page317004ChromeClient extends WebChromeClient {

    private final Custompage317004 activity;

    Page317004ChromeClient(Custompage317004 activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The answer is not remembered, so the next request asks again.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
