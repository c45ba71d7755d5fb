/*
 * Holds the EscalacaoComplemento table name and its column names as string constants, so any SQL
 * for that table shares one spelling; the private constructor keeps the class from being
 * instantiated.
 */
package com.bellevia.copamundo.persistence.dao;

import android.provider.BaseColumns;

public final class EscalacaoComplementoContract {

	public static final String NOME_ENTIDADE = "EscalacaoComplemento";

    /**
     * BaseColumns also supplies _ID ("_id") and _COUNT; ID below is a separate column named "id".
     */
    public static class EscalacaoComplementoEntry implements BaseColumns {
        public static final String ATIVO = "ativo";
        public static final String TIMESTAMP_ATUALIZACAO = "timestampAtualizacao";
        public static final String ID = "id";
        public static final String EQUIPE = "equipe";
        public static final String ID_PARTIDA = "idPartida";
        public static final String FORMACAO = "formacao";
        public static final String TECNICO = "tecnico";
    }

    // Para evitar a instanciação acidental da classe de contrato,
    // vamos fazer do construtor privado.
    private EscalacaoComplementoContract() {}
}
