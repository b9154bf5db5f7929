/*
 * Stand-in for StartApp's ad SDK, which no registry here serves: not the real SDK. It serves the
 * app's own house ads and never reaches an ad network.
 */
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

/**
 * Loads native ads: as many house ads as asked for, each promoting this app by its label and
 * package name.
 */
public class StartAppNativeAd extends Ad {
    private final Context context;
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Replaces the ads held with a new set and answers the listener on the main thread; a request
     * for no ads fails.
     */
    public void loadAd(NativeAdPreferences preferences, final AdEventListener listener) {
        nativeAds.clear();
        String title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        int side = 72 * (preferences.primaryImageSize + 1);
        for (int i = 0; i < preferences.adsNumber; i++) {
            Bitmap icon = null;
            Bitmap media = null;
            if (preferences.autoBitmapDownload) {
                icon = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
                icon.eraseColor(Color.rgb(0x15, 0x65, 0xC0));
                media = Bitmap.createBitmap(2 * side, side, Bitmap.Config.ARGB_8888);
                media.eraseColor(Color.rgb(0x42, 0x42, 0x42));
            }
            nativeAds.add(new NativeAdDetails(title, context.getPackageName(), "0", icon, media));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (nativeAds.isEmpty()) {
                    listener.onFailedToReceiveAd(StartAppNativeAd.this);
                } else {
                    listener.onReceiveAd(StartAppNativeAd.this);
                }
            }
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
