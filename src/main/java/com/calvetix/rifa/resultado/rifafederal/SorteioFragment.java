/*
 * Draws two random numbers from 0 to 99 on each button press, shows them zero-padded side by side,
 * and shows the animal image for the second number using the same four-numbers-per-animal table as
 * BichosFragment. The drawn values and their padding prefixes go into the saved-state bundle and
 * are read back in onCreateView, so a rotation can repaint the last draw. It also loads a banner
 * ad into the layout's AdView and hides the settings menu item.
 */
package com.calvetix.rifa.resultado.rifafederal;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class SorteioFragment extends Fragment{

    private ImageView img;
    private Button btnimg;
    /**
     * First drawn number, 0 to 99.
     */
    private int n;
    /**
     * Second drawn number, 0 to 99; it alone picks the animal image.
     */
    private int ns;
    /**
     * Prefix for n: "0" when n is below 10, else empty, so each number shows with two digits.
     */
    private String st="";
    private String st1="";
    private TextView txtSorteio;
    /**
     * Static, so it counts presses across every instance of this fragment in the process and
     * survives recreation without being saved; the restore code reads it to tell whether a draw
     * has happened.
     */
    private static int cont;
    private View v;
    private AdView mAdView;
    private AdRequest adRequest;
    private final static String ANUCIO_RODAPE = "ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN";
    SharedPreferences sPreferences = null;
    @Override
    @SuppressLint("ResourceType")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
       v = inflater.inflate(R.layout.fragment_sorteio,container,false);
       setHasOptionsMenu(true);
       img=v.findViewById(R.id.fgrBichoId);
       btnimg=v.findViewById(R.id.btnGerarNumeroId);
       txtSorteio=v.findViewById(R.id.txtSorteioId);

        //banner rodapé
        mAdView = v.findViewById(R.id.adView);
        MobileAds.initialize(getContext(),ANUCIO_RODAPE);
        AdView mAdView = new AdView(getContext());
        mAdView.setAdSize(AdSize.FULL_BANNER);
        mAdView.setAdUnitId(ANUCIO_RODAPE);
        adRequest = new AdRequest.Builder().build();
        // this.mAdView is the banner found in the layout, and it is the one the request is loaded
        // into.
        this.mAdView.loadAd(adRequest);

       // Non-null only when the fragment is being recreated; the keys match those written in
       // onSaveInstanceState.
       if(savedInstanceState != null){
           st = savedInstanceState.getString("st");
           st1=savedInstanceState.getString("st1");
           n=savedInstanceState.getInt("n");
           ns=savedInstanceState.getInt("ns");
           // Text and image are repainted only if cont shows a press in this process; after a
           // process restart cont is 0 and nothing is repainted, though the values are restored.
           if(cont>0){
               // st and st1 are Strings, so + concatenates left to right: with st="0", n=7,
               // st1="", ns=42 the text is "0742".
               txtSorteio.setText(st+n+st1+ns);
               bichoOrizontal(ns);}
      }
       btnimg.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Incremented before the check below, so that check always passes inside this
               // listener.
               cont++;
               //gerando números principais

               Random r = new Random();
              // nextInt(100) yields 0 to 99 inclusive, the exact range bichoOrizontal covers.
              n=r.nextInt(100);

               //gerando números dos bichos
               Random r1 = new Random();
               ns=r1.nextInt(100);

               //chamando o método e mandando nuovo número para ele
               bichoOrizontal(ns);


               // A value below 10 would print as one digit, so a "0" prefix is stored; n=5 shows
               // as "05".
               if (n<10) {
                   st="0";
               }else{
                   st="";
               }
               if(ns<10){
                   st1="0";
               }else{
                   st1="";
               }
               //mostrando os sorteios
               if(cont>0){
               txtSorteio.setText(st+n+st1+ns);
               }
        }
       });
        return v;
    }

    //método para montar e mostrar as imagens com base no número encontrado
   public void bichoOrizontal(int numero){

        if(numero>=1 && numero <= 4){
           img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.avestruz));//avestruz
        }else if (numero>=5 && numero <= 8){
            img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.aguia));//aguia
        }else if (numero>=9 && numero <= 12){
            img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.burro));//burro
        }else if (numero>=13 && numero <= 16){
            img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.borboleta));//borboleta
        }else if (numero>=17 && numero <= 20){
            img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.cachorro)); //cachorro
        }else if (numero>=21 && numero <= 24){
            img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.cabra)); //cabra
        }else if (numero>=25 && numero <= 28){
            img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.carneiro)); //carneiro
        }else if (numero>=29 && numero <= 32){
            img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.camelo)); //camelo
        }else if (numero>=33 && numero <= 36){
            img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.cobra)); //cobra
        }else if (numero>=37 && numero <= 40){
            img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.coelho)); //coelho
        }else if (numero>=41 && numero <= 44){
            img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.cavalo)); //cavalo
        }else if (numero>=45 && numero <= 48){
            img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.elefante)); //elefante
        }else if (numero>=49 && numero <= 52){
            img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.galo)); //galo
        }else if (numero>=53 && numero <= 56){
            img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.gato)); //gato
        }else if (numero>=57 && numero <= 60){
            img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.jacare)); //jacare
        }else if (numero>=61 && numero <= 64){
            img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.leao)); //leao
        }else if (numero>=65 && numero <= 68){
            img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.macaco)); //macaco
        }else if (numero>=69 && numero <= 72){
            img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.porco)); //porco
        }else if (numero>=73 && numero <= 76){
            img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.parvao)); //pavão
        }else if (numero>=77 && numero <= 80){
            img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.peru)); //peru
        }else if (numero>=81 && numero <= 84){
            img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.touro)); //touro
        }else if (numero>=85 && numero <= 88){
            img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.tigre)); //tigre
        }else if (numero>=89 && numero <= 92){
            img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.urso)); //urso
        }else if (numero>=93 && numero <= 96){
            img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.veado)); //veado
        }else if (numero>=97 && numero <= 99 || numero==0){
            img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.vaca)); //vaca

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // cont is static and not written here; only the two numbers and their prefixes go into the
        // bundle.
        super.onSaveInstanceState(outState);

        outState.putString("st",st);
        outState.putString("st1",st1);
        outState.putInt("n",n);
        outState.putInt("ns",ns);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the settings item; it depends on setHasOptionsMenu(true) in onCreateView.
        MenuItem item = menu.findItem(R.id.action_settings);
        item.setVisible(false);
    }
}
