/*
 * Holds the SQLite table name "Gol" and its column names as constants, which GolDAO reads when it
 * builds insert values, projections, selections and ordering; no instance can be created.
 */
package com.bellevia.copamundo.persistence.dao;

import android.provider.BaseColumns;

public final class GolContract {

    public static final String NOME_ENTIDADE = "Gol";

    private GolContract() {}

    /**
     * BaseColumns adds the _ID and _COUNT names, but GolDAO keys rows by its own ID column, not
     * _ID.
     */
    public static class GolEntry implements BaseColumns {
        public static final String ID = "id";
        public static final String ATIVO = "ativo";
        public static final String TIMESTAMP_ATUALIZACAO = "timestampAtualizacao";
        public static final String CONTRA = "contra";
        public static final String EQUIPE = "equipe";
        public static final String ID_PARTIDA = "idPartida";
        public static final String MINUTO = "minuto";
        public static final String MINUTO_TEMPO_EXTRA = "minutoTempoExtra";
        public static final String NOME_JOGADOR = "nomeJogador";
        public static final String PENALTI = "penalti";
        public static final String PERIODO = "periodo";
    }
}
