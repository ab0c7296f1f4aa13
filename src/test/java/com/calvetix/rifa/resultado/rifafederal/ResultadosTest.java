/*
 * Robolectric tests of the two result pages, the rating prompt and the zoom hint.
 * paginaDeResultado drives a page's WebViewClient by hand, since the shadow WebView only records
 * loads. It checks the start URL, the progress bar around a load, link loads, the back button and
 * the error dialog. The prompt tests count openings through counter in the MainActivity
 * preferences file. avaliar rates, presses the button and returns whatever activity was started.
 */
package com.calvetix.rifa.resultado.rifafederal;

import static com.calvetix.rifa.resultado.rifafederal.MainActivityTest.pagina;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Today's and yesterday's results and the rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class ResultadosTest {

    /**
     * URLs are compared as exact strings, so HOJE's trailing slash and ONTEM's lack of one both
     * matter.
     */
    private static final String HOJE = "https://resultadodehoje.com/resultado-da-loteria-federal-de-hoje/";
    private static final String ONTEM = "https://resultadodehoje.com/resultado-da-loteria-federal-de-ontem";

    private static View tela(MainActivity activity, int position) {
        return pagina(activity, position).getView();
    }

    /** The error dialog, the progress bar and the back button of one result page. */
    private static void paginaDeResultado(View tela, int voltar, String url) {
        WebView wv = tela.findViewById(R.id.webviewId);
        ShadowWebView shadow = shadowOf(wv);
        WebViewClient client = shadow.getWebViewClient();
        // Right after setup the last loaded URL is the one the page loaded when created.
        assertEquals(url, shadow.getLastLoadedUrl());

        // The bar is VISIBLE while loading and INVISIBLE after; the WebView ends visible.
        client.onPageStarted(wv, url, null);
        assertEquals(View.VISIBLE, tela.findViewById(R.id.progressId).getVisibility());
        client.onPageFinished(wv, url);
        assertEquals(View.INVISIBLE, tela.findViewById(R.id.progressId).getVisibility());
        assertEquals(View.VISIBLE, wv.getVisibility());

        // The client is called directly, as the engine would on a tapped link, and the shadow
        // records what it loads.
        client.shouldOverrideUrlLoading(wv, "https://resultadodehoje.com/outra");
        assertEquals("https://resultadodehoje.com/outra", shadow.getLastLoadedUrl());
        // After the back button the last loaded URL is the start URL again.
        tela.findViewById(voltar).performClick();
        assertEquals(url, shadow.getLastLoadedUrl());

        // A host lookup failure, as when offline, must open an alert titled Atenção.
        client.onReceivedError(wv, WebViewClient.ERROR_HOST_LOOKUP, "offline", url);
        AlertDialog alerta = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alerta.isShowing());
        assertEquals("Atenção", shadowOf(alerta).getTitle());
    }

    @Test
    public void todaysPageLoadsReloadsAndReportsErrors() {
        // Page 0 pairs the voltar button with HOJE.
        paginaDeResultado(tela(Robolectric.setupActivity(MainActivity.class), 0), R.id.voltar, HOJE);
    }

    @Test
    public void todaysPageGoesBackOnALinkFollowedTwiceAndKeepsItsHistory() {
        // A controller instead of setupActivity, so the same activity can be recreated later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        WebView wv = tela(controller.get(), 0).findViewById(R.id.webviewId);
        WebViewClient client = shadowOf(wv).getWebViewClient();
        String link = "https://resultadodehoje.com/link";
        // The first tap on a link loads it and returns true, so the WebView does not navigate by
        // itself.
        assertTrue(client.shouldOverrideUrlLoading(wv, link));
        assertEquals(link, shadowOf(wv).getLastLoadedUrl());
        // The history that the WebView engine keeps of the two loads.
        shadowOf(wv).pushEntryToHistory(HOJE);
        shadowOf(wv).pushEntryToHistory(link);
        assertEquals(0, shadowOf(wv).getGoBackInvocations());
        // Following the link that is already current goes back instead of loading: goBack
        // invocations go from 0 to 1.
        assertTrue(client.shouldOverrideUrlLoading(wv, link));
        assertEquals(1, shadowOf(wv).getGoBackInvocations());
        String outro = "https://resultadodehoje.com/outro";
        // A different link loads normally; its history entry is pushed by hand as before.
        client.shouldOverrideUrlLoading(wv, outro);
        shadowOf(wv).pushEntryToHistory(outro);

        WebBackForwardList antes = wv.copyBackForwardList();
        assertTrue(antes.getSize() > 1);
        // recreate destroys and rebuilds the activity with saved state; the new WebView must
        // restore the list with the same size, index and last entry outro.
        controller.recreate();
        WebView recreated = tela(controller.get(), 0).findViewById(R.id.webviewId);
        WebBackForwardList depois = recreated.copyBackForwardList();
        assertTrue(recreated != wv);
        assertEquals(antes.getSize(), depois.getSize());
        assertEquals(antes.getCurrentIndex(), depois.getCurrentIndex());
        assertEquals(outro, depois.getItemAtIndex(depois.getSize() - 1).getUrl());
        // The restored page stays on screen; the start page is not loaded over it.
        assertEquals(outro, shadowOf(recreated).getLastLoadedUrl());
    }

    /**
     * Each full lifecycle counts as one opening; destroying it keeps activities from piling up
     * across the loop.
     */
    private static void abrirHoje(int vezes) {
        for (int i = 0; i < vezes; i++) {
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
    }

    @Test
    public void ratingPromptOpensOnTheFifteenthOpeningOnly() {
        abrirHoje(14);
        // Other dialogs may have shown; only one holding a ratingBar would fail this.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.ratingBar) != null));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.ratingBar) != null);
        activity.finish();
        // Clearing the recorded dialogs lets a sixteenth opening prove the prompt does not come
        // back.
        ShadowDialog.reset();
        abrirHoje(1);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    private static Dialog prompt(Context context) {
        // Presetting counter to 14 makes the next setup the fifteenth opening, which shows the
        // prompt; commit makes the write land before the activity reads it.
        context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit().putInt("counter", 14).commit();
        Robolectric.setupActivity(MainActivity.class);
        return ShadowDialog.getLatestDialog();
    }

    private static Intent avaliar(Dialog dialog, float estrelas) {
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(estrelas);
        // Pressing WYbotao must close the dialog whatever the rating; getNextStartedActivity gives
        // null if nothing was started.
        dialog.findViewById(R.id.WYbotao).performClick();
        assertFalse(dialog.isShowing());
        Application application = RuntimeEnvironment.getApplication();
        return shadowOf(application).getNextStartedActivity();
    }

    @Test
    public void fourStarsOpenTheStoreFewerOnlyClose() {
        Application application = RuntimeEnvironment.getApplication();
        String market = "market://details?id=com.calvetix.rifa.resultado.rifafederal";
        assertEquals(market, avaliar(prompt(application), 4).getData().toString());
        // Four stars is the lowest that opens the store: 3.5 only closes the dialog.
        assertEquals(null, avaliar(prompt(application), 3.5f));
    }

    @Test
    public void withoutAStoreAppTheRatingOpensTheWebAddress() {
        Application application = RuntimeEnvironment.getApplication();
        String web = "http://play.google.com/store/apps/details?id=com.calvetix.rifa.resultado.rifafederal";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities on, starting an intent no activity resolves throws
        // ActivityNotFoundException; only the http address has a handler, so the market URI fails
        // and the rating falls back to the web address.
        shadowOf(application).checkActivities(true);
        assertEquals(web, avaliar(prompt(application), 5).getData().toString());
    }

    @Test
    public void yesterdaysPageLoadsReloadsAndReportsErrors() {
        // Page 1 pairs voltarAnterior with ONTEM.
        paginaDeResultado(tela(Robolectric.setupActivity(MainActivity.class), 1), R.id.voltarAnterior, ONTEM);
    }

    @Test
    public void zoomHintShowsOnTheFirstResumeOnly() {
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("Ultilize o zoom para melhor visualização"));
        ShadowToast.reset();
        // A second activity in the same test shows no toast.
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
