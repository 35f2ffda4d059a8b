package com.Fenletia.Lab.GuideforBestFiendsForever;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the pages' dialog 0.
 */
public final class DialogFactory {

    private DialogFactory() {
    }

    /** A dialog that says the page could not be loaded, closed with OK. */
    public static Dialog create(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.page_load_error)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
