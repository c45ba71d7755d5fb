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

public class GolArtilhariaDAO {

    private static final String LOG_CONSTRAINT_EXCEPTION = "INSERT_CONSTRAINT_ERROR";

    private static final String SELECTION_IGUAL = " = ";
    private static final String SELECTION_IGUAL_1 = SELECTION_IGUAL + "1";
    private static final String LIMIT_TIMESTAMP_MAIS_RECENTE = "1";
    private static final String DESC = " DESC";
    private static final String AND = " AND ";

    private static final String WHERE_UPDATE = "id = ?";

    public static void inserir(Context context, List<GolArtilharia> listGols){
        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(context);
        SQLiteDatabase db = bancoDadosHelper.getWritableDatabase();

        try {
            db.beginTransaction();
            for(GolArtilharia gol : listGols){
                ContentValues values = new ContentValues();
                values.put("ativo", gol.getAtivo() ? 1 : 0);
                values.put("timestampAtualizacao", gol.getTimestampAtualizacao());
                values.put("id", gol.getId());
                values.put("equipe", gol.getEquipe());
                values.put("idPartida", gol.getIdPartida());
                values.put("nomeJogador", gol.getNomeJogador());

                db.insertWithOnConflict("GolArtilharia", null, values, SQLiteDatabase.CONFLICT_REPLACE);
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

    public static ArrayList<GolArtilharia> obterTodos(Context context){
        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(context);
        ArrayList<GolArtilharia> listGols = new ArrayList<>();
        SQLiteDatabase db = bancoDadosHelper.getReadableDatabase();
        Cursor c = null;

        try {
            String[] projecao = {
                    "idPartida",
                    "equipe",
                    "nomeJogador"
            };

            String selecao = "ativo" + SELECTION_IGUAL_1;

            c = db.query(
                    "GolArtilharia",
                    projecao,
                    selecao,
                    null,
                    null,
                    null,
                    null
            );

            while(c.moveToNext()){
                GolArtilharia gol = new GolArtilharia();
                gol.setAtivo(true);
                gol.setEquipe(c.getString(c.getColumnIndexOrThrow("equipe")));
                gol.setIdPartida(c.getInt(c.getColumnIndexOrThrow("idPartida")));
                gol.setNomeJogador(c.getString(c.getColumnIndexOrThrow("nomeJogador")));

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

    public static long obterTimestampMaisRecente(Context context) {
        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(context);
        long timestampMaisRecente;
        SQLiteDatabase db = bancoDadosHelper.getReadableDatabase();
        Cursor c = null;

        try {
            String[] projecao = {
                    "timestampAtualizacao"
            };

            String ordem = "timestampAtualizacao" + DESC;
            c = db.query(
                    "GolArtilharia",
                    projecao,
                    null,
                    null,
                    null,
                    null,
                    ordem,
                    LIMIT_TIMESTAMP_MAIS_RECENTE
            );

            timestampMaisRecente = c.moveToFirst() ? c.getLong(c.getColumnIndexOrThrow(
                    "timestampAtualizacao")) : 0;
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

    public static void salvar(Context context, List<GolArtilharia> listGols){
        BancoDadosHelper bancoDadosHelper = new BancoDadosHelper(context);
        SQLiteDatabase db = bancoDadosHelper.getWritableDatabase();

        try {
            db.beginTransaction();
            for(GolArtilharia gol : listGols){
                ContentValues values = new ContentValues();
                values.put("ativo", gol.getAtivo() ? 1 : 0);
                values.put("timestampAtualizacao", gol.getTimestampAtualizacao());
                values.put("id", gol.getId());
                values.put("equipe", gol.getEquipe());
                values.put("idPartida", gol.getIdPartida());
                values.put("nomeJogador", gol.getNomeJogador());

                try {
                    db.insertOrThrow("GolArtilharia", null, values);
                }catch (SQLException ez) {
                    String[] argumentos = {gol.getId()};
                    db.update(
                            "GolArtilharia",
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
