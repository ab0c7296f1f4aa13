/*
 * Robolectric tests of pages 2 to 4 and the banners. imagem reads which drawable resource filled
 * an ImageView, texto reads a TextView, and linha checks one list row's name, second text and
 * image. BICHOS lists the 25 animal drawables in group order and is the expected value for both
 * the table and the draw. A drawn number's last two digits ns pick the group: 01 to 04 give group
 * 1, and 97 to 00 give group 25.
 */
package com.calvetix.rifa.resultado.rifafederal;

import static com.calvetix.rifa.resultado.rifafederal.MainActivityTest.pagina;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** The animal table, the draw, the offers and the banner ads. */
@RunWith(RobolectricTestRunner.class)
public class TelasTest {

    /**
     * Index i is group i + 1, covering 4i + 1 to 4i + 4, with 100 written as 00.
     */
    private static final int[] BICHOS = {R.drawable.avestruz, R.drawable.aguia, R.drawable.burro,
            R.drawable.borboleta, R.drawable.cachorro, R.drawable.cabra, R.drawable.carneiro,
            R.drawable.camelo, R.drawable.cobra, R.drawable.coelho, R.drawable.cavalo,
            R.drawable.elefante, R.drawable.galo, R.drawable.gato, R.drawable.jacare, R.drawable.leao,
            R.drawable.macaco, R.drawable.porco, R.drawable.parvao, R.drawable.peru, R.drawable.touro,
            R.drawable.tigre, R.drawable.urso, R.drawable.veado, R.drawable.vaca};

    private static int imagem(View view, int id) {
        // getCreatedFromResId gives the resource id the drawable was made from, so images compare
        // as ids.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String texto(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void linha(View linha, String nome, String segundo, int imagem) {
        assertEquals(nome, texto(linha, R.id.nome_bicho));
        assertEquals(segundo, texto(linha, R.id.numero_bicho));
        assertEquals(imagem, imagem(linha, R.id.imagem));
    }

    @Test
    public void animalTableHasTheTwentyFiveGroupsInOrder() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView lista = pagina(activity, 2).getView().findViewById(R.id.lvBichos);
        Adapter adapter = lista.getAdapter();
        assertEquals(25, adapter.getCount());
        for (int i = 0; i < 25; i++) {
            // A null convertView makes the adapter inflate a fresh row each time.
            View linha = adapter.getView(i, null, lista);
            assertTrue(texto(linha, R.id.nome_bicho).startsWith(String.format("%02d - ", i + 1)));
            // Worked case: i = 24 gives 97 98 99 00, since (4 * 24 + 4) % 100 is 0.
            assertEquals(String.format("%02d %02d %02d %02d", 4 * i + 1, 4 * i + 2, 4 * i + 3, (4 * i + 4) % 100),
                    texto(linha, R.id.numero_bicho));
            assertEquals(BICHOS[i], imagem(linha, R.id.imagem));
        }
        // Spot check of the name format: index 10 is group 11.
        assertEquals("11 - Cavalo", texto(adapter.getView(10, null, lista), R.id.nome_bicho));
    }

    @Test
    public void drawShowsFourDigitsAndTheAnimalOfNsAndSurvivesRecreation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View tela = pagina(controller.get(), 3).getView();
        // Two hundred random draws reach many groups; each must be exactly four digits.
        for (int i = 0; i < 200; i++) {
            tela.findViewById(R.id.btnGerarNumeroId).performClick();
            String sorteio = texto(tela, R.id.txtSorteioId);
            assertTrue(sorteio, sorteio.matches("\\d{4}"));
            int ns = Integer.parseInt(sorteio.substring(2));
            // Adding 99 mod 100 moves 00 to the end: ns 5 gives 104 % 100 = 4, / 4 = 1, aguia; ns
            // 0 gives 99 / 4 = 24, vaca.
            assertEquals(sorteio, BICHOS[(ns + 99) % 100 / 4], imagem(tela, R.id.fgrBichoId));
        }
        String ultimo = texto(tela, R.id.txtSorteioId);
        int imagem = imagem(tela, R.id.fgrBichoId);

        // After recreation the new view must show the last number and animal, so the fragment has
        // to carry them across.
        controller.recreate();
        View recriada = pagina(controller.get(), 3).getView();
        assertTrue(recriada != tela);
        assertEquals(ultimo, texto(recriada, R.id.txtSorteioId));
        assertEquals(imagem, imagem(recriada, R.id.fgrBichoId));
    }

    @Test
    public void drawGroupBordersGiveTheRightAnimal() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        SorteioFragment sorteio = (SorteioFragment) pagina(activity, 3);
        // Borders: 1 and 4 close group 1, 5 opens group 2, 96 ends group 24, and 97, 99 and 0 are
        // group 25.
        int[] numeros = {1, 4, 5, 96, 97, 99, 0};
        int[] bichos = {R.drawable.avestruz, R.drawable.avestruz, R.drawable.aguia, R.drawable.veado,
                R.drawable.vaca, R.drawable.vaca, R.drawable.vaca};
        for (int i = 0; i < numeros.length; i++) {
            sorteio.bichoOrizontal(numeros[i]);
            assertEquals("ns " + numeros[i], bichos[i], imagem(sorteio.getView(), R.id.fgrBichoId));
        }
    }

    @Test
    public void offersListHasEightRowsWithTitleLinkAndImage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The offers page reuses the list id lvBichos.
        ListView lista = pagina(activity, 4).getView().findViewById(R.id.lvBichos);
        Adapter adapter = lista.getAdapter();
        assertEquals(8, adapter.getCount());
        // First and last of the eight rows; the second text holds the link.
        linha(adapter.getView(0, null, lista), "Revista Palpite Inteligente 5", "http://bit.ly/2k0SzNe", R.drawable.metodo_ganhar_grana);
        linha(adapter.getView(7, null, lista), "101 Receitas de Papinhas", "http://bit.ly/2luXTc5", R.drawable.papinhas);
    }

    @Test
    public void offerAdapterFillsAnEstruturaanunciosRow() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ArrayList<Bichos> itens = new ArrayList<>();
        itens.add(new Bichos("Guru do Cartola", "http://bit.ly/2keJpwM", R.drawable.guro_cartola));
        itens.add(new Bichos("Segredo Das Loterias", "http://bit.ly/2k0SNny", R.drawable.grana));
        ListView lista = new ListView(activity);
        // Position 1 checks that the adapter binds the row asked for, not the first.
        linha(new anunciosAdapter(activity, itens).getView(1, null, lista), "Segredo Das Loterias", "http://bit.ly/2k0SNny", R.drawable.grana);
    }

    @Test
    public void eachScreenWithABannerLoadsAnAdRequestIntoIt() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Pages 0, 1 and 3 carry a banner; isLoading is true once loadAd got a request.
        for (int pagina : new int[] {0, 1, 3}) {
            AdView banner = pagina(activity, pagina).getView().findViewById(R.id.adView);
            assertTrue("page " + pagina, banner.isLoading());
        }
    }
}
