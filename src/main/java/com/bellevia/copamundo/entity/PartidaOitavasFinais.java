/*
 * First knockout match whose sides come from the group standings. Each side is the team confirmed
 * at a given position of a given group, worked out again on every call, so it is null until Grupo
 * can prove that place.
 */
package com.bellevia.copamundo.entity;

import com.bellevia.copamundo.persistence.virtual.FaseVirtual;
import com.bellevia.copamundo.persistence.virtual.GrupoVirtual;

public class PartidaOitavasFinais extends Partida {
    public Grupo grupoEquipeA;
    public int posicaoEquipeA;
    public Grupo grupoEquipeB;
    public int posicaoEquipeB;

    public PartidaOitavasFinais(short numero, Estadio estadio, String data, char grupoEquipeA, int posicaoEquipeA, char grupoEquipeB, int posicaoEquipeB) {
        super(numero, FaseVirtual.oitavasFinais, estadio, data);
        // Group letters are looked up once here, so GrupoVirtual.mapGrupo must already hold them
        // when the match is built.
        this.grupoEquipeA = GrupoVirtual.mapGrupo.get(grupoEquipeA);
        this.posicaoEquipeA = posicaoEquipeA;
        this.grupoEquipeB = GrupoVirtual.mapGrupo.get(grupoEquipeB);
        this.posicaoEquipeB = posicaoEquipeB;
    }

    @Override
    public Equipe getEquipeA() {
        return grupoEquipeA.getEquipeConfirmadaNaPosicao(posicaoEquipeA);
    }

    @Override
    public Equipe getEquipeB() {
        return grupoEquipeB.getEquipeConfirmadaNaPosicao(posicaoEquipeB);
    }


}
