/*
 * Entry in the scorers' table that ties a player name to an Equipe and a goal count starting at 1,
 * ordered by most goals and then by name from A to Z.
 */
package com.bellevia.copamundo.entity;

import android.support.annotation.NonNull;

public class JogadorArtilharia implements Comparable<JogadorArtilharia>{

    public short quantidadeGols;
    public String nomeJogador;
    public Equipe equipe;

    public JogadorArtilharia(Equipe equipe, String nomeJogador) {
        this.equipe = equipe;
        this.nomeJogador = nomeJogador;
        quantidadeGols = 1;
    }

    /**
     * Builds "<country name>.<player name>" from equipe.pais, which must be set or this call
     * fails.
     */
    public String getId() {
        return new StringBuilder(equipe.pais.getNome())
                .append(".")
                .append(nomeJogador).toString();
    }

    @Override
    public int compareTo(@NonNull JogadorArtilharia jogadorArtilhariaComparacao) {
        if(quantidadeGols != jogadorArtilhariaComparacao.quantidadeGols)
            return (quantidadeGols - jogadorArtilhariaComparacao.quantidadeGols)*-1;
        else
            return nomeJogador.compareTo(jogadorArtilhariaComparacao.nomeJogador);
    }
}
