/*
 * Checks the scorers screen. On first opening it shows data imported from ServidorSubstituto, and
 * tied players share one position number. A second opening shows the same ranking read from the
 * database and runs an update but no new import, which is detected by counting log entries per
 * tag.
 */
package com.bellevia.copamundo;

import android.widget.TableLayout;

import com.bellevia.copamundo.view.ArtilhariaActivity;
import com.bellevia.copamundo.view.InicialActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ArtilhariaTest extends AppTeste {

    private static List<String> ranking(ArtilhariaActivity tela) {
        TableLayout tabela = tela.findViewById(R.id.tblArtilharia);
        List<String> linhas = new ArrayList<>();
        // Only even indices are read and the loop stops at 16, so at most nine player rows are
        // taken. A table with 30 children still yields the nine rows at 0, 2, …, 16.
        for (int i = 0; i < 18 && i < tabela.getChildCount(); i += 2) {   // linhas de jogador intercaladas com separadores
            linhas.add(TelaBusca.textos(tabela.getChildAt(i)));
        }
        return linhas;
    }

    @Test
    public void rankingDivideAPosicaoNosEmpatesEAtualizaNaSegundaAbertura() {
        abrir(InicialActivity.class);   // vindo do início, com os dados já importados
        ArtilhariaActivity tela = abrir(ArtilhariaActivity.class);
        TelaUtil.aguardar(() -> TelaUtil.texto(tela).contains("Harry Kane"));   // importado do servidor
        // Only the first player of a tie shows a position. The five players on 4 goals start at
        // position 2, so the next group starts at 2 + 5 = 7.
        List<String> esperado = List.of("1 Harry Kane 6", "2 Antoine Griezmann 4", "Cristiano Ronaldo 4", "Denis Cheryshev 4",
                "Kylian Mbappé 4", "Romelu Lukaku 4", "7 Artem Dzyuba 3", "Edinson Cavani 3", "9 John Stones 2");
        assertEquals(esperado, ranking(tela));
        // Snapshot of the import count after the first opening, compared again at the end.
        int importacoes = ShadowLog.getLogsForTag("GOL_ARTILHARIA IMPORTED").size();
        assertTrue(importacoes > 0);

        ArtilhariaActivity outra = abrir(ArtilhariaActivity.class);
        assertEquals(esperado, ranking(outra));   // já vem do banco
        TelaUtil.aguardar(() -> !ShadowLog.getLogsForTag("GOL_ARTILHARIA UPDATED").isEmpty());
        // An unchanged count proves the second opening did not import again.
        assertEquals(importacoes, ShadowLog.getLogsForTag("GOL_ARTILHARIA IMPORTED").size());
    }
}
