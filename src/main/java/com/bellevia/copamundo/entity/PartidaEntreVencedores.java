/*
 * Abstract knockout match whose sides are the winners of its two earlier matches, taken from
 * getVencedor, so each side is null until that match is decided.
 */
package com.bellevia.copamundo.entity;

public abstract class PartidaEntreVencedores extends PartidaSistemaMataMata {
    public PartidaEntreVencedores(short numero, Fase fase, Estadio estadio, String data, Partida partidaDefinicaoTime1, Partida partidaDefinicaoTime2) {
        super(numero, fase, estadio, data, partidaDefinicaoTime1, partidaDefinicaoTime2);
    }

    @Override
    public Equipe getEquipeA() {
        return partidaDefinicaoTime1.getVencedor();
    }

    @Override
    public Equipe getEquipeB() {
        return partidaDefinicaoTime2.getVencedor();
    }
}
