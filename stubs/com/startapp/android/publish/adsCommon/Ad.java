/*
 * Stand-in for StartApp's ad SDK, which no registry here serves: not the real SDK. It serves the
 * app's own house ads and never reaches an ad network.
 */
package com.startapp.android.publish.adsCommon;

/**
 * What every StartApp ad is; listeners are handed the ad that answered.
 */
public abstract class Ad {
}
