/*
 * Supplies a ViewPager2 with seven pages, creating a new AudioFragment for each page and passing
 * it a one-based page number in its arguments bundle under the key fragment_position.
 */
package sydaro.donaldtrump_audios.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import sydaro.donaldtrump_audios.ui.audio.AudioFragment;

public class AdapterColecaoAudio extends FragmentStateAdapter {

    public AdapterColecaoAudio(Fragment fragment){
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new AudioFragment();
        Bundle passarParaAudioFragment = new Bundle();
        //Atribui o valor position + 1
        passarParaAudioFragment.putInt("fragment_position", position+1);
        fragment.setArguments(passarParaAudioFragment);

        return fragment;
    }

    /**
     * The count is fixed at seven, so positions 0 to 6 reach AudioFragment as values 1 to 7.
     */
    @Override
    public int getItemCount() {
        //Quantidade de fragments
        return 7;
    }
}
