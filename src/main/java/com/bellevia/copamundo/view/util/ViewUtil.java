package com.bellevia.copamundo.view.util;

import android.view.View;
import android.view.ViewGroup;

import com.bellevia.copamundo.entity.JogadorArtilharia;

import java.util.List;

public class ViewUtil {

    public static final String ESPACO_EM_BRANCO = " ";

    /**
     * Método genérico que habilita ou não os elementos de um *Layout* para interagir
     * @param enable se *True* os elemementos do *Layout* ficarão habilitados
     * @param vg ViewGroup com os elementos do *Layout*
     */
    public static void setEnabledElementosViewGroup(boolean enable, ViewGroup vg){
        for (int i = 0; i < vg.getChildCount(); i++){
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            // Recurses so layouts nested at any depth change too; vg itself keeps its own state.
            if (child instanceof ViewGroup){
                setEnabledElementosViewGroup(enable, (ViewGroup)child);
            }
        }
    }

    /**
     * Método que ajusta em todos os objektos JogadorArtilharia o nome na ordem inversa ao que esta persistido no BD
     * @param listJogadorArtilharia Lista de jogadores que marcaram os gols na partida
     */
    public static void ajustarNomeJogador(List<JogadorArtilharia> listJogadorArtilharia){

        for(JogadorArtilharia jogadorArtilharia: listJogadorArtilharia){
            // Rewrites each element in place, so a second pass restores the stored order for
            // single-space names.
            jogadorArtilharia.nomeJogador = inverterPalavrasString(jogadorArtilharia.nomeJogador);
        }
    }

    /**
     *
     * @param texto String com uma ou mais palavras que separadas por espaco em branco
     * @return String com o texto com a ordem das palavras invertidas
     */
    public static String inverterPalavrasString(String texto){
        StringBuilder resultado = new StringBuilder();
        // Splits on exactly one space, so "Silva Joao" becomes "Joao Silva"; doubled or leading
        // spaces yield empty words.
        String []arrayPalavras = texto.split(ESPACO_EM_BRANCO);
        for (int i = arrayPalavras.length; i > 0; i--) {
            resultado.append(arrayPalavras[i-1]).append(ESPACO_EM_BRANCO);

        }
        // Drops the space appended after the last word.
        return resultado.toString().trim();
    }

}
