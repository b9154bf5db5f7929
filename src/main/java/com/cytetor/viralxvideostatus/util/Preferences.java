/*
 * Persists app-wide flags, counters and cached strings as key/value pairs in one private
 * SharedPreferences file. Every setting is a static setter/getter pair on the same file. Setters
 * queue the write with apply, and getters return a fallback for a key that was never written:
 * false for booleans, 0 for ints and null for strings. Keys are either named constants or inline
 * string literals. A pair only works while its setter and getter spell the key identically.
 */
package com.cytetor.viralxvideostatus.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

    /**
     * Name of the backing file; changing it leaves earlier stored values behind in the old file,
     * so every getter would fall back to its default.
     */
    private static final String PREF = "WitappsnewxvideostatusApp_Pref";
    private static final String PREF_TOCKEN = "Tocken";
    private static final String PREF_PayLoad = "PayLoad";
    private static final String PREF_VideoID = "VideoID";

    /**
     * Every member is static, so an instance carries no state of its own.
     */
    public Preferences() {
    }


    private static final String PREF_isReminder = "isReminder";

    public static void setisReminder(Context ctx, boolean flag) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(PREF_isReminder, flag);
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getter called right after sees the new value even before the disk write finishes.
        editor.apply();
    }

    public static boolean getisReminder( Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        // Defaults to false, so the reminder counts as off until setisReminder(ctx, true) has been
        // stored once.
        return settings.getBoolean(PREF_isReminder, false);
    }

    private static final String PREF_WhatsAppShowCase = "whatsappshowcase";

    public static void setWhatsAppShowCase(Context ctx, boolean flag) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(PREF_WhatsAppShowCase, flag);
        editor.apply();
    }

    /**
     * Reads false on first launch, so callers see the showcase as not yet shown until
     * setWhatsAppShowCase(ctx, true) runs.
     */
    public static boolean isWhatsAppShowCaseShown(Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        return settings.getBoolean(PREF_WhatsAppShowCase, false);
    }



    private static final String PREF_LikeShowCase = "likeshowcase";

    public static void setLikeShowCase(Context ctx, boolean flag) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(PREF_LikeShowCase, flag);
        editor.apply();
    }

    /**
     * Same pattern as the WhatsApp showcase flag but under its own key, so the two are tracked
     * independently.
     */
    public static boolean isLikeShowCaseShown(Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        return settings.getBoolean(PREF_LikeShowCase, false);
    }


    /**
     * Passing null removes the key, after which getPayload returns null again just as if it had
     * never been set.
     */
    public static void setPayload( Context ctx, String text) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREF_PayLoad, text);
        editor.apply();
    }

    public static String getPayload( Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        return settings.getString(PREF_PayLoad, null);
    }


    /**
     * Stored under the key constant spelled "Tocken"; data already saved depends on that exact
     * spelling.
     */
    public static void setTocken(Context ctx, String text) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREF_TOCKEN, text);
        editor.apply();
    }

    public static String getTocken( Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        return settings.getString(PREF_TOCKEN, null);
    }

    private static final String PREF_gplus = "gplus";

    public static void setGPlusDialog( Context ctx, int value) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(PREF_gplus, value);
        editor.apply();
    }

    public static int getGPlusDialog( Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        // An int that was never stored and an explicit 0 both read back as 0.
        return settings.getInt(PREF_gplus,0);
    }


    public static void setADRes(Context ctx, String text) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Inline literal key; it must stay identical to the one in getADRes or the value will
        // never be found.
        editor.putString("ADRes", text);
        editor.apply();
    }

    public static String getADRes( Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        return settings.getString("ADRes", null);
    }


    public static void setADWebService(Context ctx, String text) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Same rule: this literal must match the one in getADWebService.
        editor.putString("ADWebService", text);
        editor.apply();
    }

    public static String getADWebService( Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        return settings.getString("ADWebService", null);
    }


    public static void setVideoID( Context ctx, String text) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREF_VideoID, text);
        editor.apply();
    }

    /**
     * Returns null until setVideoID has stored a value, so callers must handle null.
     */
    public static String getVideoID( Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        return settings.getString(PREF_VideoID, null);
    }






    public static void setVideoeWebService( Context ctx, String text) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The spelling "VideoeWebService" has to match getVideoeWebService exactly.
        editor.putString("VideoeWebService", text);
        editor.apply();
    }

    public static String getVideoeWebService( Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        return settings.getString("VideoeWebService", null);
    }




    public static void setVideoeRes(Context ctx, String text) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Paired with getVideoeRes through the literal key "VideoeRes".
        editor.putString("VideoeRes", text);
        editor.apply();
    }

    public static String getVideoeRes( Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        return settings.getString("VideoeRes", null);
    }



    /**
     * The method name and key differ ("IntCount"), so a search for the key will not show the
     * method name.
     */
    public static void setInterstitialCount( Context ctx, int count) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("IntCount", count);
        editor.apply();
    }

    public static int getInterstitialCount( Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        // Starts at 0; a caller that reads this, increments it and writes it back gets the updated
        // value on the next read because apply changes the in-memory copy immediately.
        return settings.getInt("IntCount",0);
    }

    public static void setMainBannerAdtype( Context ctx, int adType) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("MainBannerAdtype", adType);
        editor.apply();
    }

    /**
     * Returns 0 when no banner type has been stored, so 0 is the type used by default.
     */
    public static int getMainBannerAdtype( Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        return settings.getInt("MainBannerAdtype",0);
    }

    public static void setHomeInterstial(Context ctx, int value) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("HomeInterstial", value);
        editor.apply();
    }

    /**
     * Defaults to 0 before any value is stored.
     */
    public static int getHomeInterstial( Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        return settings.getInt("HomeInterstial",0);
    }

    public static void setFbInterstial( Context ctx, int value) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("FbInterstial", value);
        editor.apply();
    }

    public static int getFbInterstial( Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        // Separate key from HomeInterstial, so each value is stored independently.
        return settings.getInt("FbInterstial",0);
    }


    public static void setTagInterstial( Context ctx, int value) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("TagInterstial", value);
        editor.apply();
    }

    public static int getTagInterstial( Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        // Defaults to 0 before any value is stored.
        return settings.getInt("TagInterstial",0);
    }

    public static void setShareRateCount( Context ctx, int count) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("ShareRateCount", count);
        editor.apply();
    }

    public static int getShareRateCount( Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        // Defaults to 0, so a count read before any write starts from zero.
        return settings.getInt("ShareRateCount",0);
    }

    public static void setShowreminder(Context ctx, int value) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("Showreminder", value);
        editor.apply();
    }

    public static int getShowreminder( Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        // Int value kept under "Showreminder", apart from the boolean key "isReminder".
        return settings.getInt("Showreminder",0);
    }
}
