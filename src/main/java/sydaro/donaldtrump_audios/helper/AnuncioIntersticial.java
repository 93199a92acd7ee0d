/*
 * Turns interstitial ads off after five clicks and back on after a fixed wait, keeping the count,
 * an on/off flag and the stop time in one private preferences file. carregarIntersticialAd must
 * run first: it stores the context that the static preferences and editor are built from, and the
 * other public methods rely on those fields. zerarCliques and salvarDataDoUltimoAcesso clear the
 * count when the app is opened on a new day.
 */
package sydaro.donaldtrump_audios.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

public class AnuncioIntersticial {

    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    private static InterstitialAd intersticialAd;
    private static Context context;

    public static void adicionarClique() {
        // Every click at or past five stamps the stop time again, so the wait restarts from the
        // latest click; a stored 4 becomes 5 and turns ads off.
        int qntdClicks = sharedPreferences.getInt("qntd_clicks", 0) + 1;
        editor.putInt("qntd_clicks", qntdClicks);

        if (qntdClicks >= 5) {
            long momento = Calendar.getInstance().getTimeInMillis();
            editor.putLong("data_anuncios_parados_em_mile", momento);
            editor.putBoolean("carregar_anuncios", false);
        }

        editor.commit();
    }
    public static boolean carregarAnuncios() {
        obterSharedPreferencesInstancia();

        boolean carregarAnuncios = sharedPreferences.getBoolean("carregar_anuncios", true);
        long dataAnunciosParadosEmMile = sharedPreferences.getLong("data_anuncios_parados_em_mile", 0);

        // Anuncios parados depois de 5 cliques
        if (!carregarAnuncios) {
            long dataAtual = Calendar.getInstance().getTimeInMillis();

            // Aqui foi feito a verificação pra saber se já faz mais de 1 dia que parou de carregar anuncios
            if ((dataAtual - dataAnunciosParadosEmMile) >= 86423613) { editor.putBoolean("carregar_anuncios", true);
                // Ending the pause clears the stop time and the count, so the next click counts
                // from 1.
                editor.putLong("data_anuncios_parados_em_mile", 0);
                editor.putInt("qntd_clicks", 0);

                editor.commit();

                return true;
            }
            return false;
        }

        return true;
    }

    public static void zerarCliques() {
        obterSharedPreferencesInstancia();
        // This call may itself end an expired pause and reset the count before the day is
        // compared.
        boolean carregarAnuncios = carregarAnuncios();
        // A missing value reads as 1, which matches no day.
        int dataAtual = obterDataAtual();
        // salvarDataDoUltimoAcesso writes this value; if it runs first on the same day, the values
        // match and the count is kept.
        int dataDoUltimoAcesso = sharedPreferences.getInt("dataDoUltimoAcesso", 1);

        if (carregarAnuncios) {
            if (dataAtual != dataDoUltimoAcesso) {
                editor.putInt("qntd_clicks", 0);
                editor.commit();
            }
        }
    }

    public static void salvarDataDoUltimoAcesso() {
        int dataAtual = obterDataAtual();
        editor.putInt("dataDoUltimoAcesso", dataAtual);
        editor.commit();
    }

    // The year and the day of the year tell each day apart.
    private static int obterDataAtual() {
        Calendar hoje = Calendar.getInstance();
        // Day of year never exceeds 366, so multiplying the year by 1000 keeps both parts apart:
        // day 45 adds 45 to the year times 1000.
        return hoje.get(Calendar.YEAR) * 1000 + hoje.get(Calendar.DAY_OF_YEAR);
    }

    private static void obterSharedPreferencesInstancia() {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("MyPrefAudio", Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
            editor.apply();
        }
    }


    public static void carregarIntersticialAd(Context context) {
        AnuncioIntersticial.context = context;
        boolean carregarAnuncios = carregarAnuncios();

        // A new ad replaces the stored one; while ads are off, the previous one, or null, stays
        // for getIntersticialAdInstance.
        if (carregarAnuncios) {
            // Instanciar o InterstitialAd atribuindo o contexto
            intersticialAd = new InterstitialAd(AnuncioIntersticial.context);
            // Atribuir o adUnitId

            intersticialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

            // Pedir um anuncio
            intersticialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public static InterstitialAd getIntersticialAdInstance() {
        return intersticialAd;
    }

}
