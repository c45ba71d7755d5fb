/*
 * Names the Escalacao table and its columns; EscalacaoDAO builds its queries, inserts and updates
 * from these constants.
 */
package com.bellevia.copamundo.persistence.dao;

import android.provider.BaseColumns;

public final class EscalacaoContract {

	public static final String NOME_ENTIDADE = "Escalacao";

    public static class EscalacaoEntry implements BaseColumns {
        /**
         * EscalacaoDAO writes this as 1 or 0 and reads back only rows where it equals 1.
         */
        public static final String ATIVO = "ativo";
        public static final String TIMESTAMP_ATUALIZACAO = "timestampAtualizacao";
        /**
         * EscalacaoDAO.salvar updates rows with a literal "id = ?" clause, so this value must stay
         * "id" to match it.
         */
        public static final String ID = "id";
        public static final String EQUIPE = "equipe";
        public static final String ID_PARTIDA = "idPartida";
        public static final String NOME_JOGADOR = "nomeJogador";
        public static final String NUMERO_CAMISA = "numeroCamisa";
        public static final String ORDEM_EXIBICAO = "ordemExibicao";
        public static final String POSICAO = "posicao";
        /**
         * Stored as 1 or 0; EscalacaoDAO turns it back into true only when the value is exactly 1.
         */
        public static final String TITULAR = "titular";
    }

    // Para evitar a instanciação acidental da classe de contrato,
    // vamos fazer do construtor privado.
    private EscalacaoContract() {}
}
