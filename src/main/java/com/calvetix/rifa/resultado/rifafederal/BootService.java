/*
 * Runs on a worker thread for each delivered intent and, when the saved "ischec" preference is
 * true, schedules a daily broadcast to Notification_reciever at 19:40:10 local time.
 * RestartAlarmsReceiver starts it after boot so the alarm is set again after a restart.
 */
package com.calvetix.rifa.resultado.rifafederal;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import java.util.Calendar;

public class BootService extends IntentService {


    public BootService() {
        super("BootService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        SharedPreferences sharePer = getSharedPreferences("preferencias",Context.MODE_PRIVATE);
        // Defaults to false, so with no saved choice no alarm is set.
        boolean isCheck = sharePer.getBoolean("ischec",false);

        if(isCheck){
            calendarioNoite();
        }

    }

    private void calendarioNoite(){
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 19);
        cal.set(Calendar.MINUTE, 40);
        cal.set(Calendar.SECOND, 10);

        Intent intent = new Intent(getApplicationContext(), Notification_reciever.class);
        // Request code 100 and FLAG_UPDATE_CURRENT give the same PendingIntent on each run, so
        // setting the alarm again replaces the earlier one instead of adding a second.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(),100,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // If 19:40:10 has already passed today the first trigger time lies in the past and the
        // alarm fires right away, then every INTERVAL_DAY after.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY,pendingIntent);
        }
    }
