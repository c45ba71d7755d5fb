package com.bellevia.copamundo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bellevia.copamundo.view.CopaMundoBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import substituto.ServidorSubstituto;

/**
 * O início do app (fora da execução normal dos testes): sobe o servidor substituto, abre a
 * activity de entrada como o launcher faria e imprime o que a tela mostra.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class IniciarApp {

    /**
     * pt-rBR, so the printed text is in Portuguese.
     */
    @Test
    public void iniciar() throws Exception {
        ServidorSubstituto.iniciar();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launcher intent, so the run follows whatever the manifest
        // launches.
        Class<? extends Activity> classe = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);

        // This cast fails if the launcher activity is not a CopaMundoBaseActivity.
        CopaMundoBaseActivity activity = (CopaMundoBaseActivity) Robolectric.buildActivity(classe, intent).setup().get();
        TelaUtil.aguardarTela(activity);

        System.out.println("==== " + activity.getClass().getSimpleName());
        System.out.println(TelaUtil.texto(activity));
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("====");
    }
}
