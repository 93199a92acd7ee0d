/*
 * Robolectric tests of the main screen. They check the action bar title, the seven scrollable tabs
 * in the primary colour, the banner load, and each tab's row count with its first and last names.
 * They also check that the menu opens About and Back returns to the collection. abrirAba and
 * nomeDaLinha are shared: AdsTest and AudioTest reach rows through them. A tab's list is only
 * reachable after selecting it and idling the main looper.
 */
package sydaro.donaldtrump_audios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import sydaro.donaldtrump_audios.ui.about.AboutFragment;
import sydaro.donaldtrump_audios.ui.colecao_audio.ColecaoAudio;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Starts the app, selects a tab as a user does and returns that tab's list. */
    static RecyclerView abrirAba(MainActivity activity, int posicao) {
        TabLayout tabLayout = activity.findViewById(R.id.tabLayout);
        // Selecting the tab and idling lets the pager attach that page's fragment before it is
        // looked up.
        tabLayout.getTabAt(posicao).select();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment colecao = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Pages live in the collection fragment's child manager under tag "f" plus the position,
        // so tab 3 (POLITICAL) is "f3".
        Fragment pagina = colecao.getChildFragmentManager().findFragmentByTag("f" + posicao);
        return pagina.getView().findViewById(R.id.recyclerview_audios);
    }

    static String nomeDaLinha(RecyclerView lista, int posicao) {
        // A RecyclerView binds only rows near the screen, so a far row such as position 53 must be
        // scrolled to. Otherwise findViewHolderForAdapterPosition returns null.
        lista.scrollToPosition(posicao);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) lista.findViewHolderForAdapterPosition(posicao).itemView
                .findViewById(R.id.textView_nomeAudio)).getText().toString();
    }

    @Test
    public void startsOnTheCollectionWithSevenColouredTabsAndABanner() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Audio Board", activity.getSupportActionBar().getTitle());
        TabLayout tabLayout = activity.findViewById(R.id.tabLayout);
        String[] abas = {"INTRO", "MONEY", "NAMES", "POLITICAL", "PRESS CONFERENCE", "REPLIES", "VICTORY"};
        assertEquals(abas.length, tabLayout.getTabCount());
        for (int i = 0; i < abas.length; i++) {
            assertEquals(abas[i], tabLayout.getTabAt(i).getText());
        }
        assertEquals(TabLayout.MODE_SCROLLABLE, tabLayout.getTabMode());
        assertEquals(activity.getResources().getColor(R.color.colorPrimary),
                ((ColorDrawable) tabLayout.getBackground()).getColor());
        // The banner was asked to load during setup.
        assertTrue(((AdView) activity.findViewById(R.id.banner)).isLoading());
        assertEquals("Can't beat Mexico", nomeDaLinha(abrirAba(activity, 0), 0));
    }

    @Test
    public void eachTabListsItsSection() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row counts follow tab order. The last row is count - 1, so the 54-row PRESS CONFERENCE
        // tab ends at position 53 with "You are fake news".
        int[] linhas = {10, 16, 14, 21, 54, 32, 23};
        String[] primeiras = {"Can't beat Mexico", "A small loan of 1 million dollars", "Barak Obama",
                "A Truly Great Leader", "A truly great job", "Absolutely", "And i thank you"};
        String[] ultimas = {"Tell you stories", "Wonderful family", "Tiffany", "We have losers",
                "You are fake news", "You're fired", "What a great group"};

        for (int aba = 0; aba < linhas.length; aba++) {
            RecyclerView lista = abrirAba(activity, aba);
            assertEquals(linhas[aba], lista.getAdapter().getItemCount());
            assertEquals(primeiras[aba], nomeDaLinha(lista, 0));
            assertEquals(ultimas[aba], nomeDaLinha(lista, linhas[aba] - 1));
        }
    }

    @Test
    public void aboutOpensFromTheMenuAndBackReturns() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu menu = new RoboMenu(activity);
        // The menu is built into a RoboMenu and handled by calling the activity directly, without
        // the action bar's own menu.
        activity.onCreateOptionsMenu(menu);
        assertEquals("About", menu.getItem(0).getTitle());

        activity.onOptionsItemSelected(menu.getItem(0));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment about = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(about instanceof AboutFragment);
        // About's root view is a TextView holding about_text.
        assertEquals(activity.getString(R.string.about_text), ((TextView) about.getView()).getText().toString());

        // Back pops the transaction MainActivity added to the back stack.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ColecaoAudio);
        assertTrue(activity.findViewById(R.id.tabLayout).isShown());
    }
}
