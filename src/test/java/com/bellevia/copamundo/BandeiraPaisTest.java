/*
 * Checks that a flag is downloaded once, stored under the app's files directory and shown. It then
 * checks that a later request with the server stopped still shows it, so the second display must
 * come from the stored file.
 */
package com.bellevia.copamundo;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bellevia.copamundo.endpoint.model.Pais;
import com.bellevia.copamundo.util.imagem.BandeiraPaisUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;

import substituto.ServidorSubstituto;

import static org.junit.Assert.assertFalse;

public class BandeiraPaisTest extends AppTeste {

    /** Em hdpi a bandeira é a _36, que nenhuma outra tela pede: o Glide (estático) guarda entre testes os pedidos das outras. */
    @Test
    @Config(qualifiers = "hdpi")
    public void bandeiraBaixadaFicaGuardadaEApareceSemServidor() {
        Pais croacia = new Pais().setCodigoPais("HR");
        File arquivo = new File(context.getFilesDir(), ".bandeiras/HR_36.png");
        // The file must be absent at the start, so the first display has to download it.
        assertFalse(arquivo.exists());

        ImageView primeira = new ImageView(context);
        new BandeiraPaisUtil().exibirBandeira(context, primeira, croacia);
        TelaUtil.aguardar(() -> arquivo.exists() && primeira.getDrawable() instanceof BitmapDrawable);

        // The finally block restarts the server even when the wait fails, leaving it up for
        // whatever runs next.
        ServidorSubstituto.parar();
        try {
            ImageView segunda = new ImageView(context);
            new BandeiraPaisUtil().exibirBandeira(context, segunda, croacia);
            TelaUtil.aguardar(() -> segunda.getDrawable() instanceof BitmapDrawable);
        } finally {
            ServidorSubstituto.iniciar();
        }
    }
}
