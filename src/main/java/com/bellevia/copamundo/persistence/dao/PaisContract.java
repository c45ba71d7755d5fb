/*
 * Holds the SQLite table name "Pais" and its column names, which PaisDAO uses to build values,
 * projections and selections; no instance can be created.
 */
package com.bellevia.copamundo.persistence.dao;

import android.provider.BaseColumns;

public final class PaisContract {

    public static final String NOME_ENTIDADE = "Pais";

    private PaisContract() {}

    public static class PaisEntry implements BaseColumns {
        /**
         * PaisDAO uses codigoPais as the key when it updates an existing row.
         */
        public static final String CODIGO_PAIS = "codigoPais";
        public static final String CODIGO_CONTINENTE = "codigoContinente";
        public static final String CODIGO_EQUIPE = "codigoEquipe";
        public static final String NOME = "nome";
        public static final String ATIVO = "ativo";
        public static final String TIMESTAMP_ATUALIZACAO = "timestampAtualizacao";
    }
}
