/*
 * Stores match records from the endpoint model in the local SQLite match table and reads them
 * back. Every method is static, builds its own BancoDadosHelper, opens a database and closes it in
 * a finally block, so no connection or state is shared between calls. The two writers handle their
 * whole list in one transaction: inserir replaces rows through the NUMERO primary key, while
 * salvar tries an insert and falls back to an update by NUMERO. The readers return either only
 * rows with ATIVO = 1 or all rows, and obterTimestampMaisRecente gives the newest update
 * timestamp, or 0 for an empty table.
 */
package com.bellevia.copamundo.persistence.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bellevia.copamundo.endpoint.model.Partida;
import com.bellevia.copamundo.persistence.dao.util.BancoDadosHelper;

import java.util.ArrayList;
import java.util.List;

public class PartidaDAO {
    private static final String LOG_CONSTRAINT_EXCEPTION = "INSERT_CONSTRAINT_ERROR";
    /**
     * Matches a single row by its NUMERO column, the table's primary key; salvar binds the match
     * number to the placeholder.
     */
    private static final String WHERE_UPDATE = PartidaContract.PartidaEntry.NUMERO + " = ?";
    private static final String DESC = " DESC";
    /**
     * Passed as the query LIMIT so only the top row of the descending timestamp sort is read.
     */
    private static final String LIMIT_TIMESTAMP_MAIS_RECENTE = "1";

    /**
     * Appended to the ATIVO column name to form the filter ATIVO = 1, the value the writers store
     * for an active match.
     */
    private static final String SELECTION_IGUAL_1 = " = 1";

    /**
     * Writes every match in the list in one transaction. A row whose NUMERO already exists is
     * deleted and reinserted with the new values because of CONFLICT_REPLACE. An empty list
     * commits an empty transaction.
     */
    public static void inserir(Context context, List<Partida> listPartidas) {
        BancoDadosHelper helper = new BancoDadosHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();

            for (Partida partida : listPartidas) {
                ContentValues values = new ContentValues();

                // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers compare
                // against 1.
                values.put(PartidaContract.PartidaEntry.ATIVO, partida.getAtivo() ? 1 : 0);
                values.put(PartidaContract.PartidaEntry.GOLS_EQUIPE_A, partida.getGolsEquipeA());
                values.put(PartidaContract.PartidaEntry.GOLS_EQUIPE_B, partida.getGolsEquipeB());
                values.put(PartidaContract.PartidaEntry.GOLS_PENALTI_EQUIPE_A, partida.getGolsPenaltiEquipeA());
                values.put(PartidaContract.PartidaEntry.GOLS_PENALTI_EQUIPE_B, partida.getGolsPenaltiEquipeB());
                values.put(PartidaContract.PartidaEntry.NUMERO, partida.getNumero());
                values.put(PartidaContract.PartidaEntry.STATUS, partida.getStatus());
                values.put(PartidaContract.PartidaEntry.TIMESTAMP_ATUALIZACAO, partida.getTimestampAtualizacao());

                // With CONFLICT_REPLACE a clash on NUMERO does not throw; e.g. storing match 5
                // twice leaves one row that holds the second set of values.
                db.insertWithOnConflict(PartidaContract.NOME_ENTIDADE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }

            // Reached only if no exception left the loop; otherwise endTransaction rolls back
            // every row written so far in this call.
            db.setTransactionSuccessful();
        } catch (SQLiteConstraintException e) {
            // A constraint failure is logged and not rethrown, so the caller gets no signal that
            // the batch was rolled back.
            Log.w(LOG_CONSTRAINT_EXCEPTION, e.getMessage());
        } finally {
            // Must run before close so the open transaction is either committed or rolled back.
            db.endTransaction();
            if ((db != null) && (db.isOpen())) {
                db.close();
            }
        }
    }

    /**
     * Returns only matches stored with ATIVO = 1, in the order the query yields them; an empty
     * table gives an empty list. The timestamp column is not read, so that field keeps whatever a
     * new Partida holds.
     */
    public static ArrayList<Partida> obterTodos(Context context) {
        BancoDadosHelper helper = new BancoDadosHelper(context);

        ArrayList<Partida> listPartidas = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = null;
        try {
            String[] projection = {
                    PartidaContract.PartidaEntry.NUMERO,
                    PartidaContract.PartidaEntry.GOLS_EQUIPE_A,
                    PartidaContract.PartidaEntry.GOLS_EQUIPE_B,
                    PartidaContract.PartidaEntry.GOLS_PENALTI_EQUIPE_A,
                    PartidaContract.PartidaEntry.GOLS_PENALTI_EQUIPE_B,
                    PartidaContract.PartidaEntry.STATUS
            };
            String selection = PartidaContract.PartidaEntry.ATIVO + SELECTION_IGUAL_1;

            cursor = db.query(
                    PartidaContract.NOME_ENTIDADE,
                    projection,
                    selection,
                    null,
                    null,
                    null,
                    null
            );

            while (cursor.moveToNext()) {
                Partida partida = new Partida();
                // Every row passed the ATIVO = 1 filter, so the flag is set without reading the
                // column, which is also absent from the projection.
                partida.setAtivo(true);
                // getColumnIndexOrThrow throws IllegalArgumentException for a name missing from
                // the projection, so every column read here must stay listed above.
                partida.setNumero(cursor.getInt(cursor.getColumnIndexOrThrow(PartidaContract.PartidaEntry.NUMERO)));
                partida.setGolsEquipeA(cursor.getInt(cursor.getColumnIndexOrThrow(PartidaContract.PartidaEntry.GOLS_EQUIPE_A)));
                partida.setGolsEquipeB(cursor.getInt(cursor.getColumnIndexOrThrow(PartidaContract.PartidaEntry.GOLS_EQUIPE_B)));
                partida.setGolsPenaltiEquipeA(cursor.getInt(cursor.getColumnIndexOrThrow(PartidaContract.PartidaEntry.GOLS_PENALTI_EQUIPE_A)));
                partida.setGolsPenaltiEquipeB(cursor.getInt(cursor.getColumnIndexOrThrow(PartidaContract.PartidaEntry.GOLS_PENALTI_EQUIPE_B)));
                partida.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow(PartidaContract.PartidaEntry.STATUS)));

                listPartidas.add(partida);
            }
        } finally {
            // The cursor is closed before the database that produced it.
            if (cursor != null) {
                cursor.close();
            }
            if ((db != null) && (db.isOpen())) {
                db.close();
            }
        }

        return listPartidas;
    }

    /**
     * Same mapping as obterTodos but with no selection, so inactive rows are included and ATIVO is
     * read into the flag.
     */
    public static ArrayList<Partida> obterTodosIncluiveInativas(Context context) {
        BancoDadosHelper helper = new BancoDadosHelper(context);

        ArrayList<Partida> listPartidas = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = null;
        try {
            String[] projection = {
                    PartidaContract.PartidaEntry.NUMERO,
                    PartidaContract.PartidaEntry.ATIVO,
                    PartidaContract.PartidaEntry.GOLS_EQUIPE_A,
                    PartidaContract.PartidaEntry.GOLS_EQUIPE_B,
                    PartidaContract.PartidaEntry.GOLS_PENALTI_EQUIPE_A,
                    PartidaContract.PartidaEntry.GOLS_PENALTI_EQUIPE_B,
                    PartidaContract.PartidaEntry.STATUS
            };

            cursor = db.query(
                    PartidaContract.NOME_ENTIDADE,
                    projection,
                    null,
                    null,
                    null,
                    null,
                    null
            );

            while (cursor.moveToNext()) {
                Partida partida = new Partida();
                partida.setNumero(cursor.getInt(cursor.getColumnIndexOrThrow(PartidaContract.PartidaEntry.NUMERO)));
                // Any stored value other than 1 maps to false; e.g. 0 gives an inactive match.
                partida.setAtivo(cursor.getInt(cursor.getColumnIndexOrThrow(PartidaContract.PartidaEntry.ATIVO))==1);
                partida.setGolsEquipeA(cursor.getInt(cursor.getColumnIndexOrThrow(PartidaContract.PartidaEntry.GOLS_EQUIPE_A)));
                partida.setGolsEquipeB(cursor.getInt(cursor.getColumnIndexOrThrow(PartidaContract.PartidaEntry.GOLS_EQUIPE_B)));
                partida.setGolsPenaltiEquipeA(cursor.getInt(cursor.getColumnIndexOrThrow(PartidaContract.PartidaEntry.GOLS_PENALTI_EQUIPE_A)));
                partida.setGolsPenaltiEquipeB(cursor.getInt(cursor.getColumnIndexOrThrow(PartidaContract.PartidaEntry.GOLS_PENALTI_EQUIPE_B)));
                partida.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow(PartidaContract.PartidaEntry.STATUS)));

                listPartidas.add(partida);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if ((db != null) && (db.isOpen())) {
                db.close();
            }
        }

        return listPartidas;
    }

    /**
     * Finds the newest TIMESTAMP_ATUALIZACAO by sorting descending and reading one row; e.g.
     * stored values 100, 250 and 180 give 250.
     */
    public static long obterTimestampMaisRecente(Context context) {
        BancoDadosHelper helper = new BancoDadosHelper(context);

        long timestamp;
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = null;
        try {
            String[] projection = {
                    PartidaContract.PartidaEntry.TIMESTAMP_ATUALIZACAO
            };
            String sortOrder = PartidaContract.PartidaEntry.TIMESTAMP_ATUALIZACAO + DESC;

            cursor = db.query(
                    PartidaContract.NOME_ENTIDADE,
                    projection,
                    null,
                    null,
                    null,
                    null,
                    sortOrder,
                    LIMIT_TIMESTAMP_MAIS_RECENTE
            );

            // moveToFirst is false when the query returned no row, which selects the default of 0.
            timestamp = cursor.moveToFirst() ? cursor.getLong(cursor.getColumnIndexOrThrow(PartidaContract.PartidaEntry.TIMESTAMP_ATUALIZACAO)) : 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if ((db != null) && (db.isOpen())) {
                db.close();
            }
        }

        return timestamp;
    }

    /**
     * Upserts by NUMERO inside one transaction: each match is inserted, and if that insert fails
     * the existing row with the same number is updated. Unlike inserir, the row is changed in
     * place rather than deleted and reinserted.
     */
    public static void salvar(Context context, List<Partida> listPartidas) {
        BancoDadosHelper helper = new BancoDadosHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();

            for (Partida partida : listPartidas) {
                ContentValues values = new ContentValues();

                values.put(PartidaContract.PartidaEntry.ATIVO, partida.getAtivo() ? 1 : 0);
                values.put(PartidaContract.PartidaEntry.GOLS_EQUIPE_A, partida.getGolsEquipeA());
                values.put(PartidaContract.PartidaEntry.GOLS_EQUIPE_B, partida.getGolsEquipeB());
                values.put(PartidaContract.PartidaEntry.GOLS_PENALTI_EQUIPE_A, partida.getGolsPenaltiEquipeA());
                values.put(PartidaContract.PartidaEntry.GOLS_PENALTI_EQUIPE_B, partida.getGolsPenaltiEquipeB());
                values.put(PartidaContract.PartidaEntry.NUMERO, partida.getNumero());
                values.put(PartidaContract.PartidaEntry.STATUS, partida.getStatus());
                values.put(PartidaContract.PartidaEntry.TIMESTAMP_ATUALIZACAO, partida.getTimestampAtualizacao());

                try {
                    // insertOrThrow raises SQLException on a clash with the NUMERO primary key,
                    // which sends control to the update below.
                    db.insertOrThrow(PartidaContract.NOME_ENTIDADE, null, values);
                } catch (SQLException e) {
                    // Registro existe
                    String[] parametro = new String[]{Long.toString(partida.getNumero())};

                    // Rewrites every column of the row whose NUMERO equals this match's number;
                    // NUMERO itself is written with its unchanged value.
                    db.update(PartidaContract.NOME_ENTIDADE, values, WHERE_UPDATE, parametro);
                }
            }

            db.setTransactionSuccessful();
        } catch (SQLiteConstraintException e) {
            // Reached only if a constraint error escapes the per-row handler, e.g. from the
            // update; endTransaction then rolls back the whole batch.
            Log.w(LOG_CONSTRAINT_EXCEPTION, e.getMessage());
        } finally {
            db.endTransaction();
            if ((db != null) && (db.isOpen())) {
                db.close();
            }
        }
    }
}
