package sydaro.donaldtrump_audios.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import sydaro.donaldtrump_audios.R;
import sydaro.donaldtrump_audios.helper.InAppReviewHelper;
import sydaro.donaldtrump_audios.model.Audio;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Holds two kinds of rows in one list: Audio entries and UnifiedNativeAd entries. It owns one
 * MediaPlayer shared by every row, so only one clip plays at a time.
 */
public class AdapterAudio extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    int qntdAudiosCompartilhados;
    private InterstitialAd interstitialAd;

    private List<Object> listaObjetos;
    private Activity activity;
    private int permissionCheck;
    private MediaPlayer mediaPlayer;
    /**
     * Adapter position of the clip that last started playing. It becomes -1 when a clip started by
     * switching from another clip finishes. As an int field it starts at 0.
     */
    private int position_audio_anterior;

    /**
     * These values are used as switch case labels, so they must stay distinct compile-time
     * constants.
     */
    private final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    private final int MENU_ITEM_VIEW_TYPE = 0;

    //Identifica o tipo de view que será utilizada
    @Override
    public int getItemViewType(int position) {
        // Anything that is not a native ad is treated as an Audio row and cast to Audio on bind,
        // so the list may hold only these two types.
        if(listaObjetos.get(position) instanceof UnifiedNativeAd){
            return UNIFIED_NATIVE_AD_VIEW_TYPE;
        }
        return MENU_ITEM_VIEW_TYPE;
    }

    public AdapterAudio(Activity activity, List<Object> listaObjetos){
        this.listaObjetos = listaObjetos;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;

        switch (viewType){
            //Caso lance um anúncio nativo
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                //Carrega o layout do anunciante
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.gnt_small_template_view_audio_adapter,
                                parent,
                                false);
                viewHolder = new UnifiedNativeAdViewHolder(view);

                break;
            default:
                //Caso lance o item da lista
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_audio, parent, false);
                viewHolder = new ViewHolderAudio(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
        // Uses the holder's current adapter position, not the position argument. The click
        // listeners below read it again at click time, so a moved row still acts on its current
        // item.
        int vtype = getItemViewType(viewHolder.getAdapterPosition());

        switch (vtype){
            case MENU_ITEM_VIEW_TYPE:
                final ViewHolderAudio holder = (ViewHolderAudio) viewHolder;
                final Audio audio = (Audio) listaObjetos.get(viewHolder.getAdapterPosition());

                //Seta o botão do audio no objeto audio
                audio.setButton_play(holder.iv_button_play_pause);
                holder.iv_button_play_pause.setImageResource(mediaPlayer != null && mediaPlayer.isPlaying() && position_audio_anterior == viewHolder.getAdapterPosition()
                        ? R.drawable.ic_pause_black_28dp : R.drawable.ic_play_arrow_black_28dp);

                holder.textView_nome.setText(audio.getNome());
                holder.iv_button_play_pause.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //Se o play estiver ativado
                        if(mediaPlayer != null && mediaPlayer.isPlaying()){
                            //Se a posição do áudio atual for diferente do áudio anterior e o áudio anterior for diferente de -1
                            if(position_audio_anterior != viewHolder.getAdapterPosition() && position_audio_anterior != -1){

                                mediaPlayer.stop();
                                mediaPlayer.reset();
                                mediaPlayer.release();
                                //Tenta trocar o botão de play pause do audio anterior
                                try{
                                    ((Audio) listaObjetos.get(position_audio_anterior)).getButton_play().setImageResource(R.drawable.ic_play_arrow_black_28dp);
                                }catch (ClassCastException ccException){

                                }

                                //Carrega o recurso de audio
                                mediaPlayer = MediaPlayer.create(view.getContext(), audio.getId());
                                //Seta um ouvinte
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                        //Seta o botão de play pause
                                        audio.getButton_play().setImageResource(R.drawable.ic_play_arrow_black_28dp);

                                        //Reseta o audio que estava guardado
                                        mediaPlayer.reset();

                                        //Seta o audio anterior para -1
                                        position_audio_anterior = -1;
                                    }
                                });

                                //Inicia o audio
                                mediaPlayer.start();
                                audio.getButton_play().setImageResource(R.drawable.ic_pause_black_28dp);

                                //Seta a posição do audio anterior
                                position_audio_anterior = viewHolder.getAdapterPosition();
                            }
                            //Se a posição do áudio atual for igual ao do audio anterior, pausa
                            else if(position_audio_anterior == viewHolder.getAdapterPosition()){
                                //Seta em play pause
                                audio.getButton_play().setImageResource(R.drawable.ic_play_arrow_black_28dp);
                                //Para o audio e reseta
                                mediaPlayer.stop();
                                mediaPlayer.reset();
                            }
                        }else{
                            //Inicia a reprodução e seta em play
                            holder.liberarRecursos();
                            mediaPlayer = MediaPlayer.create(view.getContext(), audio.getId());
                            mediaPlayer.start();

                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    audio.getButton_play().setImageResource(R.drawable.ic_play_arrow_black_28dp);
                                    mediaPlayer.reset();
                                }
                            });

                            audio.getButton_play().setImageResource(R.drawable.ic_pause_black_28dp);

                            position_audio_anterior = viewHolder.getAdapterPosition();
                        }

                        //Habilita o helper de revisão do app
                        InAppReviewHelper.avaliarAplicativo(activity);
                        InAppReviewHelper.incrementarIndicativo();

                    }
                });
                //Botão compartilhar
                holder.iv_compartilhar.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // The position is read when the button is tapped, not when the row is
                        // bound.
                        compartilharAudio(holder, view, viewHolder.getAdapterPosition());

                    }

                });
            break;
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                populateNativeAdView((UnifiedNativeAd) listaObjetos.get(viewHolder.getAdapterPosition()), ((UnifiedNativeAdViewHolder) viewHolder).getAdView());
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        if(listaObjetos != null){
            return listaObjetos.size();
        }
        return 0;
    }

    public void setListaObjetos(List<Object> listaObjetos){
        this.listaObjetos = listaObjetos;
    }

    /**
     * Inner class so it can reach the adapter's player, permission result and ad field.
     */
    class ViewHolderAudio extends RecyclerView.ViewHolder{

        private TextView textView_nome;
        private ImageView iv_compartilhar;
        private ImageView iv_button_play_pause;

        private SharedPreferences.Editor editor;
        private SharedPreferences sharedPreferences;

        ViewHolderAudio(@NonNull View itemView) {
            super(itemView);

            textView_nome = itemView.findViewById(R.id.textView_nomeAudio);
            iv_button_play_pause = itemView.findViewById(R.id.imageview_play);
            iv_compartilhar = itemView.findViewById(R.id.imageview_share);

            criarPreferenciasDoUsuario();
        }

        private void criarPreferenciasDoUsuario(){
            sharedPreferences = itemView.getContext().getSharedPreferences("MyPrefAudio", Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();

            editor.apply();
        }

        private void carregarAnuncioIntersticial(View view){

            interstitialAd = new InterstitialAd(view.getContext());
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest adRequestInterstitial = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequestInterstitial);

        }
        /**
         * Called before sharing so no clip keeps playing. Afterwards mediaPlayer is null, so the
         * next play tap takes the fresh-player branch.
         */
        private void liberarRecursos(){
            if(mediaPlayer != null){

                //Verifica se o audio está sendo reproduzido, caso esteja, para o audio
                if(mediaPlayer.isPlaying()){
                    mediaPlayer.stop();
                    ((Audio) listaObjetos.get(position_audio_anterior)).getButton_play().setImageResource(R.drawable.ic_play_arrow_black_28dp);
                }

                //Reseta e libera os recursos
                mediaPlayer.reset();
                mediaPlayer.release();
                //Define o objeto como null
                mediaPlayer = null;
            }
        }
        /**
         * Only API 23 to 29 need a runtime request, and permissionCheck must be set just before
         * this call. The request is asynchronous, so the current share still sees the old result.
         * The item view's context must be an Activity. Request code is 1.
         */
        private void permitirAcessoArmaenamentoExterno(){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q){
                if(permissionCheck != PackageManager.PERMISSION_GRANTED){
                    //Se a permissão for negada, solicita o acesso
                    ActivityCompat.requestPermissions(((Activity) itemView.getContext()), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                }
            }
        }

        /**
         * nomeCompletoArquivo must begin with "/" because it is appended to diretorio as is. An
         * existing file with the same path is overwritten.
         */
        private boolean copiarArquivoParaArmazenamentoExterno(String diretorio, int idAudio, String nomeCompletoArquivo){
            //Se não houver armazenamento externo, mostra uma toast avisando ao usuário
            if(!verificarDisponibiliadeArmazenamentoExterno()){
                Toast.makeText(itemView.getContext(),"Please, verify your external storage available", Toast.LENGTH_LONG).show();
                return false;
            }

            String nomeCompletoComDiretorio = diretorio + nomeCompletoArquivo;

            try {
                FileOutputStream fileOutputStream = new FileOutputStream(nomeCompletoComDiretorio);
                //Cria um arquivo de origem
                InputStream inputStream = itemView.getContext().getResources().openRawResource(idAudio);
                byte[] buffer = new byte[1024];
                int count;

                try {
                    // read returns -1 at the end of the stream, which ends the loop.
                    while((count = inputStream.read(buffer)) > 0){
                        //Escreve o buffer inteiro
                        fileOutputStream.write(buffer, 0, count);
                    }
                }finally {
                    // Both streams are closed even if a read or write fails.
                    inputStream.close();
                    fileOutputStream.close();
                }
            }catch (FileNotFoundException fileNotFoundException){
                // Failures are logged and the caller shares nothing.
                fileNotFoundException.printStackTrace();
                return false;
            }catch (IOException ioException){
                ioException.printStackTrace();
                return false;
            }
            return true;
        }

        private boolean verificarDisponibiliadeArmazenamentoExterno(){
            String estado = Environment.getExternalStorageState();

            // MEDIA_MOUNTED means mounted with read and write access, so read-only media fail this
            // check.
            if(Environment.MEDIA_MOUNTED.equals(estado)){
                return true;
            }
            return false;
        }

        private boolean isExternalStorageReadable() {
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state) ||
                    Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
                return true;
            }
            return false;
        }
    }

    /*
             * Empacota toda a funcionalidade de compartilhamento de áudio
             * @param holder
             * @param view
             * @param position - Representa a posição do audio na lista
             */
    private void compartilharAudio(ViewHolderAudio holder, View view, int position){

        //Se a versão for inferior ou igual ao Android Q
        String diretorio = "";

        // Up to API 29 the file goes under the storage root plus /Android/data and needs
        // WRITE_EXTERNAL_STORAGE. Later versions use the public Documents folder without that
        // permission.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q){
            permissionCheck = ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            holder.permitirAcessoArmaenamentoExterno();
            //Diretório para API menor ou igual a 29
            diretorio = Environment.getExternalStorageDirectory().getPath()+"/Android/data";
        }else{
            //Diretório para API maior que 29
            diretorio = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)+"/DonaldTrump";
        }

        File pathDirectory = new File(diretorio);
        if(!pathDirectory.exists()){
            //Irá criar um diretório caso não exista
            pathDirectory.mkdirs();
        }
        // Playback stops before the permission check, so a share that returns early still stops
        // the clip.
        holder.liberarRecursos();

        //Retorna sem compartilhar, é necessário permitir que o usuario aceite essa permissão
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q){
            // On the first share the request made above has not been answered yet, so this
            // returns. The user has to tap share again after granting.
            if(permissionCheck != PackageManager.PERMISSION_GRANTED){
                return;
            }
        }

        //Pega o audio da lista
        Audio audio = (Audio) listaObjetos.get(position);
        //Captura o nome do arquivo
        String nomeArquivo = "/"+audio.getNome() + ".mp3";

        if(!holder.copiarArquivoParaArmazenamentoExterno(diretorio, audio.getId(), nomeArquivo)){
            return;
        }

        //Obtém o path do audio no aparelho
        File fileAudio = new File(diretorio+nomeArquivo);
        //Obtém a URI
        Uri uri = FileProvider.getUriForFile(view.getContext(), "sydaro.donaldtrump_audios.fileprovider", fileAudio);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app open the content URI without holding storage permission itself.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.setType("audio/mp3");
        view.getContext().startActivity(Intent.createChooser(shareIntent, view.getResources().getString(R.string.compartilhar_com)));
    }

    /**
     * Populate a {@link UnifiedNativeAdView} object with data from a given
     * {@link UnifiedNativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView the view to be populated
     */

    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

    //Se não houver ícones
    NativeAd.Image icon = nativeAd.getIcon();

    if(icon == null){
    // INVISIBLE keeps the icon's space so the text does not shift.
    adView.getIconView().setVisibility(View.INVISIBLE);
    }else{
    ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
    adView.getIconView().setVisibility(View.VISIBLE);
    }

    // É importante que o componentes do anunciante sejam inicializados ANTES
    // de chamar setNativeAd().
    adView.setNativeAd(nativeAd);
    }

   //Define uma classe para o anúncio nativo
    class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder{
        private UnifiedNativeAdView adView;

        /**
         * Asset views are registered once per holder, so binding only fills in content before
         * setNativeAd.
         */
        UnifiedNativeAdViewHolder(@NonNull View itemView) {
            super(itemView);

            adView = itemView.findViewById(R.id.native_ad_view_test);

            //Capturando os elementos do anúncio
            adView.setHeadlineView(adView.findViewById(R.id.primary));
            adView.setBodyView(adView.findViewById(R.id.secondary));

            adView.setIconView(adView.findViewById(R.id.icon));


        }

        public UnifiedNativeAdView getAdView(){
            return this.adView;
        }

    }

}
