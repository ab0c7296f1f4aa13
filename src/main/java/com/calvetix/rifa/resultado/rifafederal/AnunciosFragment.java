/*
 * Shows a fixed list of eight entries, each a title, a link string and a drawable, in the ListView
 * of the shared fragment_bichos layout through bichosAdapter, and hides the settings menu item
 * while shown. onCreateView builds the list fresh on every call, so nothing is kept between view
 * recreations.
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

public class AnunciosFragment extends Fragment{

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
        View v = inflater.inflate(R.layout.fragment_bichos,container,false);
        // Needed for the host to call onPrepareOptionsMenu on this fragment; without it the
        // settings item would stay visible.
        setHasOptionsMenu(true);
        ListView lvBichos = v.findViewById(R.id.lvBichos);
        lvBichos.setAdapter(new bichosAdapter(getContext(),adicionarBichos()));
        return v;
    }
    /**
     * Returns a new list whose insertion order is the row order in the ListView.
     */
    private ArrayList<Bichos>adicionarBichos(){
        ArrayList<Bichos>lb = new ArrayList<Bichos>();
        lb.add(new Bichos("Revista Palpite Inteligente 5","http://bit.ly/2k0SzNe",R.drawable.metodo_ganhar_grana));
        lb.add(new Bichos("Método Para Ganhar na Lotomania","http://bit.ly/2jZ20g7",R.drawable.metodo_ganhar_dinheiro));
        lb.add(new Bichos("Segredo Das Loterias","http://bit.ly/2k0SNny",R.drawable.grana));
        lb.add(new Bichos("Guru do Cartola","http://bit.ly/2keJpwM",R.drawable.guro_cartola));
        lb.add(new Bichos("Receitas Para Secar em 30 Dias","http://bit.ly/2kqQTwr",R.drawable.receita_para_secar));
        lb.add(new Bichos("Dieta de 17 Dias Com Grupo Vip","http://bit.ly/2keJuAA",R.drawable.dieta_17_dias));
        lb.add(new Bichos("Seu Negócio Online de Sucesso","http://bit.ly/2keyi70",R.drawable.negocio_online));
        lb.add(new Bichos("101 Receitas de Papinhas","http://bit.ly/2luXTc5",R.drawable.papinhas));
        return lb;
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Assumes the host's menu defines action_settings; the item is hidden each time the menu
        // is prepared.
        MenuItem item = menu.findItem(R.id.action_settings);
        item.setVisible(false);
    }
}
