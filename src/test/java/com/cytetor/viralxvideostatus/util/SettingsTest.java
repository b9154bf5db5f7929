/*
 * Checks the app's stored settings under Robolectric: the static Preferences getters and setters,
 * the per-activity QuotePreference, and NotificationScheduler's daily reminder alarm. Preferences
 * is tested by writing all eighteen settings, reading each one back and counting the keys in its
 * single SharedPreferences file. A separate test reads everything from a fresh application to pin
 * down the fallbacks. QuotePreference is tested across two instances of one activity class and one
 * instance of another. The scheduler is tested through Robolectric's shadows of AlarmManager and
 * PackageManager.
 */
package com.cytetor.viralxvideostatus.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Robolectric builds a fresh application for each test, so stored settings do not carry over;
     * settingsNeverStoredReadAsTheirFallbacks relies on this.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everySettingIsKeptUnderItsOwnKeyInTheOneFile() {
        // Settings are written one at a time, with reads in between that check a flag still reads
        // false after its neighbour is set, so two settings sharing a key would be caught early.
        Preferences.setisReminder(context, true);
        assertFalse(Preferences.isWhatsAppShowCaseShown(context));
        Preferences.setWhatsAppShowCase(context, true);
        assertFalse(Preferences.isLikeShowCaseShown(context));
        Preferences.setLikeShowCase(context, true);
        Preferences.setPayload(context, "payload");
        Preferences.setTocken(context, "token");
        Preferences.setADRes(context, "adres");
        Preferences.setADWebService(context, "adweb");
        Preferences.setVideoID(context, "video");
        Preferences.setVideoeWebService(context, "videoweb");
        Preferences.setVideoeRes(context, "videores");
        // Each int setting gets its own value from 1 to 8, so a getter that reads the wrong key
        // returns a wrong number.
        Preferences.setGPlusDialog(context, 1);
        Preferences.setInterstitialCount(context, 2);
        Preferences.setMainBannerAdtype(context, 3);
        Preferences.setHomeInterstial(context, 4);
        Preferences.setFbInterstial(context, 5);
        Preferences.setTagInterstial(context, 6);
        Preferences.setShareRateCount(context, 7);
        Preferences.setShowreminder(context, 8);

        assertTrue(Preferences.getisReminder(context));
        assertTrue(Preferences.isWhatsAppShowCaseShown(context));
        assertTrue(Preferences.isLikeShowCaseShown(context));
        assertEquals("payload", Preferences.getPayload(context));
        assertEquals("token", Preferences.getTocken(context));
        assertEquals("adres", Preferences.getADRes(context));
        assertEquals("adweb", Preferences.getADWebService(context));
        assertEquals("video", Preferences.getVideoID(context));
        assertEquals("videoweb", Preferences.getVideoeWebService(context));
        assertEquals("videores", Preferences.getVideoeRes(context));
        assertEquals(1, Preferences.getGPlusDialog(context));
        assertEquals(2, Preferences.getInterstitialCount(context));
        assertEquals(3, Preferences.getMainBannerAdtype(context));
        assertEquals(4, Preferences.getHomeInterstial(context));
        assertEquals(5, Preferences.getFbInterstial(context));
        assertEquals(6, Preferences.getTagInterstial(context));
        assertEquals(7, Preferences.getShareRateCount(context));
        assertEquals(8, Preferences.getShowreminder(context));
        // Eighteen settings, eighteen keys: none shares a key with another, and all sit in one file.
        assertEquals(18, context.getSharedPreferences("WitappsnewxvideostatusApp_Pref", Context.MODE_PRIVATE).getAll().size());

        // Writing null must read back as null, not as the earlier value.
        Preferences.setPayload(context, null);
        assertNull(Preferences.getPayload(context));
    }

    @Test
    public void settingsNeverStoredReadAsTheirFallbacks() {
        // Settings never stored fall back to false for booleans, null for strings and 0 for ints.
        assertFalse(Preferences.getisReminder(context));
        assertFalse(Preferences.isWhatsAppShowCaseShown(context));
        assertFalse(Preferences.isLikeShowCaseShown(context));
        assertNull(Preferences.getPayload(context));
        assertNull(Preferences.getTocken(context));
        assertNull(Preferences.getADRes(context));
        assertNull(Preferences.getADWebService(context));
        assertNull(Preferences.getVideoID(context));
        assertNull(Preferences.getVideoeWebService(context));
        assertNull(Preferences.getVideoeRes(context));
        assertEquals(0, Preferences.getGPlusDialog(context));
        assertEquals(0, Preferences.getInterstitialCount(context));
        assertEquals(0, Preferences.getMainBannerAdtype(context));
        assertEquals(0, Preferences.getHomeInterstial(context));
        assertEquals(0, Preferences.getFbInterstial(context));
        assertEquals(0, Preferences.getTagInterstial(context));
        assertEquals(0, Preferences.getShareRateCount(context));
        assertEquals(0, Preferences.getShowreminder(context));
    }

    /**
     * Two empty Activity classes let preferences kept per activity be told apart by class.
     */
    public static class QuoteActivity extends Activity {
    }

    public static class CityActivity extends Activity {
    }

    @Test
    public void quotePreferencesAreKeptPerActivity() {
        // The activity is only created, not started, which is enough to build a QuotePreference.
        QuotePreference quotes = new QuotePreference(Robolectric.buildActivity(QuoteActivity.class).create().get());
        // A position that was never set reads 0.
        assertEquals(0, quotes.getPos());
        quotes.setCity("Surat");
        quotes.setQt("Keep going");
        quotes.setQtfv("Be kind");
        quotes.setPos(3);

        // A new instance of the same activity class sees the stored values, so they outlive the
        // instance that wrote them.
        QuotePreference again = new QuotePreference(Robolectric.buildActivity(QuoteActivity.class).create().get());
        assertEquals("Surat", again.getCity());
        assertEquals("Keep going", again.getQt());
        assertEquals("Be kind", again.getQtfv());
        assertEquals(3, again.getPos());

        // Another activity class reads nothing, so the values are kept per activity class and not
        // app-wide.
        QuotePreference other = new QuotePreference(Robolectric.buildActivity(CityActivity.class).create().get());
        assertNull(other.getCity());
        assertNull(other.getQt());
        assertNull(other.getQtfv());
        assertEquals(0, other.getPos());
    }

    /**
     * A receiver that does nothing, needed only as the component that the scheduler enables and
     * that the alarm's intent names.
     */
    public static class ReminderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    @Test
    public void reminderArmsOneDailyAlarmAndCancelRemovesIt() {
        ComponentName receiver = new ComponentName(context, ReminderReceiver.class);
        PackageManager packageManager = context.getPackageManager();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Taken before scheduling so the trigger time can be checked against it.
        long now = System.currentTimeMillis();

        // Called twice to show that a second call replaces the alarm rather than adding another.
        NotificationScheduler.setReminder(context, ReminderReceiver.class);
        NotificationScheduler.setReminder(context, ReminderReceiver.class);

        // Scheduling enables the receiver component.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packageManager.getComponentEnabledSetting(receiver));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(0);
        // The alarm is a wake-up alarm that repeats once a day.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The first trigger is five minutes (300000 ms) from now, allowing one second for the time
        // between reading now and scheduling.
        assertEquals(now + 5 * 60 * 1000, alarm.getTriggerAtMs(), 1000);
        assertTrue(shadowOf(alarm.operation).isBroadcastIntent());
        // The alarm sends a broadcast aimed at the receiver class passed to setReminder.
        assertEquals(receiver, shadowOf(alarm.operation).getSavedIntent().getComponent());

        NotificationScheduler.cancelReminder(context, ReminderReceiver.class);

        // Cancelling undoes both steps: the component is disabled and no alarm is left.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packageManager.getComponentEnabledSetting(receiver));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
