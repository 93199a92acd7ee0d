package sydaro.donaldtrump_audios.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

/**
 * avaliarAplicativo must run before incrementarIndicativo, because it creates the editor and loads
 * the counter into the static field.
 */
public class InAppReviewHelper {
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    private static int qntdReceitasAbertas;

    private static ReviewManager manager;
    private static ReviewInfo reviewInfo; // Flow handler


    public static void avaliarAplicativo(Activity activity) {
        // Criar a instancia das shared perferences e editor
        if (preferences == null) {
            preferences = activity.getSharedPreferences("MyPref_InAppReview", Context.MODE_PRIVATE);
            editor = preferences.edit();
            editor.apply();
        }

        // Obter o indicativo pra rodar o gerenciador de review ou não
        qntdReceitasAbertas = preferences.getInt("qntdReceitasAbertas", 1);


        // Se o indicativo for multiplo de 9 a resposta será igual a 0
        if (qntdReceitasAbertas % 9 == 0) {
            // Resetar o indicativo
            editor.putInt("qntdReceitasAbertas", 1);
            // incrementarIndicativo follows and saves field + 1, so the field goes to 0 for the
            // stored 1 to stand.
            qntdReceitasAbertas = 0;
            editor.apply();

            // Rodar o gerenciador de reviews
            requisitarFluxo(activity);
        }
    }

    /**
     * Saves field + 1, which overwrites whatever value is currently stored.
     */
    public static void incrementarIndicativo() {
        // Incrementar o indicativo em 1
        qntdReceitasAbertas++;

        // Salvar na shared preference
        editor.putInt("qntdReceitasAbertas", qntdReceitasAbertas);
        editor.apply();
    }


    // Métodos de execução do fluxo in-app review
    private static void requisitarFluxo(final Activity activity) {
        // Criar a instância do gerenciador
        manager = ReviewManagerFactory.create(activity);

        // Pedir a apresentação do balão de avaliação (Flow manager se torna o reviewInfo)
        Task<ReviewInfo> request = manager.requestReviewFlow();

        // Verificar se o flow manager foi passado com sucesso
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                // A failed request is dropped without notice, and no review prompt is shown.
                if (task.isSuccessful()) {
                    reviewInfo = task.getResult(); // Recorperar o resultado, nesse caso o reviweInfo
                    // Se tudo der certo, iniciar o fluxo de avaliação
                    iniciarFluxo(activity);
                }
            }
        });
    }

    private static void iniciarFluxo(Activity activity) {
        // Iniciar o balão dentro do app de review
        Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);

        // Verificar se deu certo e tratar sucesso
        flow.addOnSuccessListener(new OnSuccessListener<Void>() {
            // Success only means the flow ended. It does not tell whether a review was given.
            @Override
            public void onSuccess(Void aVoid) {}
        });
    }
}
