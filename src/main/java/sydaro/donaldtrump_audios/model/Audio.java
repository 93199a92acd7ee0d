package sydaro.donaldtrump_audios.model;

import android.widget.ImageView;

/**
 * One clip: its name, its raw resource id and the play button of the row that shows it.
 */
public class Audio {

    private String nome;
    private int id;
    private ImageView button_play;

    public Audio(String nome, int id){
        this.nome = nome;
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public int getId() {
        return id;
    }

    public ImageView getButton_play() {
        return button_play;
    }

    public void setButton_play(ImageView button_play) {
        this.button_play = button_play;
    }
}
