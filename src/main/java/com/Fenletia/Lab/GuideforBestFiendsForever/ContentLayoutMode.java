package com.Fenletia.Lab.GuideforBestFiendsForever;

/**
 * How ActivityLifecycleHelper.setupContentLayout arranges a page's content layout.
 */
public enum ContentLayoutMode {

    /** Leaves the layout as its layout file gives it. */
    NONE
}
