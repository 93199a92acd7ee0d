package sydaro.donaldtrump_audios.ui.colecao_audio;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import sydaro.donaldtrump_audios.R;
import sydaro.donaldtrump_audios.adapter.AdapterColecaoAudio;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Hosts the tabbed pager of audio collections and the banner ad.
 */
public class ColecaoAudio extends Fragment {


    private ViewPager2 viewPager2;
    private TabLayout tabLayout;
    private AdapterColecaoAudio adapterColecaoAudio;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        return inflater.inflate(R.layout.fragment_colecao_audio, container, false);
    }

    /**
     * Views are looked up here because onCreateView only inflates the layout.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        adapterColecaoAudio = new AdapterColecaoAudio(this);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager2 = view.findViewById(R.id.viewPager2);
        // The adapter must be set before the mediator is attached, since attach() throws
        // IllegalStateException when ViewPager2 has no adapter.
        viewPager2.setAdapter(adapterColecaoAudio);

        //CARREGAR BANNER
        carregarBanner(view);

        //Configurar as cores do TabLayout
        Resources resources = getResources();
        int corPrimaria = resources.getColor(R.color.colorPrimary);
        int corPrimariaDark = resources.getColor(R.color.colorPrimaryDark);
        int corBranca = resources.getColor(android.R.color.white);
        tabLayout.setBackgroundColor(corPrimaria);
        tabLayout.setSelectedTabIndicatorColor(corBranca);
        // Converts 3 dp to pixels; at density 2.0 this is 6 px, and the int cast drops any
        // fraction.
        float height = 3 * getResources().getDisplayMetrics().density;
        tabLayout.setSelectedTabIndicatorHeight((int)height);

        // The first color is for unselected tabs and the second for the selected tab.
        tabLayout.setTabTextColors(corPrimariaDark, corBranca);
        // Scrollable mode lets the seven labels, including the long "PRESS CONFERENCE", keep their
        // width instead of being squeezed to fit the screen.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);


        /**
         * Uma interface de retorno de chamada que aplica alterações em uma guia recém-criada para nos ajudar a criar guias não padrão.
         */
        TabLayoutMediator.TabConfigurationStrategy tabConfigurationStrategy = new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

                // These labels must follow the adapter's page order; any position above 6 gets a
                // tab with no text.
                switch (position){

                    case 0:
                        tab.setText("INTRO");
                        break;
                    case 1:
                        tab.setText("MONEY");
                        break;
                    case 2:
                        tab.setText("NAMES");
                        break;
                    case 3:
                        tab.setText("POLITICAL");
                        break;
                    case 4:
                        tab.setText("PRESS CONFERENCE");
                        break;
                    case 5:
                        tab.setText("REPLIES");
                        break;
                    case 6:
                        tab.setText("VICTORY");
                        break;
                }

            }
        };

        /**
         * Co-ordena os widgets Tab em um layout com os widgets ViewPager
         * classe que faz a ponte entre o layout das guias e o viewpager. Ele lida com o layout da guia
         * e mantém o status de seus itens de acordo com a posição do ViewPager.
         * Quaisquer alterações adicionais no layout da guia ou nos conteúdos do adapter serão refletidos
         * automaticamente.
         */
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                tabLayout, viewPager2, tabConfigurationStrategy
        );
        tabLayoutMediator.attach();

    }

    /**
     * The layout must contain R.id.banner, or findViewById returns null and loadAd fails.
     */
    private void carregarBanner(View v) {
        AdView adView = v.findViewById(R.id.banner);
        AdRequest adBanner = new AdRequest.Builder().build();
        adView.loadAd(adBanner);
    }
}
