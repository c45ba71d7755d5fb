/*
 * Holds the GolArtilharia table name and its column names as constants, used only through static
 * fields because the private constructor blocks instances.
 */
package com.bellevia.copamundo.persistence.dao;

import android.provider.BaseColumns;

public final class GolArtilhariaContract {

	public static final String NOME_ENTIDADE = "GolArtilharia";

    /**
     * BaseColumns adds _ID and _COUNT alongside these; ID is the plain "id" column.
     */
    public static class GolArtilhariaEntry implements BaseColumns {
        public static final String ATIVO = "ativo";
        public static final String TIMESTAMP_ATUALIZACAO = "timestampAtualizacao";
        public static final String ID = "id";
        public static final String EQUIPE = "equipe";
        public static final String ID_PARTIDA = "idPartida";
        public static final String NOME_JOGADOR = "nomeJogador";
    }

    // Para evitar a instanciação acidental da classe de contrato,
    // vamos fazer do construtor privado.
    private GolArtilhariaContract() {}
}
