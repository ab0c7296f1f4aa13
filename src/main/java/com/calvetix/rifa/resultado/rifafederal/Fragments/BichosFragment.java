/*
 * Shows a fixed table of 25 numbered animal groups in a ListView, each with its four two-digit
 * numbers and a picture, and hides the settings item from the options menu while it is displayed.
 * onCreateView builds the list with adicionarBichos and hands it to bichosAdapter, which turns
 * each entry into a row.
 */
package com.calvetix.rifa.resultado.rifafederal.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calvetix.rifa.resultado.rifafederal.Bichos;
import com.calvetix.rifa.resultado.rifafederal.R;
import com.calvetix.rifa.resultado.rifafederal.bichosAdapter;

import java.util.ArrayList;

public class BichosFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bichos, container, false);

        // Without this call the fragment takes no part in the options menu, so
        // onPrepareOptionsMenu below would never run and the settings item would stay visible.
        setHasOptionsMenu(true);
        ListView listView = v.findViewById(R.id.lvBichos);
        bichosAdapter bAdapter = new bichosAdapter(getContext(), adicionarBichos());
        listView.setAdapter(bAdapter);
        return v;
    }

    /**
     * Builds the rows in display order; each Bichos gets a label, a space-separated string of
     * numbers and a drawable id. Group n covers 4n-3 through 4n, so group 3 holds 09 to 12, and
     * group 25 ends on 00 in place of 100.
     */
    private ArrayList<Bichos> adicionarBichos(){
        ArrayList<Bichos> lista = new ArrayList<>();

        lista.add(new Bichos("01 - Avestruz","01 02 03 04", R.drawable.avestruz));
        lista.add(new Bichos("02 - Águia","05 06 07 08", R.drawable.aguia));
        lista.add(new Bichos("03 - Burro","09 10 11 12", R.drawable.burro));
        lista.add(new Bichos("04 - Borboleta","13 14 15 16", R.drawable.borboleta));
        lista.add(new Bichos("05 - Cachorro ","17 18 19 20", R.drawable.cachorro));
        lista.add(new Bichos("06 - Cabra","21 22 23 24", R.drawable.cabra));
        lista.add(new Bichos("07 - Carneiro","25 26 27 28", R.drawable.carneiro));
        lista.add(new Bichos("08 - Camelo","29 30 31 32", R.drawable.camelo));
        lista.add(new Bichos("09 - Cobra","33 34 35 36", R.drawable.cobra));
        lista.add(new Bichos("10 - Coelho","37 38 39 40", R.drawable.coelho));
        lista.add(new Bichos("11 - Cavalo","41 42 43 44", R.drawable.cavalo));
        lista.add(new Bichos("12 - Elefante","45 46 47 48", R.drawable.elefante));
        lista.add(new Bichos("13 - Galo","49 50 51 52", R.drawable.galo));
        lista.add(new Bichos("14 - Gato","53 54 55 56", R.drawable.gato));
        lista.add(new Bichos("15 - Jacaré","57 58 59 60", R.drawable.jacare));
        lista.add(new Bichos("16 - Leão","61 62 63 64", R.drawable.leao));
        lista.add(new Bichos("17 - Macaco","65 66 67 68", R.drawable.macaco));
        lista.add(new Bichos("18 - Porco","69 70 71 72", R.drawable.porco));
        lista.add(new Bichos("19 - Pavão","73 74 75 76", R.drawable.parvao));
        lista.add(new Bichos("20 - Peru","77 78 79 80", R.drawable.peru));
        lista.add(new Bichos("21 - Touro","81 82 83 84", R.drawable.touro));
        lista.add(new Bichos("22 - Tigre","85 86 87 88", R.drawable.tigre));
        lista.add(new Bichos("23 - Urso","89 90 91 92", R.drawable.urso));
        lista.add(new Bichos("24 - Veado","93 94 95 96", R.drawable.veado));
        lista.add(new Bichos("25 - Vaca","97 98 99 00", R.drawable.vaca));

        return lista;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the host activity's settings entry each time the menu is prepared while this
        // fragment is shown.
        MenuItem item = menu.findItem(R.id.action_settings);
        item.setVisible(false);
    }
}
