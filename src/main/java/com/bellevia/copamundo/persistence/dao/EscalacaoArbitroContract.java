package com.bellevia.copamundo.persistence.dao;

import android.provider.BaseColumns;

/**
 * Table and column names for EscalacaoArbitro. The DAO builds its queries from these strings, so
 * they must match the schema.
 */
public final class EscalacaoArbitroContract {

	public static final String NOME_ENTIDADE = "EscalacaoArbitro";

    public static class EscalacaoArbitroEntry implements BaseColumns {
        public static final String ATIVO = "ativo";
        public static final String TIMESTAMP_ATUALIZACAO = "timestampAtualizacao";
        public static final String ID_PARTIDA = "idPartida";
        public static final String NOME = "nome";
    }

    // Para evitar a instanciação acidental da classe de contrato,
    // vamos fazer do construtor privado.
    private EscalacaoArbitroContract() {}
}
