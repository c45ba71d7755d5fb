/*
 * Knockout match played by the losers of its two earlier matches; each side stays null until that
 * earlier match is finished with unequal totals.
 */
package com.bellevia.copamundo.entity;

public class PartidaEntreDerrotados extends PartidaSistemaMataMata {
    public PartidaEntreDerrotados(short numero, Fase fase, Estadio estadio, String data, Partida partidaDefinicaoTime1, Partida partidaDefinicaoTime2) {
        super(numero, fase, estadio, data, partidaDefinicaoTime1, partidaDefinicaoTime2);
    }

    @Override
    public Equipe getEquipeA() {
        return partidaDefinicaoTime1.getPerdedor();
    }

    @Override
    public Equipe getEquipeB() {
        return partidaDefinicaoTime2.getPerdedor();
    }


}
