package com.bellevia.copamundo.persistence.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bellevia.copamundo.endpoint.model.Escalacao;
import com.bellevia.copamundo.persistence.dao.EscalacaoContract.EscalacaoEntry;
import com.bellevia.copamundo.persistence.dao.util.BancoDadosHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for the Escalacao table. Each call opens and closes its own connection, so no two
 * calls share a transaction.
 */
public class EscalacaoDAO {

    private static final String AND = " AND ";
    private static final String DESC = " DESC";
    private static final String LIMIT_TIMESTAMP_MAIS_RECENTE = "1";
    private static final String LOG_CONSTRAINT_EXCEPTION = "INSERT_CONSTRAINT_ERROR";
    private static final String SELECTION_IGUAL = " = ";
    private static final String SELECTION_IGUAL_1 = " = 1";
    private static final String WHERE_UPDATE = "id = ?";

    /**
     * Método utilizado na inserção de uma lista de objetos Escalacao.
     *
     * @param mContext           Representa o contexto de aplicação do objeto em questão.
     * @param listEscalacao      Representa a lista de objetos que será inserido no
     *                           banco de dados.
     */
    public static void inserir(Context mContext, List<Escalacao> listEscalacao){

        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(mContext);
        SQLiteDatabase db = bancoDadosHelper.getWritableDatabase();

        try{

            // Agrupa todas as inserções numa única transação.
            db.beginTransaction();

            // An empty list runs no insert and commits an empty transaction.
            for(Escalacao e : listEscalacao){

                ContentValues values = new ContentValues();

                values.put(EscalacaoEntry.ATIVO, e.getAtivo() ? 1 : 0);
                values.put(EscalacaoEntry.TIMESTAMP_ATUALIZACAO, e.getTimestampAtualizacao());
                values.put(EscalacaoEntry.ID, e.getId());
                values.put(EscalacaoEntry.EQUIPE, e.getEquipe());
                values.put(EscalacaoEntry.ID_PARTIDA, e.getIdPartida());
                values.put(EscalacaoEntry.NOME_JOGADOR, e.getNomeJogador());
                values.put(EscalacaoEntry.NUMERO_CAMISA, e.getNumeroCamisa());
                values.put(EscalacaoEntry.ORDEM_EXIBICAO, e.getOrdemExibicao());
                values.put(EscalacaoEntry.POSICAO, e.getPosicao());
                // Stored as 1/0 and read back with == 1, so any other stored value reads as false.
                values.put(EscalacaoEntry.TITULAR, e.getTitular() ? 1 : 0);

                // CONFLICT_REPLACE deletes any row clashing on a unique key and writes this one,
                // so a repeated id overwrites instead of failing.
                db.insertWithOnConflict(EscalacaoContract.NOME_ENTIDADE, null, values, SQLiteDatabase.CONFLICT_REPLACE);

            }

            // Skipped when an insert throws. endTransaction then rolls back every row of the list.
            db.setTransactionSuccessful();

        } catch (SQLiteConstraintException e1){

            // Only constraint errors are swallowed. Other exceptions still roll back and propagate
            // after the finally block.
            Log.w(LOG_CONSTRAINT_EXCEPTION, e1.getMessage());

        } finally {

            // Salva as alterações no banco de dados (tipo commit).
            db.endTransaction();

            //Fechando o banco de dados quando não mais precisar
            if(db != null && db.isOpen()){
                // Closed only after endTransaction, which needs the connection still open.
                db.close();
            }

        }

    }

    /**
     * Método que retorna uma lista com objetos Escalacao do banco de dados.
     * Apenas os objetos pertencentes à partida em questão serão retornados.
     *
     * @param idPartida Representa o ID da partida para qual desejamos recuperar Escalacao.
     * @param mContext  Representa o contexto de aplicação da atividade que solicitou o recurso.
     * @return ArrayList.
     */
    public static ArrayList<Escalacao> obterEscalacaoPorPartida(short idPartida, Context mContext){

        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(mContext);

        // Criando lista de objetos de suporte
        ArrayList<Escalacao> listEscalacaos = new ArrayList<>();

        SQLiteDatabase db = bancoDadosHelper.getReadableDatabase();
        Cursor cursor = null;

        try {

            //Seleção de todas colunas da tabela que desejamos como resultado
            String[] projection = {
                    EscalacaoEntry.EQUIPE,
                    EscalacaoEntry.NOME_JOGADOR,
                    EscalacaoEntry.NUMERO_CAMISA,
                    EscalacaoEntry.ORDEM_EXIBICAO,
                    EscalacaoEntry.POSICAO,
                    EscalacaoEntry.TITULAR
            };

            // Only active rows of the match. idPartida is a short concatenated into the text, e.g.
            // "ativo = 1 AND idPartida = 7".
            String SELECTION =
                    EscalacaoEntry.ATIVO + SELECTION_IGUAL_1 + AND +
                    EscalacaoEntry.ID_PARTIDA + SELECTION_IGUAL + idPartida;

            // No ORDER BY, so ordemExibicao is returned but not used to sort. The list follows
            // SQLite's order.
            cursor = db.query(
                    EscalacaoContract.NOME_ENTIDADE,            // Tabela ao qual queremos consultar
                    projection,                                 // Colunas que queremos que sejam retornadas
                    SELECTION,                                  // Colunas para a cláusula WHERE
                    null,                                       // Valores para a cláusula WHERE
                    null,                                       // Não aplicar agrupamento de linhas
                    null,                                       // Não utilizar cláusula filtro
                    null                                        // Ordem de classificação
            );

            // Percorrendo todos os registros do cursor.
            while(cursor.moveToNext()) {

                //Criando uma instância Escalacao a partir dos dados obtidos do cursor
                Escalacao e = new Escalacao();
                e.setEquipe(cursor.getString(
                        cursor.getColumnIndexOrThrow(EscalacaoEntry.EQUIPE)));
                e.setNomeJogador(cursor.getString(
                        cursor.getColumnIndexOrThrow(EscalacaoEntry.NOME_JOGADOR)));
                // numeroCamisa and ordemExibicao are read as long. A missing column throws
                // IllegalArgumentException, which this method does not catch.
                e.setNumeroCamisa(cursor.getLong(
                        cursor.getColumnIndexOrThrow(EscalacaoEntry.NUMERO_CAMISA)));
                e.setOrdemExibicao(cursor.getLong(
                        cursor.getColumnIndexOrThrow(EscalacaoEntry.ORDEM_EXIBICAO)));
                e.setPosicao(cursor.getString(
                        cursor.getColumnIndexOrThrow(EscalacaoEntry.POSICAO)));
                e.setTitular(cursor.getInt(
                        cursor.getColumnIndexOrThrow(EscalacaoEntry.TITULAR)) == 1);

                //Adicionando a instância no array de suporte
                listEscalacaos.add(e);

            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }

            //Fechando o banco de dados quando não mais precisar
            if(db != null && db.isOpen()){
                db.close();
            }

        }

        // Empty, never null, when no active row matches.
        return listEscalacaos;

    }

    /**
     * Método que retorna o timestamp de atualização mais recente dos objetos Escalacao pertencentes
     * à partida cujo ID foi informado.
     *
     * @param idPartida representa a partida da escalacao que desejamos recuperar.
     * @param mContext representa o contexto de aplicação da atividade que solicitou o recurso.
     * @return long.
     */
    public static long obterTimestampMaisRecentePorPartida(short idPartida, Context mContext){

        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(mContext);
        SQLiteDatabase db = bancoDadosHelper.getReadableDatabase();
        Cursor cursor = null;

        try {

            //Seleção de todas colunas da tabela que desejamos como resultado
            String[] projection = {
                    EscalacaoEntry.TIMESTAMP_ATUALIZACAO
            };

            // Counts inactive rows too, unlike obterEscalacaoPorPartida.
            String SELECTION  = EscalacaoEntry.ID_PARTIDA + SELECTION_IGUAL + idPartida;

            String order_by = EscalacaoEntry.TIMESTAMP_ATUALIZACAO + DESC;

            // Descending by timestamp with a limit of 1, so the one row returned holds the largest
            // value.
            cursor = db.query(
                    EscalacaoContract.NOME_ENTIDADE,        // Tabela ao qual queremos consultar
                    projection,                             // Colunas que queremos que sejam retornadas
                    SELECTION,                              // Colunas para a cláusula WHERE
                    null,                                   // Valores para a cláusula WHERE
                    null,                                   // Não aplicar agrupamento de linhas
                    null,                                   // Não utilizar cláusula filtro
                    order_by,                               // Ordem de classificação
                    LIMIT_TIMESTAMP_MAIS_RECENTE            // Limite de linhas retornadas
            );

            //Posicionando o cursor no primeiro registro, se houver
            cursor.moveToFirst();

            // Retornando o timestamp de maior valor
            return cursor.getLong(cursor.getColumnIndexOrThrow(EscalacaoEntry.TIMESTAMP_ATUALIZACAO));

        } catch (CursorIndexOutOfBoundsException e){

            // No row for the match yields 0.
            return 0;

        } catch (IllegalArgumentException e) {

            return 0;

        } finally {
            if (cursor != null) {
                cursor.close();
            }

            //Fechando o banco de dados quando não mais precisar
            if(db != null && db.isOpen()){
                db.close();
            }

        }

    }

    /**
     * Método que salva a lista de objetos Escalacao
     *
     * @param mContext         Representa o contexto de aplicação do objeto em questão.
     * @param listEscalacaos   Representa a lista de objetos que será salva.
     */
    public static void salvar(Context mContext, List<Escalacao> listEscalacaos){

        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(mContext);
        SQLiteDatabase db = bancoDadosHelper.getWritableDatabase();

        try{

            // Agrupa todas as gravações numa única transação.
            db.beginTransaction();

            for (Escalacao esc : listEscalacaos) {

                ContentValues values = new ContentValues();

                values.put(EscalacaoEntry.ATIVO, esc.getAtivo() ? 1 : 0);
                values.put(EscalacaoEntry.TIMESTAMP_ATUALIZACAO, esc.getTimestampAtualizacao());
                values.put(EscalacaoEntry.ID, esc.getId());
                values.put(EscalacaoEntry.EQUIPE, esc.getEquipe());
                values.put(EscalacaoEntry.ID_PARTIDA, esc.getIdPartida());
                values.put(EscalacaoEntry.NOME_JOGADOR, esc.getNomeJogador());
                values.put(EscalacaoEntry.NUMERO_CAMISA, esc.getNumeroCamisa());
                values.put(EscalacaoEntry.ORDEM_EXIBICAO, esc.getOrdemExibicao());
                values.put(EscalacaoEntry.POSICAO, esc.getPosicao());
                values.put(EscalacaoEntry.TITULAR, esc.getTitular() ? 1 : 0);

                try {

                    // Under the default conflict rule, a failed insert undoes only that statement,
                    // so the update below still runs inside the transaction.
                    db.insertOrThrow(EscalacaoContract.NOME_ENTIDADE, null, values);

                } catch (SQLException e){

                    // The update key is id, so only this player's row changes. If no row has that
                    // id, nothing is written.
                    String[] parametro = {esc.getId()};

                    db.update(
                            EscalacaoContract.NOME_ENTIDADE,
                            values,
                            WHERE_UPDATE,
                            parametro
                    );

                }

            }

            // Reached only after every item was inserted or updated. A constraint error from an
            // update skips this, and the whole list is rolled back.
            db.setTransactionSuccessful();

        } catch (SQLiteConstraintException e1){

            Log.w(LOG_CONSTRAINT_EXCEPTION, e1.getMessage());

        } finally {

            // Salva as alterações no banco de dados (tipo commit).
            db.endTransaction();

            //Fechando o banco de dados quando não mais precisar
            if(db != null && db.isOpen()){
                db.close();
            }

        }

    }

}
