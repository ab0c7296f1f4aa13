/*
 * Robolectric tests of the notification chain. A Notification_reciever broadcast posts
 * notification 100, and the boot broadcast starts BootService. BootService, gated by ischec,
 * schedules one daily RTC_WAKEUP alarm that fires the same receiver. The fields share the single
 * test application and its notification and alarm managers, whose shadows record what was posted
 * or scheduled. enviar and bootService are the two ways the tests drive the code.
 */
package com.calvetix.rifa.resultado.rifafederal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.List;

/** The daily notification, the boot receiver and the alarm. */
@RunWith(RobolectricTestRunner.class)
public class AlarmesTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private final NotificationManager notificationManager =
            (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    private final AlarmManager alarmManager = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);

    /**
     * Broadcasts are delivered on the main looper, so idle runs the receivers before the caller
     * asserts.
     */
    private void enviar(Intent intent) {
        application.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Null leaves ischec unwritten to test the missing key; commit writes synchronously before the
     * service reads it. The list returned holds every alarm scheduled so far, not only this run's.
     */
    private List<ScheduledAlarm> bootService(Boolean ischec) {
        if (ischec != null) {
            application.getSharedPreferences("preferencias", Context.MODE_PRIVATE).edit().putBoolean("ischec", ischec).commit();
        }
        // create then handleIntent runs the service's intent handling on the test thread with the
        // given intent.
        Robolectric.buildIntentService(BootService.class, new Intent(application, BootService.class)).create().handleIntent();
        return shadowOf(alarmManager).getScheduledAlarms();
    }

    @Test
    public void broadcastPostsTheNotificationThatOpensMainActivity() {
        enviar(new Intent(application, Notification_reciever.class));
        Notification notification = shadowOf(notificationManager).getNotification(100);
        assertEquals("Jogo do bicho", shadowOf(notification).getContentTitle());
        assertEquals("Veja os resultados de hoje", shadowOf(notification).getContentText());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent abre = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), abre.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, abre.getFlags());

        // A second broadcast reuses id 100, so it replaces the notification rather than adding
        // one, leaving size 1.
        enviar(new Intent(application, Notification_reciever.class));
        assertEquals(1, shadowOf(notificationManager).size());
    }

    @Test
    public void bootCompletedStartsBootServiceAndOtherActionsNothing() {
        enviar(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(BootService.class.getName(), shadowOf(application).getNextStartedService().getComponent().getClassName());

        // A non-boot action sent straight to RestartAlarmsReceiver must start no service.
        enviar(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setClass(application, RestartAlarmsReceiver.class));
        assertNull(shadowOf(application).getNextStartedService());
    }

    @Test
    public void bootServiceSetsOneDailyEveningAlarmThatPostsTheNotification() {
        // Running the service twice still leaves one alarm, because the second set carries an
        // equal PendingIntent and replaces the first.
        bootService(true);
        List<ScheduledAlarm> alarmes = bootService(true);
        assertEquals(1, alarmes.size());
        ScheduledAlarm alarme = alarmes.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarme.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarme.getIntervalMs());
        Calendar hoje = Calendar.getInstance();
        Calendar quando = Calendar.getInstance();
        quando.setTimeInMillis(alarme.getTriggerAtMs());
        assertEquals(hoje.get(Calendar.DAY_OF_YEAR), quando.get(Calendar.DAY_OF_YEAR));
        // Expected trigger is today at 19:40:10 local time, repeating every INTERVAL_DAY.
        assertEquals(19, quando.get(Calendar.HOUR_OF_DAY));
        assertEquals(40, quando.get(Calendar.MINUTE));
        assertEquals(10, quando.get(Calendar.SECOND));

        // Firing sends the alarm's PendingIntent and idle delivers it, which proves the alarm
        // targets Notification_reciever.
        shadowOf(alarmManager).fireAlarm(alarme);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Jogo do bicho", shadowOf(shadowOf(notificationManager).getNotification(100)).getContentTitle());
    }

    @Test
    public void bootServiceSetsNoAlarmWhenIschecIsOffOrMissing() {
        // Both a missing key and an explicit false must schedule nothing.
        assertTrue(bootService(null).isEmpty());
        assertTrue(bootService(false).isEmpty());
    }
}
