package com.bellevia.copamundo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bellevia.copamundo.view.CopaMundoBaseActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import substituto.ServidorSubstituto;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Base dos testes: o servidor substituto no ar e as telas abertas como o app as abre. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTeste {

    protected Context context;

    @Before
    public void prepararServidor() {
        ServidorSubstituto.iniciar();
        context = RuntimeEnvironment.getApplication();
    }

    protected <T extends CopaMundoBaseActivity> T abrir(Class<T> classe) {
        return abrir(classe, new Intent(context, classe));
    }

    protected <T extends CopaMundoBaseActivity> T abrir(Class<T> classe, Intent intent) {
        // setup() takes the activity through create, start and resume before the test waits for
        // the screen.
        T activity = Robolectric.buildActivity(classe, intent).setup().get();
        TelaUtil.aguardarTela(activity);
        return activity;
    }

    /** Abre a tela que a activity pediu com startActivity, com a intent que ela usou. */
    protected CopaMundoBaseActivity abrirIniciada(Activity origem) throws ClassNotFoundException {
        // Reading the started intent consumes it, so a second call returns the next one, or null.
        Intent intent = shadowOf(origem).getNextStartedActivity();
        assertNotNull("nenhuma tela iniciada", intent);
        // asSubclass throws if the started screen is not a CopaMundoBaseActivity.
        Class<? extends CopaMundoBaseActivity> classe =
                Class.forName(intent.getComponent().getClassName()).asSubclass(CopaMundoBaseActivity.class);
        return abrir(classe, intent);
    }
}
