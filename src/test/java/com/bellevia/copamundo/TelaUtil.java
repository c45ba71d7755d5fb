package com.bellevia.copamundo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellevia.copamundo.view.CopaMundoBaseActivity;
import com.bellevia.copamundo.view.util.CopaMundoActivityOperator;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Ajudantes dos testes e do início: espera as tarefas do app e lê o que a tela mostra. */
public class TelaUtil {

    /** Processa a fila principal até a condição valer (as AsyncTasks rodam em threads reais). */
    public static void aguardar(BooleanSupplier condicao) {
        // Fails after 30 seconds (30000 ms) of waiting.
        long limite = System.currentTimeMillis() + 30000;
        while (true) {
            // Idling first runs the callbacks that background tasks posted, such as onPostExecute.
            // A condition already true then returns without sleeping.
            ShadowLooper.idleMainLooper();
            if (condicao.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition, so a condition met at the last
            // moment still passes.
            if (System.currentTimeMillis() > limite) {
                throw new AssertionError("tempo esgotado");
            }
            try {
                // A short pause lets the real worker threads progress before the next round.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Espera a sincronização e as cargas de conteúdo da activity terminarem. */
    public static void aguardarTela(final CopaMundoBaseActivity activity) {
        // The sync counter is static and shared by all activities. The progress counter belongs to
        // this activity.
        aguardar(() -> CopaMundoActivityOperator.quantidadeOperacoesSincronizacaoDados == 0
                && activity.copaMundoActivityOperator.quantidadeOperacoesBarraProgressoConteudoActivity == 0);
        // One more pass runs whatever the last task posted while finishing.
        ShadowLooper.idleMainLooper();
    }

    /** Os textos das views visíveis, na ordem da árvore. */
    public static List<String> textos(Activity activity) {
        List<String> textos = new ArrayList<>();
        coletar(activity.getWindow().getDecorView(), textos);
        return textos;
    }

    public static String texto(Activity activity) {
        return String.join("\n", textos(activity));
    }

    static void coletar(View view, List<String> textos) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so they add no blank entries.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            textos.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup grupo = (ViewGroup) view;
            for (int i = 0; i < grupo.getChildCount(); i++) {
                coletar(grupo.getChildAt(i), textos);
            }
        }
    }
}
