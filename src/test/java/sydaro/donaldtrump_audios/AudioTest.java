/*
 * Robolectric tests of a row's play and share buttons, watched through the shadows of every
 * MediaPlayer created. A tap on play starts a clip and shows the pause icon, and a second tap
 * pauses it. Another row's play releases the earlier player, and the clip's end restores the play
 * icon. Share stops playback, copies the clip to Documents/DonaldTrump and offers its content Uri
 * in a chooser. Without storage it shows a toast, and on API 29 without permission it requests
 * WRITE_EXTERNAL_STORAGE and shares nothing.
 */
package sydaro.donaldtrump_audios;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {

    /**
     * Every MediaPlayer created gets its shadow appended in creation order, so the last element is
     * the newest player.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private MainActivity activity;
    private RecyclerView lista;

    @Before
    public void iniciar() {
        conhecerClips(R.raw.intro1, R.raw.intro2);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // As on a device, the public folders lie under the external storage root; FileProvider's
        // roots are found again for this run's folders.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getParentFile().toPath());
        // FileProvider keeps its path roots in a static cache. Emptying it makes the roots be read
        // again for this run's folders, not reused from an earlier test.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        lista = AppTest.abrirAba(activity, 0);
    }

    /** Tells the device the clips, as MediaPlayer.create opens them: each plays for 300 ms. */
    static void conhecerClips(int... clips) {
        for (int clip : clips) {
            // The Uri matches the one MediaPlayer.create opens for a raw resource. MediaInfo(300,
            // 0) gives a 300 ms clip with no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://sydaro.donaldtrump_audios/" + clip),
                    new ShadowMediaPlayer.MediaInfo(300, 0));
        }
    }

    private ImageView botao(int linha, int id) {
        return lista.findViewHolderForAdapterPosition(linha).itemView.findViewById(id);
    }

    private static int icone(ImageView botao) {
        // Gives the resource the drawable came from, which tells the play and pause icons apart.
        return shadowOf(botao.getDrawable()).getCreatedFromResId();
    }

    private ShadowMediaPlayer ultimoPlayer() {
        return players.get(players.size() - 1);
    }

    @Test
    public void playStopSwitchAndEnd() {
        ImageView play1 = botao(0, R.id.imageview_play);
        ImageView play2 = botao(1, R.id.imageview_play);

        play1.performClick();
        ShadowMediaPlayer primeiro = ultimoPlayer();
        assertEquals(R.raw.intro1, primeiro.getSourceResId());
        assertTrue(primeiro.isReallyPlaying());
        assertEquals(R.drawable.ic_pause_black_28dp, icone(play1));

        play1.performClick();
        assertFalse(primeiro.isReallyPlaying());
        assertEquals(R.drawable.ic_play_arrow_black_28dp, icone(play1));

        // A third tap releases the first player (state END) and starts a new one, which the next
        // lines take as the current player.
        play1.performClick();
        assertEquals(ShadowMediaPlayer.State.END, primeiro.getState());
        primeiro = ultimoPlayer();
        // Playing row 1 releases row 0's player and puts row 0's icon back to play.
        play2.performClick();
        ShadowMediaPlayer segundo = ultimoPlayer();
        assertEquals(ShadowMediaPlayer.State.END, primeiro.getState());
        assertEquals(R.drawable.ic_play_arrow_black_28dp, icone(play1));
        assertEquals(R.raw.intro2, segundo.getSourceResId());
        assertTrue(segundo.isReallyPlaying());
        assertEquals(R.drawable.ic_pause_black_28dp, icone(play2));

        // 400 ms is past the 300 ms clip, so completion fires and the play icon returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(R.drawable.ic_play_arrow_black_28dp, icone(play2));
    }

    @Test
    public void shareCopiesTheClipAndOffersItsContentUri() throws Exception {
        // With storage mounted, the share goes ahead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        botao(0, R.id.imageview_play).performClick();
        ShadowMediaPlayer tocando = ultimoPlayer();

        botao(0, R.id.imageview_share).performClick();

        assertFalse(tocando.isReallyPlaying());
        // The copy is named after the row's clip name plus .mp3 and must match the raw resource
        // byte for byte.
        File copia = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "DonaldTrump/Can't beat Mexico.mp3");
        try (InputStream clip = activity.getResources().openRawResource(R.raw.intro1)) {
            assertArrayEquals(clip.readAllBytes(), Files.readAllBytes(copia.toPath()));
        }
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.compartilhar_com), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals("audio/mp3", envio.getType());
        // The read grant lets the receiving app open the content Uri.
        assertTrue((envio.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = envio.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The authority is the package name plus ".fileprovider".
        assertEquals("sydaro.donaldtrump_audios.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/Documents/DonaldTrump/Can't beat Mexico.mp3"));
    }

    @Test
    public void shareWithoutStorageShowsTheToast() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);

        botao(0, R.id.imageview_share).performClick();

        assertEquals("Please, verify your external storage available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOnApi29WithoutPermissionAsksForItAndSharesNothing() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to Q only for the click and restored in finally, so a failing click
        // cannot leave other tests on Q.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            botao(0, R.id.imageview_share).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        ShadowActivity.PermissionsRequest pedido = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, pedido.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, pedido.requestedPermissions);
        // No copy is written while permission is missing.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Android/data/Can't beat Mexico.mp3").exists());
        // The permission request is the only activity started, so no chooser follows.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
