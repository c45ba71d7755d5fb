package com.bellevia.copamundo.persistence.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bellevia.copamundo.endpoint.model.EscalacaoArbitro;
import com.bellevia.copamundo.persistence.dao.EscalacaoArbitroContract.EscalacaoArbitroEntry;
import com.bellevia.copamundo.persistence.dao.util.BancoDadosHelper;

/**
 * Static helpers for the EscalacaoArbitro table. Each method opens its own helper and database and
 * closes them before returning, so no connection outlives a call.
 */
public class EscalacaoArbitroDAO {

    private static final String AND = " AND ";
    private static final String DESC = " DESC";
    private static final String LIMIT_TIMESTAMP_MAIS_RECENTE = "1";
    private static final String LOG_CONSTRAINT_EXCEPTION = "INSERT_CONSTRAINT_ERROR";
    private static final String SELECTION_IGUAL = " = ";
    private static final String SELECTION_IGUAL_1 = " = 1";
    private static final String WHERE_UPDATE = "idPartida = ?";

    /**
     * Método utilizado na inserção do objeto EscalacaoArbitro.
     *
     * @param mContext       Representa o contexto de aplicação do objeto em questão.
     * @param escalacaoArbitro Representa a objeto que será inserido no banco de dados.
     */
    public static void inserir(Context mContext, EscalacaoArbitro escalacaoArbitro){

        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(mContext);
        SQLiteDatabase db = bancoDadosHelper.getWritableDatabase();

        try{

            ContentValues values = new ContentValues();

            // Booleans are stored as 1/0. Reads filter on ativo = 1, so a row saved with false is
            // hidden from obterEscalacaoArbitroPorPartida.
            values.put(EscalacaoArbitroEntry.ATIVO, escalacaoArbitro.getAtivo() ? 1 : 0);
            values.put(EscalacaoArbitroEntry.TIMESTAMP_ATUALIZACAO, escalacaoArbitro.getTimestampAtualizacao());
            values.put(EscalacaoArbitroEntry.ID_PARTIDA, escalacaoArbitro.getIdPartida());
            values.put(EscalacaoArbitroEntry.NOME, escalacaoArbitro.getNome());

            try {
                // A constraint violation, such as a duplicate key, is only logged. The stored row
                // stays as it was and the caller gets no signal.
                db.insertOrThrow(EscalacaoArbitroContract.NOME_ENTIDADE, null, values);
            } catch (SQLiteConstraintException e1){

                Log.w(LOG_CONSTRAINT_EXCEPTION, e1.getMessage());

            }

        } finally {

            //Fechando o banco de dados quando não mais precisar
            if(db != null && db.isOpen()){
                db.close();
            }

        }

    }

    /**
     * Método que retorna o objeto escalacaoArbitro que pertence à partida cujo ID foi informado.
     *
     * @param idPartida representa a partida do escalacaoArbitro que desejamos recuperar.
     * @param mContext representa o contexto de aplicação da atividade que solicitou o recurso.
     * @return EscalacaoArbitro.
     */
    public static EscalacaoArbitro obterEscalacaoArbitroPorPartida(short idPartida, Context mContext){

        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(mContext);
        SQLiteDatabase db = bancoDadosHelper.getReadableDatabase();
        Cursor cursor = null;

        try {

            //Seleção de todas colunas da tabela que desejamos como resultado
            String[] projection = {
                    EscalacaoArbitroContract.EscalacaoArbitroEntry.NOME
            };

            // idPartida is concatenated, not bound. As a short it renders only as digits with an
            // optional minus sign, e.g. "ativo = 1 AND idPartida = 12".
            String SELECTION = EscalacaoArbitroContract.EscalacaoArbitroEntry.ATIVO + SELECTION_IGUAL_1 + AND +
                    EscalacaoArbitroContract.EscalacaoArbitroEntry.ID_PARTIDA + SELECTION_IGUAL + idPartida;

            // No sort order is given, so when several active rows share the match, which one comes
            // first is not fixed.
            cursor = db.query(
                    EscalacaoArbitroContract.NOME_ENTIDADE,     // Tabela ao qual queremos consultar
                    projection,                                 // Colunas que queremos que sejam retornadas
                    SELECTION,                                  // Colunas para a cláusula WHERE
                    null,                                       // Valores para a cláusula WHERE
                    null,                                       // Não aplicar agrupamento de linhas
                    null,                                       // Não utilizar cláusula filtro
                    null                                        // Ordem de classificação
            );

            //Posicionando o cursor no primeiro registro, se houver
            cursor.moveToFirst();

            //Criando uma instância EscalacaoArbitro a partir dos dados obtidos do cursor
            EscalacaoArbitro escalacaoArbitro = new EscalacaoArbitro();
            // On an empty result moveToFirst returned false, and getString throws
            // CursorIndexOutOfBoundsException, which becomes null below. Only nome is filled in.
            escalacaoArbitro.setNome(cursor.getString(cursor.getColumnIndexOrThrow(EscalacaoArbitroContract.EscalacaoArbitroEntry.NOME)));

            return escalacaoArbitro;

        } catch (IllegalArgumentException e) {

            // Raised by getColumnIndexOrThrow when the column is absent from the cursor.
            return null;

        } catch (CursorIndexOutOfBoundsException e){

            return null;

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
     * Método que retorna o timestamp de atualização mais recente do objeto EscalacaoArbitro que pertence à partida
     * cujo ID foi informado.
     *
     * @param idPartida representa a partida do escalacaoArbitro que desejamos recuperar.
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
                    EscalacaoArbitroContract.EscalacaoArbitroEntry.TIMESTAMP_ATUALIZACAO
            };

            // Unlike the lookup by match, this counts inactive rows too.
            String SELECTION = EscalacaoArbitroContract.EscalacaoArbitroEntry.ID_PARTIDA + SELECTION_IGUAL + idPartida;

            String order_by = EscalacaoArbitroContract.EscalacaoArbitroEntry.TIMESTAMP_ATUALIZACAO + DESC;

            // Descending order with a limit of 1 yields a single row holding the largest
            // timestamp.
            cursor = db.query(
                    EscalacaoArbitroContract.NOME_ENTIDADE,     // Tabela ao qual queremos consultar
                    projection,                                 // Colunas que queremos que sejam retornadas
                    SELECTION,                                  // Colunas para a cláusula WHERE
                    null,                                       // Valores para a cláusula WHERE
                    null,                                       // Não aplicar agrupamento de linhas
                    null,                                       // Não utilizar cláusula filtro
                    order_by,                                   // Ordem de classificação
                    LIMIT_TIMESTAMP_MAIS_RECENTE                // Limite de linhas retornadas
            );

            //Posicionando o cursor no primeiro registro, se houver
            cursor.moveToFirst();

            //retornando o timestamp de maior valor
            return cursor.getLong(cursor.getColumnIndexOrThrow(EscalacaoArbitroContract.EscalacaoArbitroEntry.TIMESTAMP_ATUALIZACAO));

        } catch (CursorIndexOutOfBoundsException e){

            // No row for the match gives 0, so callers can read 0 as nothing stored yet.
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
     * Método que salva o objeto escalacaoArbitro
     *
     * @param mContext         Representa o contexto de aplicação do objeto em questão.
     * @param escalacaoArbitro Representa o objeto que será salvo.
     */
    public static void salvar(Context mContext, EscalacaoArbitro escalacaoArbitro){

        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(mContext);
        SQLiteDatabase db = bancoDadosHelper.getWritableDatabase();

        try{

            ContentValues values = new ContentValues();

            values.put(EscalacaoArbitroEntry.ATIVO, escalacaoArbitro.getAtivo() ? 1 : 0);
            values.put(EscalacaoArbitroEntry.TIMESTAMP_ATUALIZACAO, escalacaoArbitro.getTimestampAtualizacao());
            values.put(EscalacaoArbitroEntry.NOME, escalacaoArbitro.getNome());
            values.put(EscalacaoArbitroEntry.ID_PARTIDA, escalacaoArbitro.getIdPartida());

            try {
                // Insert first. Any SQLException, constraint violations included, falls back to
                // updating by idPartida.
                db.insertOrThrow(EscalacaoArbitroContract.NOME_ENTIDADE, null, values);
            } catch (SQLException e){

                String[] parametro = {Long.toString(escalacaoArbitro.getIdPartida())};

                // The update matches on idPartida alone, so every row of that match is overwritten
                // with these values.
                db.update(
                        EscalacaoArbitroContract.NOME_ENTIDADE,
                        values,
                        WHERE_UPDATE,
                        parametro
                );

            }

        } catch (SQLiteConstraintException e1){

            // Reached only when the fallback update breaks a constraint. It is logged and nothing
            // is saved.
            Log.w(LOG_CONSTRAINT_EXCEPTION, e1.getMessage());

        } finally {

            //Fechando o banco de dados quando não mais precisar
            if(db != null && db.isOpen()){
                db.close();
            }

        }

    }
}
