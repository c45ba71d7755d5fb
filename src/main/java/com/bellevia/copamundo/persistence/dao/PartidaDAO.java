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
    private static final String WHERE_UPDATE = "numero" + " = ?";
    private static final String DESC = " DESC";
    private static final String LIMIT_TIMESTAMP_MAIS_RECENTE = "1";

    private static final String SELECTION_IGUAL_1 = " = 1";

    public static void inserir(Context context, List<Partida> listPartidas) {
        BancoDadosHelper helper = new BancoDadosHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();

            for (Partida partida : listPartidas) {
                ContentValues values = new ContentValues();

                values.put("ativo", partida.getAtivo() ? 1 : 0);
                values.put("golsEquipeA", partida.getGolsEquipeA());
                values.put("golsEquipeB", partida.getGolsEquipeB());
                values.put("golsPenaltiEquipeA", partida.getGolsPenaltiEquipeA());
                values.put("golsPenaltiEquipeB", partida.getGolsPenaltiEquipeB());
                values.put("numero", partida.getNumero());
                values.put("status", partida.getStatus());
                values.put("timestampAtualizacao", partida.getTimestampAtualizacao());

                db.insertWithOnConflict("Partida", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }

            db.setTransactionSuccessful();
        } catch (SQLiteConstraintException e) {
            Log.w(LOG_CONSTRAINT_EXCEPTION, e.getMessage());
        } finally {
            db.endTransaction();
            if ((db != null) && (db.isOpen())) {
                db.close();
            }
        }
    }

    public static ArrayList<Partida> obterTodos(Context context) {
        BancoDadosHelper helper = new BancoDadosHelper(context);

        ArrayList<Partida> listPartidas = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = null;
        try {
            String[] projection = {
                    "numero",
                    "golsEquipeA",
                    "golsEquipeB",
                    "golsPenaltiEquipeA",
                    "golsPenaltiEquipeB",
                    "status"
            };
            String selection = "ativo" + SELECTION_IGUAL_1;

            cursor = db.query(
                    "Partida",
                    projection,
                    selection,
                    null,
                    null,
                    null,
                    null
            );

            while (cursor.moveToNext()) {
                Partida partida = new Partida();
                partida.setAtivo(true);
                partida.setNumero(cursor.getInt(cursor.getColumnIndexOrThrow("numero")));
                partida.setGolsEquipeA(cursor.getInt(cursor.getColumnIndexOrThrow("golsEquipeA")));
                partida.setGolsEquipeB(cursor.getInt(cursor.getColumnIndexOrThrow("golsEquipeB")));
                partida.setGolsPenaltiEquipeA(cursor.getInt(cursor.getColumnIndexOrThrow("golsPenaltiEquipeA")));
                partida.setGolsPenaltiEquipeB(cursor.getInt(cursor.getColumnIndexOrThrow("golsPenaltiEquipeB")));
                partida.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("status")));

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

    public static ArrayList<Partida> obterTodosIncluiveInativas(Context context) {
        BancoDadosHelper helper = new BancoDadosHelper(context);

        ArrayList<Partida> listPartidas = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = null;
        try {
            String[] projection = {
                    "numero",
                    "ativo",
                    "golsEquipeA",
                    "golsEquipeB",
                    "golsPenaltiEquipeA",
                    "golsPenaltiEquipeB",
                    "status"
            };

            cursor = db.query(
                    "Partida",
                    projection,
                    null,
                    null,
                    null,
                    null,
                    null
            );

            while (cursor.moveToNext()) {
                Partida partida = new Partida();
                partida.setNumero(cursor.getInt(cursor.getColumnIndexOrThrow("numero")));
                partida.setAtivo(cursor.getInt(cursor.getColumnIndexOrThrow("ativo"))==1);
                partida.setGolsEquipeA(cursor.getInt(cursor.getColumnIndexOrThrow("golsEquipeA")));
                partida.setGolsEquipeB(cursor.getInt(cursor.getColumnIndexOrThrow("golsEquipeB")));
                partida.setGolsPenaltiEquipeA(cursor.getInt(cursor.getColumnIndexOrThrow("golsPenaltiEquipeA")));
                partida.setGolsPenaltiEquipeB(cursor.getInt(cursor.getColumnIndexOrThrow("golsPenaltiEquipeB")));
                partida.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("status")));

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

    public static long obterTimestampMaisRecente(Context context) {
        BancoDadosHelper helper = new BancoDadosHelper(context);

        long timestamp;
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = null;
        try {
            String[] projection = {
                    "timestampAtualizacao"
            };
            String sortOrder = "timestampAtualizacao" + DESC;

            cursor = db.query(
                    "Partida",
                    projection,
                    null,
                    null,
                    null,
                    null,
                    sortOrder,
                    LIMIT_TIMESTAMP_MAIS_RECENTE
            );

            timestamp = cursor.moveToFirst() ? cursor.getLong(cursor.getColumnIndexOrThrow("timestampAtualizacao")) : 0;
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

    public static void salvar(Context context, List<Partida> listPartidas) {
        BancoDadosHelper helper = new BancoDadosHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();

            for (Partida partida : listPartidas) {
                ContentValues values = new ContentValues();

                values.put("ativo", partida.getAtivo() ? 1 : 0);
                values.put("golsEquipeA", partida.getGolsEquipeA());
                values.put("golsEquipeB", partida.getGolsEquipeB());
                values.put("golsPenaltiEquipeA", partida.getGolsPenaltiEquipeA());
                values.put("golsPenaltiEquipeB", partida.getGolsPenaltiEquipeB());
                values.put("numero", partida.getNumero());
                values.put("status", partida.getStatus());
                values.put("timestampAtualizacao", partida.getTimestampAtualizacao());

                try {
                    db.insertOrThrow("Partida", null, values);
                } catch (SQLException e) {
                    // Registro existe
                    String[] parametro = new String[]{Long.toString(partida.getNumero())};

                    db.update("Partida", values, WHERE_UPDATE, parametro);
                }
            }

            db.setTransactionSuccessful();
        } catch (SQLiteConstraintException e) {
            Log.w(LOG_CONSTRAINT_EXCEPTION, e.getMessage());
        } finally {
            db.endTransaction();
            if ((db != null) && (db.isOpen())) {
                db.close();
            }
        }
    }
}
