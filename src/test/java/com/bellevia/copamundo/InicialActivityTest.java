/*
 * Tests the entry screen and the side menu. The launcher intent must open InicialActivity, which
 * shows the imported matches and a sync-success toast. Each drawer item must start its own screen,
 * and that screen must mark the same item. The test walks the items in a chain, each screen
 * opening the next.
 */
package com.bellevia.copamundo;

import android.content.Intent;
import android.support.design.widget.NavigationView;

import com.bellevia.copamundo.view.ArtilhariaActivity;
import com.bellevia.copamundo.view.ConfiguracoesActivity;
import com.bellevia.copamundo.view.CopaMundoBaseActivity;
import com.bellevia.copamundo.view.EquipesActivity;
import com.bellevia.copamundo.view.EstadiosActivity;
import com.bellevia.copamundo.view.GruposActivity;
import com.bellevia.copamundo.view.InicialActivity;
import com.bellevia.copamundo.view.PartidasActivity;
import com.bellevia.copamundo.view.SobreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InicialActivityTest extends AppTeste {

    @Test
    public void abreComoOLauncherEMostraAsPartidasImportadas() throws Exception {
        // Resolving the launcher intent checks the manifest's entry activity as well as the
        // screen.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(InicialActivity.class.getName(), intent.getComponent().getClassName());

        // Built directly rather than through abrir so the launcher intent itself is used.
        InicialActivity activity = Robolectric.buildActivity(InicialActivity.class, intent).setup().get();
        TelaUtil.aguardarTela(activity);

        String tela = TelaUtil.texto(activity);
        assertTrue(tela, tela.contains("Final") && tela.contains("France") && tela.contains("4-2") && tela.contains("Croatia"));
        // The toast must report a successful sync, not a failure.
        assertEquals(context.getString(R.string.sincronizacao_dados_sucesso), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cadaItemDoMenuLateralAbreSuaTelaMarcadaNele() throws Exception {
        // Each pair holds a menu id and the screen class it must start.
        Object[][] itens = {
                {R.id.navEquipes, EquipesActivity.class}, {R.id.navPartidas, PartidasActivity.class},
                {R.id.navGrupos, GruposActivity.class}, {R.id.navArtilharia, ArtilhariaActivity.class},
                {R.id.navEstadios, EstadiosActivity.class}, {R.id.nav_configuracoes, ConfiguracoesActivity.class},
                {R.id.nav_sobre, SobreActivity.class}, {R.id.navInicio, InicialActivity.class}};
        CopaMundoBaseActivity atual = abrir(InicialActivity.class);
        for (Object[] item : itens) {
            int id = (Integer) item[0];
            ((NavigationView) atual.findViewById(R.id.navigationApp)).getMenu().performIdentifierAction(id, 0);
            CopaMundoBaseActivity tela = abrirIniciada(atual);
            assertEquals(item[1], tela.getClass());
            // The new screen must mark the same item, which depends on the id its constructor
            // passed.
            assertTrue(((NavigationView) tela.findViewById(R.id.navigationApp)).getMenu().findItem(id).isChecked());
            // The next item is tapped from the screen just opened. The last entry returns to
            // InicialActivity, so going back to the start is covered too.
            atual = tela;
        }
    }
}
