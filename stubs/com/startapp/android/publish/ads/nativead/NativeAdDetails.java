/*
 * Stand-in for StartApp's ad SDK, which no registry here serves: not the real SDK.
 */
package com.startapp.android.publish.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

/**
 * One loaded native ad.
 */
public class NativeAdDetails {
    private final String title;
    private final String description;
    private final String installs;
    private final Bitmap imageBitmap;
    private final Bitmap secondaryImageBitmap;

    NativeAdDetails(String title, String description, String installs, Bitmap imageBitmap, Bitmap secondaryImageBitmap) {
        this.title = title;
        this.description = description;
        this.installs = installs;
        this.imageBitmap = imageBitmap;
        this.secondaryImageBitmap = secondaryImageBitmap;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getInstalls() {
        return installs;
    }

    /**
     * House ads always promote an app.
     */
    public boolean isApp() {
        return true;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public Bitmap getSecondaryImageBitmap() {
        return secondaryImageBitmap;
    }

    /**
     * A house ad has no network to report clicks to, so nothing is registered.
     */
    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }
}
