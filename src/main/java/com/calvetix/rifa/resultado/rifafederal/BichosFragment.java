/*
 * Lists the 25 animals with their four numbers each, reusing the fragment_bichos layout and
 * bichosAdapter, and hides the settings menu item. The table matches the ranges that
 * SorteioFragment.bichoOrizontal uses to pick an image, so a change to one should be mirrored in
 * the other.
 */
package com.calvetix.rifa.resultado.rifafederal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

public class BichosFragment extends Fragment{

      @Override
      public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
                View v = inflater.inflate(R.layout.fragment_bichos,container,false);
                // Registers for menu callbacks so onPrepareOptionsMenu below runs.
                setHasOptionsMenu(true);
               ListView lvBichos = v.findViewById(R.id.lvBichos);
               lvBichos.setAdapter(new bichosAdapter(getContext(),adicionarBichos()));
                return v;
      }

       /**
        * Builds the table in order: entry k holds the numbers 4k-3 to 4k, so entry 10 (Coelho)
        * gets 4*10-3 = 37 through 40. Labels and number strings are plain display text and are not
        * parsed anywhere here.
        */
       private ArrayList<Bichos>adicionarBichos(){
           ArrayList<Bichos>lb = new ArrayList<Bichos>();
           // 4 numeros
           lb.add(new Bichos("01 - Avestruz","01 02 03 04",R.drawable.avestruz));
           lb.add(new Bichos("02 - Águia","05 06 07 08",R.drawable.aguia));
           lb.add(new Bichos("03 - Burro","09 10 11 12",R.drawable.burro));
           lb.add(new Bichos("04 - Borboleta","13 14 15 16",R.drawable.borboleta));
           lb.add(new Bichos("05 - Cachorro ","17 18 19 20",R.drawable.cachorro));
           lb.add(new Bichos("06 - Cabra","21 22 23 24",R.drawable.cabra));
           lb.add(new Bichos("07 - Carneiro","25 26 27 28",R.drawable.carneiro));
           lb.add(new Bichos("08 - Camelo","29 30 31 32",R.drawable.camelo));
           lb.add(new Bichos("09 - Cobra","33 34 35 36",R.drawable.cobra));
           lb.add(new Bichos("10 - Coelho","37 38 39 40",R.drawable.coelho));
           lb.add(new Bichos("11 - Cavalo","41 42 43 44",R.drawable.cavalo));
           lb.add(new Bichos("12 - Elefante","45 46 47 48",R.drawable.elefante));
           lb.add(new Bichos("13 - Galo","49 50 51 52",R.drawable.galo));
           lb.add(new Bichos("14 - Gato","53 54 55 56",R.drawable.gato));
           lb.add(new Bichos("15 - Jacaré","57 58 59 60",R.drawable.jacare));
           lb.add(new Bichos("16 - Leão","61 62 63 64",R.drawable.leao));
           lb.add(new Bichos("17 - Macaco","65 66 67 68",R.drawable.macaco));
           lb.add(new Bichos("18 - Porco","69 70 71 72",R.drawable.porco));
           lb.add(new Bichos("19 - Pavão","73 74 75 76",R.drawable.parvao));
           lb.add(new Bichos("20 - Peru","77 78 79 80",R.drawable.peru));
           lb.add(new Bichos("21 - Touro","81 82 83 84",R.drawable.touro));
           lb.add(new Bichos("22 - Tigre","85 86 87 88",R.drawable.tigre));
           lb.add(new Bichos("23 - Urso","89 90 91 92",R.drawable.urso));
           lb.add(new Bichos("24 - Veado","93 94 95 96",R.drawable.veado));
           // The last group wraps: after 99 comes 00, and bichoOrizontal likewise sends 0 to Vaca
           // together with 97 to 99.
           lb.add(new Bichos("25 - Vaca","97 98 99 00",R.drawable.vaca));


           return lb;
       }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Same hiding as in the other fragments; findItem relies on the host menu having
        // action_settings.
        MenuItem item = menu.findItem(R.id.action_settings);
        item.setVisible(false);
    }
}
