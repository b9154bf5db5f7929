/*
 * Stand-in for StartApp's ad SDK, which no registry here serves: not the real SDK.
 */
package com.startapp.android.publish.ads.nativead;

/**
 * What a native ad request asks for.
 */
public class NativeAdPreferences {
    int adsNumber = 1;
    boolean autoBitmapDownload;
    int primaryImageSize;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    /**
     * With true, each ad comes with its bitmaps; otherwise they are null.
     */
    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        this.autoBitmapDownload = autoBitmapDownload;
        return this;
    }

    /**
     * The size step of the icon, from 0 (the smallest) up.
     */
    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        this.primaryImageSize = primaryImageSize;
        return this;
    }
}
