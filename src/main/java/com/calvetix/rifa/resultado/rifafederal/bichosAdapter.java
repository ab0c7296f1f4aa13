/*
 * Turns a list of Bichos into rows of the estrutura layout for the ListViews in AnunciosFragment
 * and BichosFragment, one row per element in list order.
 */
package com.calvetix.rifa.resultado.rifafederal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class bichosAdapter extends ArrayAdapter<Bichos> {
    private final Context context;
    private final ArrayList<Bichos>elementos;


    /**
     * ArrayAdapter reports the list's size as the row count, and getView reads the same list by
     * position, so positions it is asked for fall within the list.
     */
    public bichosAdapter(Context context,ArrayList<Bichos>elementos){
        super(context,R.layout.estrutura,elementos);
        this.context=context;
        this.elementos=elementos;
    }
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowview = inflater.inflate(R.layout.estrutura,parent,false);
        TextView txtNome = rowview.findViewById(R.id.nome_bicho);
        TextView txtnumerobicho = rowview.findViewById(R.id.numero_bicho);
        ImageView imagem = rowview.findViewById(R.id.imagem);
        txtNome.setText(elementos.get(position).getNome());
        txtnumerobicho.setText(elementos.get(position).getNumerobicho());
        // getImg must return a drawable resource id, since setImageResource looks it up as one.
        imagem.setImageResource(elementos.get(position).getImg());
        return rowview;
    }
}
