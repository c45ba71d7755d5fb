/*
 * Moves country records between Pais objects and the Pais SQLite table, following the same pattern
 * as GolDAO. inserir and salvar write a whole list in one transaction, storing ativo as 1 or 0;
 * obterTodos reads active countries and obterTimestampMaisRecente reads the newest update time
 * over the table. Each method opens and closes its own database, so no connection is shared
 * between calls.
 */
package com.bellevia.copamundo.persistence.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bellevia.copamundo.endpoint.model.Pais;
import com.bellevia.copamundo.persistence.dao.util.BancoDadosHelper;

import java.util.ArrayList;
import java.util.List;

public class PaisDAO {

    private static final String LOG_CONSTRAINT_EXCEPTION = "INSERT_CONSTRAINT_ERROR";

    /**
     * Completes "ativo = 1", the filter that keeps only active countries.
     */
    private static final String SELECTION_IGUAL_1 = " = 1";
    private static final String LIMIT_TIMESTAMP_MAIS_RECENTE = "1";
    private static final String DESC = " DESC";
    /**
     * Binds codigoPais as a selection argument so salvar updates the row with the matching code.
     */
    private static final String WHERE_UPDATE = PaisContract.PaisEntry.CODIGO_PAIS + " = ?";

    /**
     * Replaces any row that clashes on a unique or primary key with the new values. A constraint
     * exception that still escapes is logged, not rethrown, and endTransaction then rolls back the
     * whole list.
     */
    public static void inserir(Context context, List<Pais> listPaises){
        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(context);
        SQLiteDatabase db = bancoDadosHelper.getWritableDatabase();

        try {
            db.beginTransaction();
            for(Pais pais : listPaises){
                ContentValues values = new ContentValues();
                values.put(PaisContract.PaisEntry.CODIGO_PAIS, pais.getCodigoPais());
                values.put(PaisContract.PaisEntry.CODIGO_CONTINENTE, pais.getCodigoContinente());
                values.put(PaisContract.PaisEntry.CODIGO_EQUIPE, pais.getCodigoEquipe());
                values.put(PaisContract.PaisEntry.NOME, pais.getNome());
                // Stored as 1 or 0; obterTodos relies on that 1 to select active rows.
                values.put(PaisContract.PaisEntry.ATIVO, pais.getAtivo() ? 1 : 0);
                values.put(PaisContract.PaisEntry.TIMESTAMP_ATUALIZACAO, pais.getTimestampAtualizacao());

                db.insertWithOnConflict(PaisContract.NOME_ENTIDADE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }

            db.setTransactionSuccessful();
        }catch(SQLiteConstraintException ex) {
            Log.w(LOG_CONSTRAINT_EXCEPTION,ex.getMessage());
        }finally {
            // endTransaction commits only if setTransactionSuccessful ran, otherwise it rolls
            // back, so it must come before close.
            db.endTransaction();
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

    /**
     * Returns every country with ativo = 1 in the order SQLite yields them, or an empty list. Only
     * the country code, team code, continent code and name are read, so ativo and timestamp are
     * not set on the returned objects.
     */
    public static ArrayList<Pais> obterTodos(Context context){
        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(context);
        ArrayList<Pais> listPaises = new ArrayList<>();
        SQLiteDatabase db = bancoDadosHelper.getReadableDatabase();
        Cursor c = null;

        try {
            String[] projecao = {
                    PaisContract.PaisEntry.CODIGO_PAIS,
                    PaisContract.PaisEntry.CODIGO_EQUIPE,
                    PaisContract.PaisEntry.CODIGO_CONTINENTE,
                    PaisContract.PaisEntry.NOME
            };

            String selecao = PaisContract.PaisEntry.ATIVO + SELECTION_IGUAL_1;

            c = db.query(
                    PaisContract.NOME_ENTIDADE,
                    projecao,
                    selecao,
                    null,
                    null,
                    null,
                    null
            );

            while(c.moveToNext()){
                Pais pais = new Pais();
                pais.setCodigoPais(c.getString(c.getColumnIndexOrThrow(PaisContract.PaisEntry.CODIGO_PAIS)));
                // When this read throws, the country keeps no team code but is still added to the
                // list.
                try {
                    pais.setCodigoEquipe(c.getString(c.getColumnIndexOrThrow(PaisContract.PaisEntry.CODIGO_EQUIPE)));
                }catch(Exception e) {
                    // Falha ao ler codigoEquipe é ignorada
                }
                pais.setCodigoContinente(c.getString(c.getColumnIndexOrThrow(PaisContract.PaisEntry.CODIGO_CONTINENTE)));
                pais.setNome(c.getString(c.getColumnIndexOrThrow(PaisContract.PaisEntry.NOME)));

                listPaises.add(pais);
            }
        }finally{
            if (c != null) {
                c.close();
            }
            if (db != null && db.isOpen()){
                db.close();
            }
        }

        return listPaises;
    }

    /**
     * Unlike the Gol version, no selection is applied, so the newest timestamp over all countries,
     * active or not, is returned, and 0 when the table is empty. With stored values 10, 40 and 25
     * the descending order and limit of one give 40.
     */
    public static long obterTimestampMaisRecente(Context context) {
        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(context);
        long timestampMaisRecente;
        SQLiteDatabase db = bancoDadosHelper.getReadableDatabase();
        Cursor c = null;

        try {
            String[] projecao = {
                    PaisContract.PaisEntry.TIMESTAMP_ATUALIZACAO
            };

            String ordem = PaisContract.PaisEntry.TIMESTAMP_ATUALIZACAO + DESC;
            c = db.query(
                    PaisContract.NOME_ENTIDADE,
                    projecao,
                    null,
                    null,
                    null,
                    null,
                    ordem,
                    LIMIT_TIMESTAMP_MAIS_RECENTE
            );

            timestampMaisRecente = c.moveToFirst() ? c.getLong(c.getColumnIndexOrThrow(
                    PaisContract.PaisEntry.TIMESTAMP_ATUALIZACAO)) : 0;
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        }

        return timestampMaisRecente;
    }

    /**
     * Tries a plain insert for each country and, when insertOrThrow raises SQLException
     * (SQLiteConstraintException included), updates the row whose codigoPais matches with the same
     * values.
     */
    public static void salvar(Context context, List<Pais> listPaises){
        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(context);
        SQLiteDatabase db = bancoDadosHelper.getWritableDatabase();

        try {
            db.beginTransaction();
            for(Pais pais : listPaises){
                ContentValues values = new ContentValues();
                values.put(PaisContract.PaisEntry.CODIGO_PAIS, pais.getCodigoPais());
                values.put(PaisContract.PaisEntry.CODIGO_CONTINENTE, pais.getCodigoContinente());
                values.put(PaisContract.PaisEntry.CODIGO_EQUIPE, pais.getCodigoEquipe());
                values.put(PaisContract.PaisEntry.NOME, pais.getNome());
                values.put(PaisContract.PaisEntry.ATIVO, pais.getAtivo() ? 1 : 0);
                values.put(PaisContract.PaisEntry.TIMESTAMP_ATUALIZACAO, pais.getTimestampAtualizacao());

                try {
                    db.insertOrThrow(PaisContract.NOME_ENTIDADE, null, values);
                }catch (SQLException ez) {
                    // If no row has this codigoPais the update changes nothing and the country is
                    // silently not stored.
                    String[] argumentos = {pais.getCodigoPais()};
                    db.update(
                            PaisContract.NOME_ENTIDADE,
                            values,
                            WHERE_UPDATE,
                            argumentos
                    );
                }
            }

            // Commits only when no exception escaped the loop.
            db.setTransactionSuccessful();
        }catch(SQLiteConstraintException ex) {
            Log.w(LOG_CONSTRAINT_EXCEPTION,ex.getMessage());
        }finally {
            db.endTransaction();
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }
}
