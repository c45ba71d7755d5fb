package com.bellevia.copamundo.persistence.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bellevia.copamundo.endpoint.model.GolArtilharia;
import com.bellevia.copamundo.persistence.dao.util.BancoDadosHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers over the GolArtilharia table. Every method opens its own helper and database and
 * closes the database before returning, so no connection is held between calls.
 */
public class GolArtilhariaDAO {

    private static final String LOG_CONSTRAINT_EXCEPTION = "INSERT_CONSTRAINT_ERROR";

    private static final String SELECTION_IGUAL = " = ";
    /**
     * Builds " = 1", the suffix that matches rows whose ativo flag was stored as 1.
     */
    private static final String SELECTION_IGUAL_1 = SELECTION_IGUAL + "1";
    private static final String LIMIT_TIMESTAMP_MAIS_RECENTE = "1";
    private static final String DESC = " DESC";
    private static final String AND = " AND ";

    private static final String WHERE_UPDATE = "id = ?";

    /**
     * Writes each goal, replacing any row that conflicts on a key. listGols must not be null. An
     * empty list opens and commits an empty transaction.
     */
    public static void inserir(Context context, List<GolArtilharia> listGols){
        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(context);
        SQLiteDatabase db = bancoDadosHelper.getWritableDatabase();

        try {
            // All rows share one transaction. If the loop throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back every row written so far.
            db.beginTransaction();
            for(GolArtilharia gol : listGols){
                ContentValues values = new ContentValues();
                values.put(GolArtilhariaContract.GolArtilhariaEntry.ATIVO, gol.getAtivo() ? 1 : 0);
                values.put(GolArtilhariaContract.GolArtilhariaEntry.TIMESTAMP_ATUALIZACAO, gol.getTimestampAtualizacao());
                values.put(GolArtilhariaContract.GolArtilhariaEntry.ID, gol.getId());
                values.put(GolArtilhariaContract.GolArtilhariaEntry.EQUIPE, gol.getEquipe());
                values.put(GolArtilhariaContract.GolArtilhariaEntry.ID_PARTIDA, gol.getIdPartida());
                values.put(GolArtilhariaContract.GolArtilhariaEntry.NOME_JOGADOR, gol.getNomeJogador());

                // CONFLICT_REPLACE deletes the conflicting row and inserts a new one, so the
                // stored row holds only the values put here.
                db.insertWithOnConflict(GolArtilhariaContract.NOME_ENTIDADE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }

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

    /**
     * Returns only active rows, in no defined order. id and timestampAtualizacao are not read, so
     * those fields stay unset on the returned objects.
     */
    public static ArrayList<GolArtilharia> obterTodos(Context context){
        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(context);
        ArrayList<GolArtilharia> listGols = new ArrayList<>();
        SQLiteDatabase db = bancoDadosHelper.getReadableDatabase();
        Cursor c = null;

        try {
            String[] projecao = {
                    GolArtilhariaContract.GolArtilhariaEntry.ID_PARTIDA,
                    GolArtilhariaContract.GolArtilhariaEntry.EQUIPE,
                    GolArtilhariaContract.GolArtilhariaEntry.NOME_JOGADOR
            };

            String selecao = GolArtilhariaContract.GolArtilhariaEntry.ATIVO + SELECTION_IGUAL_1;

            c = db.query(
                    GolArtilhariaContract.NOME_ENTIDADE,
                    projecao,
                    selecao,
                    null,
                    null,
                    null,
                    null
            );

            while(c.moveToNext()){
                GolArtilharia gol = new GolArtilharia();
                // The selection keeps only ativo = 1, so every row read here is active.
                gol.setAtivo(true);
                gol.setEquipe(c.getString(c.getColumnIndexOrThrow(GolArtilhariaContract.GolArtilhariaEntry.EQUIPE)));
                gol.setIdPartida(c.getInt(c.getColumnIndexOrThrow(GolArtilhariaContract.GolArtilhariaEntry.ID_PARTIDA)));
                gol.setNomeJogador(c.getString(c.getColumnIndexOrThrow(GolArtilhariaContract.GolArtilhariaEntry.NOME_JOGADOR)));

                listGols.add(gol);
            }
        }finally{
            if (c != null) {
                c.close();
            }
            if (db != null && db.isOpen()){
                db.close();
            }
        }

        return listGols;
    }

    /**
     * Returns the highest timestampAtualizacao over all rows, active or not, or 0 when the table
     * is empty. For stored values 100, 250 and 180 it returns 250.
     */
    public static long obterTimestampMaisRecente(Context context) {
        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(context);
        long timestampMaisRecente;
        SQLiteDatabase db = bancoDadosHelper.getReadableDatabase();
        Cursor c = null;

        try {
            String[] projecao = {
                    GolArtilhariaContract.GolArtilhariaEntry.TIMESTAMP_ATUALIZACAO
            };

            String ordem = GolArtilhariaContract.GolArtilhariaEntry.TIMESTAMP_ATUALIZACAO + DESC;
            c = db.query(
                    GolArtilhariaContract.NOME_ENTIDADE,
                    projecao,
                    null,
                    null,
                    null,
                    null,
                    ordem,
                    LIMIT_TIMESTAMP_MAIS_RECENTE
            );

            timestampMaisRecente = c.moveToFirst() ? c.getLong(c.getColumnIndexOrThrow(
                    GolArtilhariaContract.GolArtilhariaEntry.TIMESTAMP_ATUALIZACAO)) : 0;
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
     * Upsert by id: tries a plain insert and, if that throws, updates the row whose id matches.
     * Unlike inserir, the existing row is modified in place rather than deleted and reinserted.
     */
    public static void salvar(Context context, List<GolArtilharia> listGols){
        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(context);
        SQLiteDatabase db = bancoDadosHelper.getWritableDatabase();

        try {
            db.beginTransaction();
            for(GolArtilharia gol : listGols){
                ContentValues values = new ContentValues();
                values.put(GolArtilhariaContract.GolArtilhariaEntry.ATIVO, gol.getAtivo() ? 1 : 0);
                values.put(GolArtilhariaContract.GolArtilhariaEntry.TIMESTAMP_ATUALIZACAO, gol.getTimestampAtualizacao());
                values.put(GolArtilhariaContract.GolArtilhariaEntry.ID, gol.getId());
                values.put(GolArtilhariaContract.GolArtilhariaEntry.EQUIPE, gol.getEquipe());
                values.put(GolArtilhariaContract.GolArtilhariaEntry.ID_PARTIDA, gol.getIdPartida());
                values.put(GolArtilhariaContract.GolArtilhariaEntry.NOME_JOGADOR, gol.getNomeJogador());

                try {
                    db.insertOrThrow(GolArtilhariaContract.NOME_ENTIDADE, null, values);
                }catch (SQLException ez) {
                    String[] argumentos = {gol.getId()};
                    db.update(
                            GolArtilhariaContract.NOME_ENTIDADE,
                            values,
                            WHERE_UPDATE,
                            argumentos
                    );
                }
            }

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
