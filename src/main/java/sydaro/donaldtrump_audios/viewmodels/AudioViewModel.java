/*
 * Hands list requests for a tab position to one AudioRepositorio created with the view model, and
 * adds no caching or transformation.
 */
package sydaro.donaldtrump_audios.viewmodels;

import androidx.lifecycle.ViewModel;

import sydaro.donaldtrump_audios.model.Audio;
import sydaro.donaldtrump_audios.repository.AudioRepositorio;

import java.util.List;

public class AudioViewModel extends ViewModel {

    private AudioRepositorio audioRepositorio;

    public AudioViewModel(){
        audioRepositorio = new AudioRepositorio();
    }


    public List<Audio> getAudiosLista(int posicao){

        return audioRepositorio.getAudiosLista(posicao);
    }
}
