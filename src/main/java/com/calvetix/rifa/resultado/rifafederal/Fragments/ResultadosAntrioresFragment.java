/*
 * Shows the previous draw's results page in a WebView with zoom controls, a progress bar, a
 * connection error dialog, a reload button and a banner ad. Links open inside the WebView, and its
 * page and history go into the saved state bundle so a recreated fragment restores them rather
 * than loading again. The first time the fragment resumes, a toast suggests zooming, guarded by a
 * flag in a private preferences file.
 */
package com.calvetix.rifa.resultado.rifafederal.Fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.calvetix.rifa.resultado.rifafederal.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class ResultadosAntrioresFragment extends Fragment {

    private static final String ANUCIO_RODAPE = "ca-app-pub-0000000000000000/0000000002";
    private AdView mAdView;
    private AdRequest adRequest;
    private WebView wv;
    private String url;
    SharedPreferences sPreferences = null;

    public ResultadosAntrioresFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View v = inflater.inflate(R.layout.fragment_resultadosanteriores, container, false);
        //MOB4ADS
        mAdView = v.findViewById(R.id.adView);
        final Button button = v.findViewById(R.id.voltarAnterior);
        // The preferences file and the flag inside it share one name; the flag being absent is
        // what marks the first run.
        sPreferences = getContext().getSharedPreferences("\nthirdRun", Context.MODE_PRIVATE);

        wv = v.findViewById(R.id.webviewId);
        url = "https://resultadodehoje.com/resultado-da-loteria-federal-de-ontem";
        // Non-null state means recreation: the saved WebView history is restored and no request is
        // made.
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

        //WebView Settings
        wv.getSettings().setJavaScriptEnabled(false);
        // Overview mode with the wide viewport zooms the page out to fit the screen width on load;
        // the built-in zoom and on-screen controls then let the user enlarge it.
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setUseWideViewPort(true);
        //aplica o zoom pra ver a pagina toda
        wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setDisplayZoomControls(true);
        wv.setInitialScale(0);
        wv.getSettings().setSupportZoom(true);
        //Cliente do WEBVIEW
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A reported load error shows a connection warning; the Ok button has an empty
                // listener and only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Atenção");
                builder.setIcon(R.mipmap.ic_launcher_cnx_internet).setMessage("Verifique a conexão com a internet e tente novamente ")
                        .setPositiveButton("Ok",new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which){
                            }});
                final AlertDialog alerta = builder.create();
                alerta.show();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar is shown at every page start and hidden in onPageFinished, so it tracks
                // each navigation, not only the first.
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
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the starting page; pages visited before stay in the WebView's back
                // history.
                wv.loadUrl("https://resultadodehoje.com/resultado-da-loteria-federal-de-ontem");
            }
        });
        return v;
    }

    @Override
    public void onResume(){
        super.onResume();
        //Mensagem de Utilização do Zoom na pagina inicial.
        if (sPreferences.getBoolean("\nthirdRun",true)) {
            sPreferences.edit().putBoolean("\nthirdRun", false).apply();
            Toast.makeText(getContext().getApplicationContext(),"Ultilize o zoom para melhor visualização",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle webViewBundle = new Bundle();
        // Stores the WebView state under the key that onCreateView reads back on recreation.
        wv.saveState(webViewBundle);
        outState.putBundle("webViewBundle", webViewBundle);
    }

}
