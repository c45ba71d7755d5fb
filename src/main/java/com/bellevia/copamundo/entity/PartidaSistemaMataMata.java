/*
 * Abstract knockout match that keeps the two earlier matches deciding its sides; subclasses choose
 * whether each side is the winner or the loser.
 */
package com.bellevia.copamundo.entity;

public abstract class PartidaSistemaMataMata extends Partida {
    public Partida partidaDefinicaoTime1;
    public Partida partidaDefinicaoTime2;

    public PartidaSistemaMataMata(short numero, Fase fase, Estadio estadio, String data, Partida partidaDefinicaoTime1, Partida partidaDefinicaoTime2) {
        super(numero, fase, estadio, data);
        this.partidaDefinicaoTime1 = partidaDefinicaoTime1;
        this.partidaDefinicaoTime2 = partidaDefinicaoTime2;
    }
}
