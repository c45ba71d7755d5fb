/*
 * Writes a bitmap to a file at quality 100 and reports the result only through the listener, never
 * by throwing. An existing file with sobrescrever false, a compress call that returns false, and
 * an IOException each reach onBitmapSaveError wrapped in ImageError.
 */
package com.bellevia.copamundo.util.imagem;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImagemUtil {

    public interface OnBitmapSaveListener {
        void onBitmapSaved();

        void onBitmapSaveError(ImageError imageError);
    }

    public static class ImageError extends Exception {
        public ImageError(Throwable causa) {
            super(causa);
        }
    }

    public static void writeToDisk(File arquivoImagem, Bitmap bitmap, OnBitmapSaveListener listener,
                                   Bitmap.CompressFormat formato, boolean sobrescrever) {
        if (arquivoImagem.exists() && !sobrescrever) {
            listener.onBitmapSaveError(new ImageError(new IOException(arquivoImagem + " já existe")));
            return;
        }
        // The stream is closed by try-with-resources, and an IOException thrown while closing
        // reaches the same catch.
        try (FileOutputStream saida = new FileOutputStream(arquivoImagem)) {
            if (bitmap.compress(formato, 100, saida)) {
                listener.onBitmapSaved();
            } else {
                listener.onBitmapSaveError(new ImageError(new IOException(arquivoImagem + " não foi gravado")));
            }
        } catch (IOException e) {
            listener.onBitmapSaveError(new ImageError(e));
        }
    }
}
