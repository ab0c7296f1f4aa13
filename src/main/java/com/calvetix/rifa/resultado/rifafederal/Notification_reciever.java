/*
 * Handles the alarm broadcast by posting a notification that opens MainActivity when tapped.
 */
package com.calvetix.rifa.resultado.rifafederal;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

public class Notification_reciever extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent1 = new Intent(context,MainActivity.class);
        // CLEAR_TOP finishes any activities above an existing MainActivity in its task, so the tap
        // lands on it.
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context,100,intent1,PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context)
                  .setContentIntent(pendingIntent)
                  .setSmallIcon(R.drawable.notification_message)
                  .setContentTitle("Jogo do bicho")
                  .setContentText("Veja os resultados de hoje")
                  .setAutoCancel(true);
        Notification not = notification.build();
        // The fixed id 100 makes each daily alarm replace the previous notification rather than
        // add another; auto-cancel removes it once tapped.
        notificationManager.notify(100,not);
    }
}
