/*
 * Robolectric tests of the ad and review bookkeeping, all read back from the "MyPrefAudio"
 * preferences or the helpers' static state. They cover the interstitial request at start, counting
 * its clicks, the five-click pause and its end, and the daily clearing of the count. They also
 * cover a review every ninth play and native ads shown as list rows. novoProcesso resets all
 * helper statics first, so each test starts from an empty process. iniciar() then starts
 * MainActivity, and a repeated iniciar() stands for a later app start.
 */
package sydaro.donaldtrump_audios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.play.core.review.ReviewManagerFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import sydaro.donaldtrump_audios.adapter.AdapterAudio;
import sydaro.donaldtrump_audios.helper.AnuncioIntersticial;
import sydaro.donaldtrump_audios.helper.InAppReviewHelper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void novoProcesso() {
        // The helpers keep static state, as in one app process; each test is a new process.
        for (String campo : new String[]{"sharedPreferences", "editor", "intersticialAd", "context"}) {
            // Without nulling these fields, AnuncioIntersticial would keep the previous test's
            // preferences, editor, ad and context, and counts would leak between tests.
            ReflectionHelpers.setStaticField(AnuncioIntersticial.class, campo, null);
        }
        ReflectionHelpers.setStaticField(InAppReviewHelper.class, "preferences", null);
        // launchedFor is a static list that collects every launched review flow, so it must be
        // emptied for each test to count from zero.
        ReviewManagerFactory.launchedFor.clear();
    }

    private static MainActivity iniciar() {
        // setup() runs create, start and resume, so onCreate's ad setup is done when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static SharedPreferences preferencias(MainActivity activity) {
        return activity.getSharedPreferences("MyPrefAudio", Context.MODE_PRIVATE);
    }

    private static void clicarNoAnuncio(int vezes) {
        for (int i = 0; i < vezes; i++) {
            // Calls the listener MainActivity.onCreate attached, as the ad service would on a
            // click; it throws if no start has set one.
            AnuncioIntersticial.getIntersticialAdInstance().getAdListener().onAdClicked();
        }
    }

    @Test
    public void reviewIsAskedOnEveryNinthPlay() {
        // The first INTRO row plays intro1, which must be registered or the player has no media to
        // open.
        AudioTest.conhecerClips(R.raw.intro1);
        MainActivity activity = iniciar();
        RecyclerView lista = AppTest.abrirAba(activity, 0);
        View play = lista.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageview_play);

        for (int toque = 1; toque <= 18; toque++) {
            play.performClick();
            // Integer division gives the expected count: taps 1 to 8 give 0, taps 9 to 17 give 1,
            // and tap 18 gives 2. So a review launches exactly on the 9th and 18th tap.
            assertEquals("tap " + toque, toque / 9, ReviewManagerFactory.launchedFor.size());
        }
        assertSame(activity, ReviewManagerFactory.launchedFor.get(1));
    }

    @Test
    public void interstitialIsRequestedAtStartAndItsClicksAreCounted() {
        MainActivity activity = iniciar();
        InterstitialAd anuncio = AnuncioIntersticial.getIntersticialAdInstance();
        // onCreate started a load; it never completes, so isLoading stays true.
        assertTrue(anuncio.isLoading());

        clicarNoAnuncio(2);

        assertEquals(2, preferencias(activity).getInt("qntd_clicks", 0));
        // Two clicks are below the pause point, so ads stay enabled.
        assertTrue(preferencias(activity).getBoolean("carregar_anuncios", true));
    }

    @Test
    public void fiveClicksPauseAdsUntilTheIntervalHasPassed() {
        MainActivity activity = iniciar();
        clicarNoAnuncio(5);
        // The fifth click turns ads off.
        assertFalse(preferencias(activity).getBoolean("carregar_anuncios", true));
        InterstitialAd antigo = AnuncioIntersticial.getIntersticialAdInstance();

        // The pause time is put 60000 ms later than now minus 86423613. On the next start the
        // interval has not run out, so the same ad instance is kept and no new one is built.
        long pausa = Calendar.getInstance().getTimeInMillis() - 86423613 + 60000;
        preferencias(activity).edit().putLong("data_anuncios_parados_em_mile", pausa).commit();
        iniciar();
        assertSame(antigo, AnuncioIntersticial.getIntersticialAdInstance());

        // Moving the pause back by 60000 ms puts it at the limit. The next start builds and loads
        // a new ad, turns ads back on, and writes the count and pause time as 0.
        preferencias(activity).edit().putLong("data_anuncios_parados_em_mile", pausa - 60000).commit();
        iniciar();
        assertNotSame(antigo, AnuncioIntersticial.getIntersticialAdInstance());
        assertTrue(AnuncioIntersticial.getIntersticialAdInstance().isLoading());
        assertTrue(preferencias(activity).getBoolean("carregar_anuncios", false));
        assertEquals(0, preferencias(activity).getInt("qntd_clicks", -1));
        assertEquals(0, preferencias(activity).getLong("data_anuncios_parados_em_mile", -1));
    }

    @Test
    public void clicksAreClearedOnlyOnANewDay() {
        MainActivity activity = iniciar();
        clicarNoAnuncio(3);
        // A restart on the same day keeps all 3 clicks.
        iniciar();
        assertEquals(3, preferencias(activity).getInt("qntd_clicks", 0));

        Calendar agora = Calendar.getInstance();
        // Day key is year * 1000 + day of year, so day 33 of year Y gives Y*1000+33. hoje - 1
        // differs from hoje even on day 1.
        int hoje = agora.get(Calendar.YEAR) * 1000 + agora.get(Calendar.DAY_OF_YEAR);
        preferencias(activity).edit().putInt("dataDoUltimoAcesso", hoje - 1).commit();
        iniciar();
        assertEquals(0, preferencias(activity).getInt("qntd_clicks", -1));
        assertEquals(hoje, preferencias(activity).getInt("dataDoUltimoAcesso", 0));
    }

    /**
     * Builds a native ad with a fixed headline, body and optional icon. A null icon makes getIcon
     * return null, which the adapter must handle.
     */
    private static UnifiedNativeAd anuncio(final String titulo, final String texto, final Drawable icone) {
        return new UnifiedNativeAd() {
            @Override
            public String getHeadline() {
                return titulo;
            }

            @Override
            public String getBody() {
                return texto;
            }

            @Override
            public NativeAd.Image getIcon() {
                return icone == null ? null : new NativeAd.Image() {
                    @Override
                    public Drawable getDrawable() {
                        return icone;
                    }
                };
            }
        };
    }

    @Test
    public void nativeAdShowsAsAnAdRow() {
        MainActivity activity = iniciar();
        RecyclerView lista = AppTest.abrirAba(activity, 0);
        Drawable icone = new ColorDrawable(0xFF00FF00);
        List<Object> itens = new ArrayList<>();
        itens.add(anuncio("Headline", "Body", icone));
        itens.add(anuncio("Other", "No icon", null));
        AdapterAudio adapter = (AdapterAudio) lista.getAdapter();
        // The adapter's items are replaced with two ads. Idling after the notify lets the list
        // bind the new rows before view holders are looked up.
        adapter.setListaObjetos(itens);
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();

        View comIcone = lista.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Headline", ((TextView) comIcone.findViewById(R.id.primary)).getText().toString());
        assertEquals("Body", ((TextView) comIcone.findViewById(R.id.secondary)).getText().toString());
        assertSame(icone, ((ImageView) comIcone.findViewById(R.id.icon)).getDrawable());
        // An ad with an icon shows it, while one without keeps the slot INVISIBLE rather than
        // GONE.
        assertEquals(View.VISIBLE, comIcone.findViewById(R.id.icon).getVisibility());
        View semIcone = lista.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("No icon", ((TextView) semIcone.findViewById(R.id.secondary)).getText().toString());
        assertEquals(View.INVISIBLE, semIcone.findViewById(R.id.icon).getVisibility());
    }
}
