/*
 * Keeps a few strings and an int position in the preferences file of the activity passed to the
 * constructor, so the stored values are per activity rather than app-wide.
 */
package com.cytetor.viralxvideostatus.util;

import android.app.Activity;
import android.content.SharedPreferences;

public class QuotePreference {
    SharedPreferences prefs;

    public QuotePreference(Activity act){
        // getPreferences names the file after the activity class, so different activities read
        // separate data.
        prefs = act.getPreferences(Activity.MODE_PRIVATE);
    }

    public String getCity(){
        return prefs.getString("city",null);
    }

    public void setCity(String city){
        // commit writes synchronously on the calling thread, and its success result is ignored.
        prefs.edit().putString("city", city).commit();
    }

    public String getQt(){
        return prefs.getString("qte",null);
    }

    public void setQt(String qt){
        prefs.edit().putString("qte",qt).commit();
    }

    public String getQtfv(){
        return prefs.getString("qtefv",null);
    }

    public void setQtfv(String qt){
        prefs.edit().putString("qtefv",qt).commit();
    }

    public void setPos(int pos){
        prefs.edit().putInt("Pos",pos).commit();
    }

    /**
     * Returns 0 until setPos has been called.
     */
    public int getPos(){
        return prefs.getInt("Pos",0);
    }

}
