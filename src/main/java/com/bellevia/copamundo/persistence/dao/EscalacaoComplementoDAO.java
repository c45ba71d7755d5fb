package com.bellevia.copamundo.persistence.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bellevia.copamundo.endpoint.model.EscalacaoComplemento;
import com.bellevia.copamundo.persistence.dao.EscalacaoComplementoContract.EscalacaoComplementoEntry;
import com.bellevia.copamundo.persistence.dao.util.BancoDadosHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for the EscalacaoComplemento table. Each call opens and closes its own
 * connection, so no two calls share a transaction.
 */
public class EscalacaoComplementoDAO {

    private static final String AND = " AND ";
    private static final String DESC = " DESC";
    private static final String LIMIT_TIMESTAMP_MAIS_RECENTE = "1";
    private static final String LOG_CONSTRAINT_EXCEPTION = "INSERT_CONSTRAINT_ERROR";
    private static final String SELECTION_IGUAL = " = ";
    private static final String SELECTION_IGUAL_1 = " = 1";
    private static final String WHERE_UPDATE = "id = ?";

    /**
     * Método utilizado na inserção de uma lista de objetos EscalacaoComplemento.
     *
     * @param mContext                    Representa o contexto de aplicação do objeto em questão.
     * @param listEscalacaoComplemento    Representa a lista de objetos que será inserido no
     *                                    banco de dados.
     */
    public static void inserir(Context mContext,
                               List<EscalacaoComplemento> listEscalacaoComplemento){

        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(mContext);
        SQLiteDatabase db = bancoDadosHelper.getWritableDatabase();

        try{

            // Agrupa todas as inserções numa única transação.
            db.beginTransaction();

            // An empty list runs no insert and commits an empty transaction.
            for(EscalacaoComplemento ec : listEscalacaoComplemento){

                ContentValues values = new ContentValues();

                values.put(EscalacaoComplementoEntry.ATIVO, ec.getAtivo() ? 1 : 0);
                values.put(EscalacaoComplementoEntry.TIMESTAMP_ATUALIZACAO, ec.getTimestampAtualizacao());
                values.put(EscalacaoComplementoEntry.ID, ec.getId());
                values.put(EscalacaoComplementoEntry.EQUIPE, ec.getEquipe());
                values.put(EscalacaoComplementoEntry.ID_PARTIDA, ec.getIdPartida());
                values.put(EscalacaoComplementoEntry.FORMACAO, ec.getFormacao());
                values.put(EscalacaoComplementoEntry.TECNICO, ec.getTecnico());

                // CONFLICT_REPLACE deletes any row clashing on a unique key and writes this one,
                // so a repeated id overwrites instead of failing.
                db.insertWithOnConflict(EscalacaoComplementoContract.NOME_ENTIDADE, null, values, SQLiteDatabase.CONFLICT_REPLACE);

            }

            // Skipped when an insert throws. endTransaction then rolls back the whole list, not
            // just the failing row.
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
     * Método que retorna uma lista com objetos EscalacaoComplemento do banco de dados.
     * Apenas os objetos pertencentes à partida em questão serão retornados.
     *
     * @param mContext  Representa o contexto de aplicação da atividade que solicitou o recurso.
     * @param idPartida Representa o ID da partida para qual desejamos recuperar EscalacaoComplemento.
     * @return ArrayList.
     */
    public static ArrayList<EscalacaoComplemento> obterEscalacaoComplementoPorPartida(
            short idPartida, Context mContext){

        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(mContext);

        // Criando lista de objetos de suporte
        ArrayList<EscalacaoComplemento> listEscalacaoComplementos = new ArrayList<>();

        SQLiteDatabase db = bancoDadosHelper.getReadableDatabase();
        Cursor cursor = null;

        try {

            //Seleção de todas colunas da tabela que desejamos como resultado
            String[] projection = {
                    EscalacaoComplementoEntry.EQUIPE,
                    EscalacaoComplementoEntry.FORMACAO,
                    EscalacaoComplementoEntry.TECNICO
            };

            // Only active rows of the match. idPartida is a short concatenated into the text, e.g.
            // "ativo = 1 AND idPartida = 7".
            String SELECTION = EscalacaoComplementoEntry.ATIVO + SELECTION_IGUAL_1 +
                    AND + EscalacaoComplementoEntry.ID_PARTIDA + SELECTION_IGUAL + idPartida;

            // No ORDER BY, so the list keeps whatever order SQLite returns.
            cursor = db.query(
                    EscalacaoComplementoContract.NOME_ENTIDADE, // Tabela ao qual queremos consultar
                    projection,                                 // Colunas que queremos que sejam retornadas
                    SELECTION,                                  // Colunas para a cláusula WHERE
                    null,                                       // Valores para a cláusula WHERE
                    null,                                       // Não aplicar agrupamento de linhas
                    null,                                       // Não utilizar cláusula filtro
                    null                                        // Ordem de classificação
            );

            // Percorrendo todos os registros do cursor.
            while(cursor.moveToNext()) {

                //Criando uma instância EscalacaoComplemento a partir dos dados obtidos do cursor
                EscalacaoComplemento ec = new EscalacaoComplemento();

                // Only equipe, formacao and tecnico are set. A missing column throws
                // IllegalArgumentException here, and this method does not catch it.
                ec.setEquipe(cursor.getString(
                        cursor.getColumnIndexOrThrow(EscalacaoComplementoEntry.EQUIPE)));
                ec.setFormacao(cursor.getString(
                        cursor.getColumnIndexOrThrow(EscalacaoComplementoEntry.FORMACAO)));
                ec.setTecnico(cursor.getString(
                        cursor.getColumnIndexOrThrow(EscalacaoComplementoEntry.TECNICO)));

                //Adicionando a instância no array de suporte
                listEscalacaoComplementos.add(ec);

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
        return listEscalacaoComplementos;

    }

    /**
     * Método que retorna o timestamp de atualização mais recente dos objetos EscalacaoComplemento pertencentes
     * à partida cujo ID foi informado.
     *
     * @param idPartida representa a partida do escalacaoComplemento que desejamos recuperar.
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
                    EscalacaoComplementoEntry.TIMESTAMP_ATUALIZACAO
            };

            // Counts inactive rows too, unlike obterEscalacaoComplementoPorPartida.
            String SELECTION  = EscalacaoComplementoEntry.ID_PARTIDA + SELECTION_IGUAL + idPartida;

            String order_by = EscalacaoComplementoEntry.TIMESTAMP_ATUALIZACAO + DESC;

            // Descending by timestamp with a limit of 1, so the one row returned holds the largest
            // value.
            cursor = db.query(
                    EscalacaoComplementoContract.NOME_ENTIDADE,     // Tabela ao qual queremos consultar
                    projection,                                     // Colunas que queremos que sejam retornadas
                    SELECTION,                                      // Colunas para a cláusula WHERE
                    null,                                           // Valores para a cláusula WHERE
                    null,                                           // Não aplicar agrupamento de linhas
                    null,                                           // Não utilizar cláusula filtro
                    order_by,                                       // Ordem de classificação
                    LIMIT_TIMESTAMP_MAIS_RECENTE                    // Limite de linhas retornadas
            );

            //Posicionando o cursor no primeiro registro, se houver
            cursor.moveToFirst();

            // Retornando o timestamp de maior valor
            return cursor.getLong(cursor.getColumnIndexOrThrow(EscalacaoComplementoEntry.TIMESTAMP_ATUALIZACAO));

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
     * Método que salva a lista de objetos EscalacaoComplemento
     *
     * @param mContext                      Representa o contexto de aplicação do objeto em questão.
     * @param listEscalacaoComplementos     Representa a lista de objetos que será salva.
     */
    public static void salvar(Context mContext, List<EscalacaoComplemento> listEscalacaoComplementos){

        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(mContext);
        SQLiteDatabase db = bancoDadosHelper.getWritableDatabase();

        try{

            // Agrupa todas as gravações numa única transação.
            db.beginTransaction();

            for (EscalacaoComplemento ec : listEscalacaoComplementos) {

                ContentValues values = new ContentValues();

                values.put(EscalacaoComplementoEntry.ATIVO, ec.getAtivo() ? 1 : 0);
                values.put(EscalacaoComplementoEntry.TIMESTAMP_ATUALIZACAO, ec.getTimestampAtualizacao());
                values.put(EscalacaoComplementoEntry.ID, ec.getId());
                values.put(EscalacaoComplementoEntry.EQUIPE, ec.getEquipe());
                values.put(EscalacaoComplementoEntry.ID_PARTIDA, ec.getIdPartida());
                values.put(EscalacaoComplementoEntry.FORMACAO, ec.getFormacao());
                values.put(EscalacaoComplementoEntry.TECNICO, ec.getTecnico());

                try {

                    // Under the default conflict rule, a failed insert undoes only that statement,
                    // so the transaction stays usable for the update below.
                    db.insertOrThrow(EscalacaoComplementoContract.NOME_ENTIDADE, null, values);

                } catch (SQLException e){

                    // The update key is id, not idPartida, so only this item's own row changes. If
                    // no row has that id, nothing is written.
                    String[] parametro = {ec.getId()};

                    db.update(
                            EscalacaoComplementoContract.NOME_ENTIDADE,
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
