/*
 * A five-page ViewPager is installed in onCreate, and TITULOS supplies both the page count and the
 * titles. The options item keeps its checked state in the boolean ischec, stored in the private
 * preferences file preferencias, which BootService also reads. Turning it on saves true and starts
 * BootService, which schedules the alarm. Turning it off saves false and cancels that alarm by
 * building an equal PendingIntent for Notification_reciever with request code 100.
 */
package com.calvetix.rifa.resultado.rifafederal;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.calvetix.rifa.resultado.rifafederal.Fragments.PrimeiroFragment;
import com.calvetix.rifa.resultado.rifafederal.Fragments.ResultadosAntrioresFragment;

/**
 * Pages through the app's screens, today's results first, and turns the daily notification on and
 * off from the action_settings item.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Adding a page needs an entry here and a case in getItem; any index from 4 up falls to the
     * default case, AnunciosFragment.
     */
    private static final String[] TITULOS = {"Hoje", "Anteriores", "Bichos", "Sorteio", "Anúncios"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0: return new PrimeiroFragment();
                    case 1: return new ResultadosAntrioresFragment();
                    case 2: return new com.calvetix.rifa.resultado.rifafederal.Fragments.BichosFragment();
                    case 3: return new SorteioFragment();
                    default: return new AnunciosFragment();
                }
            }

            @Override
            public int getCount() {
                return TITULOS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITULOS[position];
            }
        });
    }

    /**
     * AlarmesTest writes ischec to this same file name before running BootService, so the name
     * must stay in step with the service.
     */
    private SharedPreferences preferencias() {
        return getSharedPreferences("preferencias", Context.MODE_PRIVATE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Built again on each page change; the fragments of the pages other than the two results
        // hide action_settings.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // A missing key reads as false, so on a fresh install the item starts unchecked.
        menu.findItem(R.id.action_settings).setChecked(preferencias().getBoolean("ischec", false));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_settings) {
            return super.onOptionsItemSelected(item);
        }
        // The new state comes from the stored value, not from item.isChecked(), so the item and
        // the preference cannot drift apart: stored false gives isCheck true, which is saved and
        // then shown.
        boolean isCheck = !preferencias().getBoolean("ischec", false);
        preferencias().edit().putBoolean("ischec", isCheck).apply();
        item.setChecked(isCheck);
        if (isCheck) {
            // The preference is written first because BootService reads ischec again; apply
            // updates the in-memory value at once, so the service sees true.
            startService(new Intent(this, BootService.class));
        } else {
            // The same PendingIntent as BootService's alarm, so cancel removes that alarm.
            Intent intent = new Intent(getApplicationContext(), Notification_reciever.class);
            // PendingIntent matching ignores extras but needs the same component and request code,
            // so changing 100 here or in BootService leaves the alarm running.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(pendingIntent);
        }
        return true;
    }
}
