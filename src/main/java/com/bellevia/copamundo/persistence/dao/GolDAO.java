/*
 * Moves goal records between Gol model objects and the Gol SQLite table. The two writers, inserir
 * and salvar, map every field to a column the same way and write the whole list in one
 * transaction; they differ only in how a row that already exists is handled. The readers return
 * the active goals of one match, or the newest update timestamp of a match. Each method opens its
 * own database through BancoDadosHelper and closes it in finally, so calls share no open
 * connection.
 */
package com.bellevia.copamundo.persistence.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bellevia.copamundo.endpoint.model.Gol;
import com.bellevia.copamundo.persistence.dao.util.BancoDadosHelper;

import java.util.ArrayList;
import java.util.List;

public class GolDAO {

    private static final String LOG_CONSTRAINT_EXCEPTION = "INSERT_CONSTRAINT_ERROR";

    private static final String SELECTION_IGUAL = " = ";
    /**
     * Completes " = 1", used to keep only rows whose ativo flag was stored as 1.
     */
    private static final String SELECTION_IGUAL_1 = SELECTION_IGUAL + "1";
    /**
     * Passed as the query limit, so the ordered timestamp query returns at most one row.
     */
    private static final String LIMIT_TIMESTAMP_MAIS_RECENTE = "1";
    private static final String DESC = " DESC";
    private static final String AND = " AND ";
    /**
     * Parameterised on ID so salvar can update the row whose id equals the goal's id, bound as a
     * selection argument.
     */
    private static final String WHERE_UPDATE = GolContract.GolEntry.ID + " = ?";

    /**
     * CONFLICT_REPLACE makes SQLite delete any row that clashes on a unique or primary key and
     * insert the new one, so a goal with an existing key overwrites it. If a constraint exception
     * still escapes, setTransactionSuccessful is skipped and endTransaction rolls back the whole
     * batch; the exception is only logged, not rethrown.
     */
    public static void inserir(Context context, List<Gol> listGols){
        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(context);
        SQLiteDatabase db = bancoDadosHelper.getWritableDatabase();

        try {
            db.beginTransaction();
            for(Gol gol : listGols){
                ContentValues values = new ContentValues();
                // ativo, contra and penalti are stored as integers 1 or 0; the readers turn them
                // back into booleans by testing == 1.
                values.put(GolContract.GolEntry.ATIVO, gol.getAtivo() ? 1 : 0);
                values.put(GolContract.GolEntry.TIMESTAMP_ATUALIZACAO, gol.getTimestampAtualizacao());
                values.put(GolContract.GolEntry.ID, gol.getId());
                values.put(GolContract.GolEntry.CONTRA, gol.getContra() ? 1 : 0);
                values.put(GolContract.GolEntry.EQUIPE, gol.getEquipe());
                values.put(GolContract.GolEntry.ID_PARTIDA, gol.getIdPartida());
                values.put(GolContract.GolEntry.MINUTO, gol.getMinuto());
                values.put(GolContract.GolEntry.MINUTO_TEMPO_EXTRA, gol.getMinutoTempoExtra());
                values.put(GolContract.GolEntry.NOME_JOGADOR, gol.getNomeJogador());
                values.put(GolContract.GolEntry.PENALTI, gol.getPenalti() ? 1 : 0);
                values.put(GolContract.GolEntry.PERIODO, gol.getPeriodo());

                db.insertWithOnConflict(GolContract.NOME_ENTIDADE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }

            db.setTransactionSuccessful();
        }catch(SQLiteConstraintException ex) {
            Log.w(LOG_CONSTRAINT_EXCEPTION,ex.getMessage());
        }finally {
            // Must run before close: it commits only when setTransactionSuccessful ran and
            // otherwise rolls back.
            db.endTransaction();
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

    /**
     * Returns the goals of one match whose ativo column is 1, in whatever order SQLite yields them
     * since no ordering is given, or an empty list. The projection leaves out id and
     * timestampAtualizacao, so those fields are not set on the returned objects.
     */
    public static ArrayList<Gol> obterGolPorPartida(short idPartida, Context context){
        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(context);
        ArrayList<Gol> listGols = new ArrayList<>();
        SQLiteDatabase db = bancoDadosHelper.getReadableDatabase();
        Cursor c = null;

        try {
            String[] projecao = {
                    GolContract.GolEntry.ID_PARTIDA,
                    GolContract.GolEntry.CONTRA,
                    GolContract.GolEntry.EQUIPE,
                    GolContract.GolEntry.MINUTO,
                    GolContract.GolEntry.MINUTO_TEMPO_EXTRA,
                    GolContract.GolEntry.NOME_JOGADOR,
                    GolContract.GolEntry.PENALTI,
                    GolContract.GolEntry.PERIODO
            };

            // For idPartida 7 this yields "ativo = 1 AND idPartida = 7", with the number written
            // straight into the selection text.
            String selecao = GolContract.GolEntry.ATIVO + SELECTION_IGUAL_1 +
                    AND + GolContract.GolEntry.ID_PARTIDA + SELECTION_IGUAL + idPartida;

            c = db.query(
                    GolContract.NOME_ENTIDADE,
                    projecao,
                    selecao,
                    null,
                    null,
                    null,
                    null
            );

            while(c.moveToNext()){
                Gol gol = new Gol();
                // Set directly because the selection already admits only rows with ativo = 1.
                gol.setAtivo(true);
                gol.setContra(c.getInt(c.getColumnIndexOrThrow(GolContract.GolEntry.CONTRA)) == 1);
                gol.setEquipe(c.getString(c.getColumnIndexOrThrow(GolContract.GolEntry.EQUIPE)));
                gol.setIdPartida(c.getInt(c.getColumnIndexOrThrow(GolContract.GolEntry.ID_PARTIDA)));
                gol.setMinuto(c.getInt(c.getColumnIndexOrThrow(GolContract.GolEntry.MINUTO)));
                gol.setMinutoTempoExtra(c.getInt(c.getColumnIndexOrThrow(GolContract.GolEntry.MINUTO_TEMPO_EXTRA)));
                gol.setNomeJogador(c.getString(c.getColumnIndexOrThrow(GolContract.GolEntry.NOME_JOGADOR)));
                gol.setPenalti(c.getInt(c.getColumnIndexOrThrow(GolContract.GolEntry.PENALTI)) == 1);
                gol.setPeriodo(c.getInt(c.getColumnIndexOrThrow(GolContract.GolEntry.PERIODO)));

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
     * Returns the largest timestampAtualizacao among all rows of the match, inactive ones included
     * since only idPartida is filtered, or 0 when the match has no rows. For stored values 100,
     * 250 and 180 the descending order with limit 1 leaves 250.
     */
    public static long obterTimestampMaisRecentePorPartida(short idPartida, Context context) {
        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(context);
        long timestampMaisRecente;
        SQLiteDatabase db = bancoDadosHelper.getReadableDatabase();
        Cursor c = null;

        try {
            String[] projecao = {
                    GolContract.GolEntry.TIMESTAMP_ATUALIZACAO
            };

            String ordem = GolContract.GolEntry.TIMESTAMP_ATUALIZACAO + DESC;
            String selecao = GolContract.GolEntry.ID_PARTIDA + SELECTION_IGUAL + idPartida;

            c = db.query(
                    GolContract.NOME_ENTIDADE,
                    projecao,
                    selecao,
                    null,
                    null,
                    null,
                    ordem,
                    LIMIT_TIMESTAMP_MAIS_RECENTE
            );

            // moveToFirst is false on an empty result, which is where the 0 default comes from.
            timestampMaisRecente = c.moveToFirst() ? c.getLong(c.getColumnIndexOrThrow(
                    GolContract.GolEntry.TIMESTAMP_ATUALIZACAO)) : 0;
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
     * Upserts each goal: it first tries a plain insert and, when that throws, updates the row
     * whose id matches with the same values, keeping that row in place instead of deleting and
     * re-inserting it.
     */
    public static void salvar(Context context, List<Gol> listGols){
        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(context);
        SQLiteDatabase db = bancoDadosHelper.getWritableDatabase();

        try {
            db.beginTransaction();
            for(Gol gol : listGols){
                ContentValues values = new ContentValues();
                values.put(GolContract.GolEntry.ATIVO, gol.getAtivo() ? 1 : 0);
                values.put(GolContract.GolEntry.TIMESTAMP_ATUALIZACAO, gol.getTimestampAtualizacao());
                values.put(GolContract.GolEntry.ID, gol.getId());
                values.put(GolContract.GolEntry.CONTRA, gol.getContra() ? 1 : 0);
                values.put(GolContract.GolEntry.EQUIPE, gol.getEquipe());
                values.put(GolContract.GolEntry.ID_PARTIDA, gol.getIdPartida());
                values.put(GolContract.GolEntry.MINUTO, gol.getMinuto());
                values.put(GolContract.GolEntry.MINUTO_TEMPO_EXTRA, gol.getMinutoTempoExtra());
                values.put(GolContract.GolEntry.NOME_JOGADOR, gol.getNomeJogador());
                values.put(GolContract.GolEntry.PENALTI, gol.getPenalti() ? 1 : 0);
                values.put(GolContract.GolEntry.PERIODO, gol.getPeriodo());

                // insertOrThrow raises SQLException on failure, and SQLiteConstraintException is a
                // subclass of it, so a duplicate key lands in this catch rather than the outer
                // one.
                try {
                    db.insertOrThrow(GolContract.NOME_ENTIDADE, null, values);
                }catch (SQLException ez) {
                    // If no row has this id the update changes nothing and the goal is not stored,
                    // with no error reported.
                    String[] argumentos = {gol.getId()};
                    db.update(
                            GolContract.NOME_ENTIDADE,
                            values,
                            WHERE_UPDATE,
                            argumentos
                    );
                }
            }

            // Reached only when no exception escaped the loop, so the batch commits as a whole.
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
