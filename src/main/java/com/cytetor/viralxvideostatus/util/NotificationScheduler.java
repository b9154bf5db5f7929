/*
 * Schedules and cancels a repeating daily broadcast to a receiver class the caller passes in.
 * setReminder enables that receiver component, then arms an inexact repeating wall-clock alarm
 * whose first trigger is five minutes from now. cancelReminder disables the component and removes
 * the alarm. Both build the same PendingIntent (same target class, flags and request code), which
 * is what lets the cancel call find the alarm that setReminder registered.
 */
package com.cytetor.viralxvideostatus.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Calendar;

public class NotificationScheduler {

    /**
     * Part of the PendingIntent identity, so using the same value in both methods is what makes
     * setReminder and cancelReminder refer to one alarm.
     */
    private static final int NOTIFICATION_REQUEST_CODE = 100;
    private static long ALARM_INTERVAL = AlarmManager.INTERVAL_DAY;

    public static void setReminder(Context context, Class<?> cls) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(System.currentTimeMillis());
        // 60 * 5 = 300 seconds, so the first trigger is five minutes after the call; the inexact
        // alarm may still fire somewhat later than that.
        calendar.add(Calendar.SECOND, 60 * 5);

        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();

        // The receiver is enabled before the alarm is armed; DONT_KILL_APP keeps the running
        // process alive while the component state changes.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Because an alarm with a matching PendingIntent is replaced, calling setReminder again
        // reschedules the one alarm rather than adding a second.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, NOTIFICATION_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ALARM_INTERVAL = AlarmManager.INTERVAL_DAY;
        // RTC_WAKEUP measures the start time in wall-clock milliseconds and wakes the device when
        // the alarm is due.
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                ALARM_INTERVAL, pendingIntent);
    }

    public static void cancelReminder(Context context, Class<?> cls) {
        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        // Must match the intent used in setReminder so the alarm is found
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, NOTIFICATION_REQUEST_CODE, intent, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // am.cancel drops the scheduled alarm; pendingIntent.cancel then invalidates the
        // PendingIntent itself.
        am.cancel(pendingIntent);
        pendingIntent.cancel();
    }
}
