/*
 * Holds the SQLite table name "Partida" and its column names as constants; no instance can be
 * created.
 */
package com.bellevia.copamundo.persistence.dao;

import android.provider.BaseColumns;

public final class PartidaContract {

    public static final String NOME_ENTIDADE = "Partida";

    private PartidaContract() {}

    /**
     * BaseColumns adds the standard _ID and _COUNT names to these.
     */
    public static class PartidaEntry implements BaseColumns {
        /**
         * ativo and timestampAtualizacao use the same column strings as the Gol and Pais tables.
         */
        public static final String ATIVO = "ativo";
        public static final String TIMESTAMP_ATUALIZACAO = "timestampAtualizacao";
        public static final String GOLS_EQUIPE_A = "golsEquipeA";
        public static final String GOLS_EQUIPE_B = "golsEquipeB";
        public static final String GOLS_PENALTI_EQUIPE_A = "golsPenaltiEquipeA";
        public static final String GOLS_PENALTI_EQUIPE_B = "golsPenaltiEquipeB";
        public static final String NUMERO = "numero";
        public static final String STATUS = "status";
    }
}
