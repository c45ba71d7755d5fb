/*
 * News item with title, text, link, image URL and date; compareTo sorts newest first, so data must
 * be set.
 */
package com.bellevia.copamundo.entity;

import android.support.annotation.NonNull;

import java.util.Date;

public class Noticia implements Comparable<Noticia> {
    public String titulo;
    public String descricao;
    public String link;
    public String urlImagem;
    public Date data;

    @Override
    public int compareTo(@NonNull Noticia noticia) {
        return data.compareTo(noticia.data) * -1;
    }
}
