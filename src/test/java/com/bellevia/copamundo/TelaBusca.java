package com.bellevia.copamundo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Ajudantes dos testes das telas: acha views pelo texto, lê linhas e intents, e põe apps no aparelho. */
public class TelaBusca {

    /** A primeira view visível da tela com exatamente esse texto. */
    public static TextView comTexto(Activity activity, String texto) {
        // Searches depth-first from the decor view and returns the first match in tree order.
        TextView achada = procurar(activity.getWindow().getDecorView(), texto);
        assertNotNull("sem '" + texto + "' na tela", achada);
        return achada;
    }

    private static TextView procurar(View view, String texto) {
        // A hidden or gone view is skipped along with its whole subtree, so a visible child inside
        // a hidden parent is never found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is exact on the whole text. A partial or differently spaced text does not
        // match.
        if (view instanceof TextView && texto.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView achada = procurar(((ViewGroup) view).getChildAt(i), texto);
            if (achada != null) {
                return achada;
            }
        }
        return null;
    }

    /** A linha de lista (filha do RecyclerView) que contém a view. */
    public static View linha(View view) {
        // Climbs until the parent is the RecyclerView itself. A view that is not inside one ends
        // in an exception, not null.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Os textos visíveis da view, separados por espaço. */
    public static String textos(View view) {
        List<String> textos = new ArrayList<>();
        TelaUtil.coletar(view, textos);
        // With no visible non-empty texts, this gives an empty string.
        return String.join(" ", textos);
    }

    /** A intent que a activity acabou de iniciar, conferindo a tela pedida. */
    public static Intent iniciada(Activity origem, Class<?> tela) {
        // Robolectric removes the intent from the queue, so a second call sees the next started
        // activity, or null.
        Intent intent = shadowOf(origem).getNextStartedActivity();
        assertNotNull("nenhuma tela iniciada", intent);
        // Only explicit intents pass. An implicit intent has no component, and this line throws.
        assertEquals(tela.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Instala no aparelho um app de fora que atende a intent (navegador, loja, e-mail). */
    public static void atender(Context context, Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.packageName = info.activityInfo.applicationInfo.packageName = "app.de.fora";
        info.activityInfo.name = "app.de.fora.Tela";
        // After this, the package manager resolves the intent, so code that checks for a handler
        // before starting it goes ahead.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}
