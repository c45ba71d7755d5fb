/*
 * Group-stage match between two fixed teams that also feeds their standings. When a result arrives
 * active and finished, each team records its own goals first, so a 2-0 adds a win and 3 points to
 * A and a loss to B.
 */
package com.bellevia.copamundo.entity;

import com.bellevia.copamundo.persistence.virtual.FaseVirtual;
import com.bellevia.copamundo.persistence.virtual.GrupoVirtual;

public class PartidaPrimeiraFase extends Partida {
    public Grupo grupo;

    public Equipe equipeA;
    public Equipe equipeB;

    public PartidaPrimeiraFase(short numero, Estadio estadio, String data, char grupo, Equipe equipeA, Equipe equipeB) {
        super(numero, FaseVirtual.primeiraFase, estadio, data);
        this.grupo = GrupoVirtual.mapGrupo.get(grupo);
        this.equipeA = equipeA;
        this.equipeB = equipeB;
    }

    @Override
    public Equipe getEquipeA() {
        return equipeA;
    }

    @Override
    public Equipe getEquipeB() {
        return equipeB;
    }

    @Override
    public void setResultadoPartida(com.bellevia.copamundo.endpoint.model.Partida partida) {
        super.setResultadoPartida(partida);

        // Counts are added on every call, so results sent again need
        // Equipe.limparDesemepenhoPrimeiraFase first or they are counted twice.
        if(partida.getAtivo() && partida.getStatus() == STATUS_REALIZADA) {
            getEquipeA().atualizarDesempenhoPrimeiraFase(partida.getGolsEquipeA().shortValue(), partida.getGolsEquipeB().shortValue());
            getEquipeB().atualizarDesempenhoPrimeiraFase(partida.getGolsEquipeB().shortValue(), partida.getGolsEquipeA().shortValue());
        }
    }
}
