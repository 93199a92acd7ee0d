/*
 * Shows the audios of one tab as a vertical list: the tab position comes from the fragment
 * arguments, the AudioViewModel returns that position's audios, and an AdapterAudio displays them
 * in a RecyclerView.
 */
package sydaro.donaldtrump_audios.ui.audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import sydaro.donaldtrump_audios.R;
import sydaro.donaldtrump_audios.adapter.AdapterAudio;
import sydaro.donaldtrump_audios.model.Audio;
import sydaro.donaldtrump_audios.viewmodels.AudioViewModel;

import java.util.ArrayList;
import java.util.List;

public class AudioFragment extends Fragment {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it outlives configuration
     * changes of the fragment.
     */
    private AudioViewModel audioViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.fragment_audio, container, false);

        // Throws if the fragment was created without arguments, since getArguments() then returns
        // null.
        int posicao = getArguments().getInt("fragment_position");


        //Recuperar referencia da viewmodel
        audioViewModel = new ViewModelProvider(this).get(AudioViewModel.class);

        //configurar adapter
        List<Object> lista = new ArrayList<>();
        // The audios are copied into a new list of Object items, so later changes to the view
        // model's list are not seen here.
        lista.addAll(recuperarAudios(posicao));
        AdapterAudio adapterAudio = new AdapterAudio(getActivity(), lista);
        LinearLayoutManager layoutManager = new LinearLayoutManager(v.getContext());

        //configurar reycleview
        RecyclerView recyclerView = v.findViewById(R.id.recyclerview_audios);
        recyclerView.setAdapter( adapterAudio );
        recyclerView.setLayoutManager( layoutManager );
        // Tells the RecyclerView that adapter changes do not alter its own size.
        recyclerView.setHasFixedSize( true );



        return v;
    }

    /**
     * Only valid after onCreateView has assigned audioViewModel.
     */
    private List<Audio> recuperarAudios(int posicao){

        return audioViewModel.getAudiosLista(posicao);
    }
}
