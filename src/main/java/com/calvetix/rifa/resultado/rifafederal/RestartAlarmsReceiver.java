/*
 * Reacts to the boot-completed broadcast by starting BootService, which sets the daily alarm again
 * after a reboot; any other action is only logged.
 */
package com.calvetix.rifa.resultado.rifafederal;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

public class RestartAlarmsReceiver extends BroadcastReceiver {

    /**
     * Holds the result of the last start call; null means the service was not started.
     */
    ComponentName service;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            // serviço a ser iniciado
            Intent serviceIntent = new Intent(context, BootService.class);
            // From Android O on, an app in the background has to use startForegroundService to
            // start a service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                service =context.startForegroundService(serviceIntent);
            }else{
                service =context.startService(serviceIntent);
            }

            if (service == null) {
                Log.e("String", "Não foi possível iniciar o serviço ");
            }else {
                Log.e("String", "Serviço iniciado com sucesso! ");
            }
        } else {
            Log.e("String"," Recebido intenção inesperada " + intent.toString());
        }
    }
}
