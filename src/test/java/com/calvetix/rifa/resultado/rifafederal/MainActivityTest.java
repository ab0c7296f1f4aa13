/*
 * Robolectric tests of MainActivity's pager and settings item. The helpers pagina and menuItem are
 * also statically imported by ResultadosTest and TelasTest. pagina switches the ViewPager and
 * fetches the fragment by the tag FragmentPagerAdapter gives it. menuItem rebuilds and prepares
 * the options menu as the window would, so changes the fragments make are seen. The tests check
 * page order and titles, that action_settings shows only on pages 0 and 1, and that toggling it
 * writes ischec, starts BootService and cancels the alarm.
 */
package com.calvetix.rifa.resultado.rifafederal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.calvetix.rifa.resultado.rifafederal.Fragments.BichosFragment;
import com.calvetix.rifa.resultado.rifafederal.Fragments.PrimeiroFragment;
import com.calvetix.rifa.resultado.rifafederal.Fragments.ResultadosAntrioresFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Shows the given page, as a swipe does, and returns its fragment. */
    static Fragment pagina(MainActivity activity, int position) {
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        // With smoothScroll false the switch is immediate; idle then lets the pager create and
        // attach the fragment before it is looked up.
        viewPager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags each fragment android:switcher:<pager id>:<position>, so this
        // finds the instance the pager holds; it gives null for a page never instantiated.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    /** Builds and prepares the options menu as the window does, and returns action_settings. */
    static MenuItem menuItem(MainActivity activity) {
        // RoboMenu is Robolectric's in-memory Menu, filled by the activity's own inflate.
        Menu menu = new RoboMenu(activity);
        // Both steps are needed: the first runs the create callbacks of the activity and its
        // fragments, the second the prepare callbacks, so a change made in either one shows in the
        // result.
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        return menu.findItem(R.id.action_settings);
    }

    @Test
    public void opensWithTheFivePagesInOrderTodayFirst() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        PagerAdapter adapter = viewPager.getAdapter();
        String[] titles = {"Hoje", "Anteriores", "Bichos", "Sorteio", "Anúncios"};
        Class<?>[] pages = {PrimeiroFragment.class, ResultadosAntrioresFragment.class,
                BichosFragment.class, SorteioFragment.class, AnunciosFragment.class};
        assertEquals(5, adapter.getCount());
        assertEquals(0, viewPager.getCurrentItem());
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], adapter.getPageTitle(i));
            // Visiting 0 to 4 in turn also checks that each position yields its own fragment
            // class.
            assertEquals(pages[i], pagina(activity, i).getClass());
        }
    }

    @Test
    public void settingsItemShowsOnlyOnTheTwoResultPages() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The order ends back on page 0, so the item hidden on page 4 must become visible again:
        // step five visits 4 expecting false, step six visits 0 expecting true.
        boolean[] visible = {true, true, false, false, false, true};
        int[] order = {0, 1, 2, 3, 4, 0};
        for (int i = 0; i < order.length; i++) {
            pagina(activity, order[i]);
            assertEquals("page " + order[i], visible[i], menuItem(activity).isVisible());
        }
    }

    @Test
    public void settingsItemTurnsTheDailyNotificationOnAndOff() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Context context = activity.getApplicationContext();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        MenuItem item = menuItem(activity);
        // Unchecked because no ischec is stored yet.
        assertFalse(item.isChecked());

        // Selecting on the options panel reaches onOptionsItemSelected.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        assertTrue(context.getSharedPreferences("preferencias", Context.MODE_PRIVATE).getBoolean("ischec", false));
        assertTrue(menuItem(activity).isChecked());
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(BootService.class.getName(), started.getComponent().getClassName());
        // Starting a service is only recorded, so the test runs BootService itself to create the
        // alarm that the second toggle must cancel.
        Robolectric.buildIntentService(BootService.class, started).create().handleIntent();
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());

        // A fresh item is fetched because the menu is rebuilt; this toggle takes the cancel
        // branch.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menuItem(activity));
        assertFalse(context.getSharedPreferences("preferencias", Context.MODE_PRIVATE).getBoolean("ischec", true));
        assertFalse(menuItem(activity).isChecked());
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());
        // Turning off must start no service.
        assertEquals(null, shadowOf(activity).getNextStartedService());
    }
}
