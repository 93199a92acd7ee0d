/*
 * Starts MainActivity on a 360x640 dp xhdpi screen with native graphics. It prints the action bar
 * title, every tab name and the names of the list rows laid out, then draws the whole window into
 * target/screen.png.
 */
package sydaro.donaldtrump_audios;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): starts MainActivity as the launcher does, prints what the screen
 * shows and writes target/screen.png. Kept out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling finishes pending layout and fragment work, so the tabs and rows below exist.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText());
        }
        // Takes the first list found in the view tree. getChildCount counts only laid-out rows, so
        // only rows that fit the screen are printed.
        RecyclerView lista = activity.findViewById(R.id.recyclerview_audios);
        for (int i = 0; i < lista.getChildCount(); i++) {
            TextView nome = lista.getChildAt(i).findViewById(R.id.textView_nomeAudio);
            System.out.println("Row: " + nome.getText());
        }

        View tela = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the set screen qualifiers
        // determine.
        Bitmap bitmap = Bitmap.createBitmap(tela.getWidth(), tela.getHeight(), Bitmap.Config.ARGB_8888);
        tela.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory; if target does not exist,
        // FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }
}
