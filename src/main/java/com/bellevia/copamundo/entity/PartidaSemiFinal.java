/*
 * Concrete winners' match that adds nothing; both sides come from the winners of its two earlier
 * matches.
 */
package com.bellevia.copamundo.entity;

public class PartidaSemiFinal extends PartidaEntreVencedores {

    public PartidaSemiFinal(short numero, Fase fase, Estadio estadio, String data, Partida partidaDefinicaoTime1, Partida partidaDefinicaoTime2) {
        super(numero, fase, estadio, data, partidaDefinicaoTime1, partidaDefinicaoTime2);
    }
}
