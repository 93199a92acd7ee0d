/*
 * Builds the main screen from activity_main and runs the interstitial-ad bookkeeping kept in
 * AnuncioIntersticial's static state. Each start requests an interstitial, clears the click count
 * and saves today as the last access. It then hooks a click listener onto the current ad. AdsTest
 * shows the count is cleared only when the day saved by the previous start is not today. The
 * single menu entry replaces the container with AboutFragment and shows the interstitial only if
 * one has finished loading.
 */
package sydaro.donaldtrump_audios;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import sydaro.donaldtrump_audios.helper.AnuncioIntersticial;
import sydaro.donaldtrump_audios.ui.about.AboutFragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the audio collection (ColecaoAudio, from the layout) and opens About from the menu.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AnuncioIntersticial.carregarIntersticialAd(this);
        AnuncioIntersticial.zerarCliques();
        AnuncioIntersticial.salvarDataDoUltimoAcesso();

        InterstitialAd interstitialAd = AnuncioIntersticial.getIntersticialAdInstance();
        if (interstitialAd != null) {
            // Each start sets a new listener on whichever instance the helper now holds, replacing
            // any earlier one. Every click adds to the stored count, and AdsTest shows ads pausing
            // at the fifth.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    AnuncioIntersticial.adicionarClique();
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item gets no id, so onOptionsItemSelected does not check which item was chosen.
        menu.add(R.string.about);
        return true;
    }

    //O único item do menu abre o About
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // addToBackStack lets Back pop About and bring the collection with its tabs back, as
        // AppTest checks.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new AboutFragment())
                .addToBackStack(null)
                .commit();

        InterstitialAd interstitialAd = AnuncioIntersticial.getIntersticialAdInstance();
        // If no ad has finished loading, About still opens, just without an ad.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        return true;
    }
}
