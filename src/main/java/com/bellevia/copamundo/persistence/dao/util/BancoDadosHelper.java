/*
 * Defines the SQLite schema for the app's database file and lets Android's SQLiteOpenHelper create
 * or migrate it. The DDL strings are built at class load by joining contract column names with the
 * spaced type constants. A fresh file runs onCreate, which creates all seven tables; a file with a
 * lower stored version runs onUpgrade, which creates only the tables added after that version.
 * Every statement goes through executar, which logs a failed statement and moves on to the next. A
 * file whose stored version is higher than DATABASE_VERSION is opened with its schema untouched.
 */
package com.bellevia.copamundo.persistence.dao.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.bellevia.copamundo.persistence.dao.EscalacaoArbitroContract;
import com.bellevia.copamundo.persistence.dao.EscalacaoComplementoContract;
import com.bellevia.copamundo.persistence.dao.EscalacaoContract;
import com.bellevia.copamundo.persistence.dao.GolArtilhariaContract;
import com.bellevia.copamundo.persistence.dao.GolContract;
import com.bellevia.copamundo.persistence.dao.PaisContract;
import com.bellevia.copamundo.persistence.dao.PartidaContract;

public class BancoDadosHelper extends SQLiteOpenHelper {
    /**
     * Log tag used by executar for any statement that fails.
     */
    public static final String LOG_TAG_BANCO_DADOS_ERRO = "BANCO_DADOS_ERRO";

    // Constants
    public static final String CHAR_2_TYPE = " CHAR(2) ";
    /**
     * Type constants carry leading and trailing spaces so plain concatenation yields valid DDL;
     * e.g. a column name followed by INTEGER_TYPE, PRIMARY_KEY and COMMA_SEP gives the name,
     * INTEGER, PRIMARY KEY and a comma, each separated by spaces.
     */
    public static final String INTEGER_TYPE = " INTEGER ";
    private static final String TEXT_TYPE = " TEXT ";
    public static final String PRIMARY_KEY = " PRIMARY KEY ";
    /**
     * Needs no spaces because SQLite accepts a comma directly between column definitions.
     */
    private static final String COMMA_SEP = ",";

    // Versoes: onde comecou a mudar a estrutura do banco de dados
    // 1 Primeira versao -> 2 Adicionada a tabela Partida
    // 3 Adicionada a tabela Gol -> 4 Adicionada as tabelas Escalacao, EscalacaoArbitro, EscalacaoComplemento
    // 5 Adicionada a tabela GolArtilharia
    public static final int DATABASE_VERSION = 5;
    /**
     * File name in the app's database directory; a different name makes the helper create a new
     * empty database instead of opening the existing one.
     */
    public static final String DATABASE_NAME = "WorldCup2018.db";

    // DDL de Pais
    private static final String SQL_CREATE_PAIS =
            "CREATE TABLE " + PaisContract.NOME_ENTIDADE + " (" +
                    PaisContract.PaisEntry.CODIGO_PAIS + CHAR_2_TYPE + PRIMARY_KEY + COMMA_SEP +
                    PaisContract.PaisEntry.NOME + TEXT_TYPE + COMMA_SEP +
                    PaisContract.PaisEntry.CODIGO_CONTINENTE + CHAR_2_TYPE + COMMA_SEP +
                    PaisContract.PaisEntry.ATIVO + INTEGER_TYPE + COMMA_SEP +
                    PaisContract.PaisEntry.CODIGO_EQUIPE + CHAR_2_TYPE + COMMA_SEP +
                    PaisContract.PaisEntry.TIMESTAMP_ATUALIZACAO + INTEGER_TYPE + ")";

    // DDL de Partida
    private static final String SQL_CREATE_PARTIDA =
            "CREATE TABLE " + PartidaContract.NOME_ENTIDADE + " (" +
                    PartidaContract.PartidaEntry.NUMERO + INTEGER_TYPE + PRIMARY_KEY + COMMA_SEP +
                    PartidaContract.PartidaEntry.GOLS_EQUIPE_A + INTEGER_TYPE + COMMA_SEP +
                    PartidaContract.PartidaEntry.GOLS_EQUIPE_B + INTEGER_TYPE + COMMA_SEP +
                    PartidaContract.PartidaEntry.GOLS_PENALTI_EQUIPE_A + INTEGER_TYPE + COMMA_SEP +
                    PartidaContract.PartidaEntry.GOLS_PENALTI_EQUIPE_B + INTEGER_TYPE + COMMA_SEP +
                    PartidaContract.PartidaEntry.STATUS + INTEGER_TYPE + COMMA_SEP +
                    PartidaContract.PartidaEntry.ATIVO + INTEGER_TYPE + COMMA_SEP +
                    PartidaContract.PartidaEntry.TIMESTAMP_ATUALIZACAO + INTEGER_TYPE + ")";

    // DDL de Gol
    private static final String SQL_CREATE_GOL =
            "CREATE TABLE " + GolContract.NOME_ENTIDADE + " (" +
                    GolContract.GolEntry.ID + TEXT_TYPE + PRIMARY_KEY + COMMA_SEP +
                    GolContract.GolEntry.ID_PARTIDA + TEXT_TYPE + COMMA_SEP +
                    GolContract.GolEntry.EQUIPE + TEXT_TYPE + COMMA_SEP +
                    GolContract.GolEntry.NOME_JOGADOR + TEXT_TYPE + COMMA_SEP +
                    GolContract.GolEntry.MINUTO + INTEGER_TYPE + COMMA_SEP +
                    GolContract.GolEntry.PENALTI + INTEGER_TYPE + COMMA_SEP +
                    GolContract.GolEntry.CONTRA + INTEGER_TYPE + COMMA_SEP +
                    GolContract.GolEntry.PERIODO + INTEGER_TYPE + COMMA_SEP +
                    GolContract.GolEntry.MINUTO_TEMPO_EXTRA + INTEGER_TYPE + COMMA_SEP +
                    GolContract.GolEntry.ATIVO + INTEGER_TYPE + COMMA_SEP +
                    GolContract.GolEntry.TIMESTAMP_ATUALIZACAO + INTEGER_TYPE + ")";

    // DDL de Escalacao
    private static final String SQL_CREATE_ESCALACAO =
            "CREATE TABLE " + EscalacaoContract.NOME_ENTIDADE + " (" +
                    EscalacaoContract.EscalacaoEntry.ID + TEXT_TYPE + PRIMARY_KEY + COMMA_SEP +
                    EscalacaoContract.EscalacaoEntry.ID_PARTIDA + INTEGER_TYPE + COMMA_SEP +
                    EscalacaoContract.EscalacaoEntry.EQUIPE + TEXT_TYPE + COMMA_SEP +
                    EscalacaoContract.EscalacaoEntry.NOME_JOGADOR + TEXT_TYPE + COMMA_SEP +
                    EscalacaoContract.EscalacaoEntry.NUMERO_CAMISA + INTEGER_TYPE + COMMA_SEP +
                    EscalacaoContract.EscalacaoEntry.ORDEM_EXIBICAO + INTEGER_TYPE + COMMA_SEP +
                    EscalacaoContract.EscalacaoEntry.POSICAO + TEXT_TYPE + COMMA_SEP +
                    EscalacaoContract.EscalacaoEntry.TITULAR + INTEGER_TYPE + COMMA_SEP +
                    EscalacaoContract.EscalacaoEntry.ATIVO + INTEGER_TYPE + COMMA_SEP +
                    EscalacaoContract.EscalacaoEntry.TIMESTAMP_ATUALIZACAO + INTEGER_TYPE + ")";

    // DDL de EscalacaoArbitro
    private static final String SQL_CREATE_ESCALACAO_ARBITRO =
            "CREATE TABLE " + EscalacaoArbitroContract.NOME_ENTIDADE + " (" +
                    EscalacaoArbitroContract.EscalacaoArbitroEntry.ID_PARTIDA + TEXT_TYPE + PRIMARY_KEY + COMMA_SEP +
                    EscalacaoArbitroContract.EscalacaoArbitroEntry.NOME + TEXT_TYPE + COMMA_SEP +
                    EscalacaoArbitroContract.EscalacaoArbitroEntry.ATIVO + INTEGER_TYPE + COMMA_SEP +
                    EscalacaoArbitroContract.EscalacaoArbitroEntry.TIMESTAMP_ATUALIZACAO + INTEGER_TYPE + ")";

    // DDL de EscalacaoComplemento
    private static final String SQL_CREATE_ESCALACAO_COMPLEMENTO =
            "CREATE TABLE " + EscalacaoComplementoContract.NOME_ENTIDADE + " (" +
                    EscalacaoComplementoContract.EscalacaoComplementoEntry.ID + TEXT_TYPE + PRIMARY_KEY + COMMA_SEP +
                    EscalacaoComplementoContract.EscalacaoComplementoEntry.ID_PARTIDA + INTEGER_TYPE + COMMA_SEP +
                    EscalacaoComplementoContract.EscalacaoComplementoEntry.EQUIPE + TEXT_TYPE + COMMA_SEP +
                    EscalacaoComplementoContract.EscalacaoComplementoEntry.FORMACAO + TEXT_TYPE + COMMA_SEP +
                    EscalacaoComplementoContract.EscalacaoComplementoEntry.TECNICO + INTEGER_TYPE + COMMA_SEP +
                    EscalacaoComplementoContract.EscalacaoComplementoEntry.ATIVO + INTEGER_TYPE + COMMA_SEP +
                    EscalacaoComplementoContract.EscalacaoComplementoEntry.TIMESTAMP_ATUALIZACAO + INTEGER_TYPE + ")";

    // DDL de GolArtilharia, para calculo de artilharia
    private static final String SQL_CREATE_GOL_ARTILHARIA =
            "CREATE TABLE " + GolArtilhariaContract.NOME_ENTIDADE + " (" +
                    GolArtilhariaContract.GolArtilhariaEntry.ID + TEXT_TYPE + PRIMARY_KEY + COMMA_SEP +
                    GolArtilhariaContract.GolArtilhariaEntry.ID_PARTIDA + TEXT_TYPE + COMMA_SEP +
                    GolArtilhariaContract.GolArtilhariaEntry.EQUIPE + TEXT_TYPE + COMMA_SEP +
                    GolArtilhariaContract.GolArtilhariaEntry.NOME_JOGADOR + TEXT_TYPE + COMMA_SEP +
                    GolArtilhariaContract.GolArtilhariaEntry.ATIVO + INTEGER_TYPE + COMMA_SEP +
                    GolArtilhariaContract.GolArtilhariaEntry.TIMESTAMP_ATUALIZACAO + INTEGER_TYPE + ")";

    /**
     * A null CursorFactory selects the default cursors. The file is opened, and onCreate or
     * onUpgrade run, only on the first getReadableDatabase or getWritableDatabase call, which
     * PartidaDAO makes for every operation.
     */
    public BancoDadosHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs one statement and logs an SQLiteException instead of rethrowing it, so a failing CREATE
     * TABLE, e.g. for a table that already exists since these statements have no IF NOT EXISTS,
     * does not stop the statements after it. Because nothing is thrown, SQLiteOpenHelper still
     * records the new version afterwards.
     */
    private void executar(SQLiteDatabase db, String comandoSQL) {
        try {
            db.execSQL(comandoSQL);
        } catch (SQLiteException e) {
            Log.e(LOG_TAG_BANCO_DADOS_ERRO, e.getMessage());
        }
    }

    /**
     * Runs only when the file has no stored version and builds the full current schema, so it must
     * list every table that onUpgrade creates plus Pais, which onUpgrade never creates.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        executar(db, SQL_CREATE_PAIS);
        // Order does not matter here because the DDL declares no foreign keys between tables.
        executar(db, SQL_CREATE_PARTIDA);
        executar(db, SQL_CREATE_GOL);
        executar(db, SQL_CREATE_ESCALACAO);
        executar(db, SQL_CREATE_ESCALACAO_ARBITRO);
        executar(db, SQL_CREATE_ESCALACAO_COMPLEMENTO);
        executar(db, SQL_CREATE_GOL_ARTILHARIA);
    }

    /**
     * The checks are separate ifs with no else, so an old file passes through every later block in
     * order; e.g. oldVersion 2 creates Gol, the three Escalacao tables and GolArtilharia, while
     * oldVersion 4 creates only GolArtilharia. A new table needs a higher DATABASE_VERSION, a
     * block here keyed on the previous version, and a line in onCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrade Versao 2
        if (oldVersion < 2) { // Versao 1 p/ versao 2
            // Uses the same DDL as onCreate, so an upgraded file ends with the same Partida
            // columns as a fresh one.
            executar(db, SQL_CREATE_PARTIDA);
        }
        // Upgrade Versao 3
        if (oldVersion < 3) { // Versao 2 p/ versao 3
            executar(db, SQL_CREATE_GOL);
        }
        // Upgrade Versao 4
        if (oldVersion < 4) { // Versao 3 p/ versao 4
            // The three lineup tables share one version step, so one block creates all of them.
            executar(db, SQL_CREATE_ESCALACAO);
            executar(db, SQL_CREATE_ESCALACAO_ARBITRO);
            executar(db, SQL_CREATE_ESCALACAO_COMPLEMENTO);
        }
        // Upgrade Versao 5
        if (oldVersion < 5) { // Versao 4 p/ versao 5
            executar(db, SQL_CREATE_GOL_ARTILHARIA);
        }
    }

    /**
     * SQLiteOpenHelper's default onDowngrade throws, which would make opening fail; this empty
     * override lets a file whose stored version is above DATABASE_VERSION open with its extra
     * tables left in place.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Downgrade ignorado, sem alterar o banco
    }
}
