/*
 * Shows a results web page in a WebView with a progress bar, a connection error dialog, a button
 * that reloads the start page and a banner ad. Each view creation bumps a counter in the
 * activity's private preferences, and the fifteenth opens a rating dialog that can send the user
 * to the app's Play Store page. The WebView's history goes into the saved state bundle and is read
 * back in onCreateView, so a recreated fragment restores the page instead of loading it again.
 */
package com.calvetix.rifa.resultado.rifafederal.Fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.calvetix.rifa.resultado.rifafederal.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class PrimeiroFragment extends Fragment {

    private static final String ANUCIO_RODAPE = "ca-app-pub-0000000000000000/0000000001";
    private AdView mAdView;
    private AdRequest adRequest;
    private WebView wv;
    private String url;
    /**
     * rating holds the last value picked in the rating dialog, truncated to an int; it starts at 0
     * and is kept for the life of this instance.
     */
    private int totalCount,rating;
    SharedPreferences sPreferences = null;
    /**
     * Last URL this fragment loaded itself through shouldOverrideUrlLoading; null until the first
     * link is followed.
     */
    private String mCurrentUrl;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public PrimeiroFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        final View v = inflater.inflate(R.layout.fragment_primeiro, container, false);

        Button button = v.findViewById(R.id.voltar);
        mAdView= v.findViewById(R.id.adView);

        // getPreferences is scoped to the host activity, so the count belongs to the activity
        // rather than to this fragment.
        prefs = getActivity().getPreferences(Context.MODE_PRIVATE);
        editor = prefs.edit();
        //salva o valor de acessos a pagina
        totalCount = prefs.getInt("counter",0);
        // Counts view creations, not app launches, so recreation after rotation also adds one. A
        // stored 14 becomes 15 here and opens the dialog; 16 and later never match, so it appears
        // once.
        totalCount = 1 + totalCount;
        editor.putInt("counter", totalCount);
        editor.commit();

        if(totalCount == 15){
            customMessageBox("Dê 5 estrelas e comente onde devemos melhorar");
        }

        wv = v.findViewById(R.id.webviewId);
        url = "https://resultadodehoje.com/resultado-da-loteria-federal-de-hoje/";
        // A non-null bundle means the fragment is being recreated; restoring the saved WebView
        // state keeps the page and its back history without fetching it again.
        if (savedInstanceState != null) {
            wv.restoreState(savedInstanceState.getBundle("webViewBundle"));
        } else {
            wv.loadUrl(url);
        }
        //MOB4ADS
        MobileAds.initialize(getContext(), ANUCIO_RODAPE);
        AdSize adSize = new AdSize(200, 80); // Cria o tamanho do anuncio
        AdView adView = new AdView(getContext()); // Cria uma nova classe da view do anuncio
        adView.setAdSize(adSize); // Coloca o tamanho na view
        adView.setAdUnitId(ANUCIO_RODAPE); //Puxa o ID do anúnico para a view

        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest); // Pede para carregar o anúncio
        //MOB4ADS

        //WebView Settings
        wv.getSettings().setJavaScriptEnabled(false);
        wv.getSettings().setUseWideViewPort(true);
        // A scale of 0 leaves the initial zoom to the WebView's default.
        wv.setInitialScale(0);
        wv.getSettings().setSupportZoom(true);

        //Cliente do WEBVIEW
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
               // A reported load error shows a connection warning; the Ok listener is empty, so
               // the button only closes the dialog.
               AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Atenção");
                builder.setIcon(R.mipmap.ic_launcher_cnx_internet).setMessage("Verifique a conexão com a internet e tente novamente ")
                        .setPositiveButton("Ok",new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which){
                            }});
                AlertDialog alerta = builder.create();
                alerta.show();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Uses the layout captured from onCreateView; the bar is shown at each page start
                // and hidden again in onPageFinished.
                ProgressBar progBar = v.findViewById(R.id.progressId);
                progBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ProgressBar progBar = v.findViewById(R.id.progressId);
                progBar.setVisibility(View.INVISIBLE);
                wv.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,String url)
            {
                // Returning true keeps every link inside the WebView. A link equal to the last URL
                // loaded here makes the WebView go back one page instead; any other URL, including
                // the first while mCurrentUrl is null, is loaded and remembered.
                if ( mCurrentUrl==null || url==null ){
                }else if (url.equals(mCurrentUrl)) {
                    wv.goBack();
                    return true;
                }
                view.loadUrl(url);
                mCurrentUrl = url;
                return true;
            }
        });
        if (savedInstanceState == null) {
            wv.loadUrl("https://resultadodehoje.com/resultado-da-loteria-federal-de-hoje/");
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the start page; earlier pages stay in the WebView's back history.
                wv.loadUrl("https://resultadodehoje.com/resultado-da-loteria-federal-de-hoje/");
            }
        });
        return v;
    }

    //Caixa de diálogo para avaliar o app.
    protected void customMessageBox(String txtMensagem){
        //CUSTOM DIALOG
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.custom_messboad);
        dialog.setTitle("Avaliar este app");

        RatingBar rbRatingBar = dialog.findViewById(R.id.ratingBar);
        //AJUSTAR TEXTO NA MENSAGEM
        TextView txtMsg = dialog.findViewById(R.id.WYtextView2);
        txtMsg.setText(txtMensagem);
        dialog.show();

        Button Avaliar = dialog.findViewById(R.id.WYbotao);

        // The listener only records the value; nothing happens until the button is pressed.
        rbRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                PrimeiroFragment.this.rating = (int) rating;
            }
        });
        Avaliar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                /* Acesso a Play_Store para fazer a avaliação */
                if(rating >= 4){
                    // Only ratings of 4 or more go to the store; lower ones just close the dialog.
                    // The market: scheme targets the Play Store app, and if no app handles it the
                    // ActivityNotFoundException branch opens the same listing as a web page.
                    Intent intentP1 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.calvetix.rifa.resultado.rifafederal"));
                    try {
                        startActivity(intentP1);
                    } catch (ActivityNotFoundException error1) {
                        Intent intentP2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.calvetix.rifa.resultado.rifafederal"));
                        startActivity(intentP2);
                    }
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle webViewBundle = new Bundle();
        // Saves page and history under the key that onCreateView reads when savedInstanceState is
        // not null.
        wv.saveState(webViewBundle);
        outState.putBundle("webViewBundle", webViewBundle);
    }

}
