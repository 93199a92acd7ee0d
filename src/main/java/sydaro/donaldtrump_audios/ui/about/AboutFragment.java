/*
 * Shows a fixed about screen by inflating one layout, with no state or logic.
 */
package sydaro.donaldtrump_audios.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import sydaro.donaldtrump_audios.R;

public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {



        // False leaves attaching to the fragment framework; container only supplies layout
        // parameters.
        return inflater.inflate(R.layout.fragment_about, container, false);
    }
}
