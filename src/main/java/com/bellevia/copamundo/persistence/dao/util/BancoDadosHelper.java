package com.bellevia.copamundo.persistence.dao.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class BancoDadosHelper extends SQLiteOpenHelper {
    public static final String LOG_TAG_BANCO_DADOS_ERRO = "BANCO_DADOS_ERRO";

    // Constants
    public static final String CHAR_2_TYPE = " CHAR(2) ";
    public static final String INTEGER_TYPE = " INTEGER ";
    private static final String TEXT_TYPE = " TEXT ";
    public static final String PRIMARY_KEY = " PRIMARY KEY ";
    private static final String COMMA_SEP = ",";

    // Versoes: onde comecou a mudar a estrutura do banco de dados
    // 1 Primeira versao -> 2 Adicionada a tabela Partida
    // 3 Adicionada a tabela Gol -> 4 Adicionada as tabelas Escalacao, EscalacaoArbitro, EscalacaoComplemento
    // 5 Adicionada a tabela GolArtilharia
    public static final int DATABASE_VERSION = 5;
    public static final String DATABASE_NAME = "WorldCup2018.db";

    // DDL de Pais
    private static final String SQL_CREATE_PAIS =
            "CREATE TABLE " + "Pais" + " (" +
                    "codigoPais" + CHAR_2_TYPE + PRIMARY_KEY + COMMA_SEP +
                    "nome" + TEXT_TYPE + COMMA_SEP +
                    "codigoContinente" + CHAR_2_TYPE + COMMA_SEP +
                    "ativo" + INTEGER_TYPE + COMMA_SEP +
                    "codigoEquipe" + CHAR_2_TYPE + COMMA_SEP +
                    "timestampAtualizacao" + INTEGER_TYPE + ")";

    // DDL de Partida
    private static final String SQL_CREATE_PARTIDA =
            "CREATE TABLE " + "Partida" + " (" +
                    "numero" + INTEGER_TYPE + PRIMARY_KEY + COMMA_SEP +
                    "golsEquipeA" + INTEGER_TYPE + COMMA_SEP +
                    "golsEquipeB" + INTEGER_TYPE + COMMA_SEP +
                    "golsPenaltiEquipeA" + INTEGER_TYPE + COMMA_SEP +
                    "golsPenaltiEquipeB" + INTEGER_TYPE + COMMA_SEP +
                    "status" + INTEGER_TYPE + COMMA_SEP +
                    "ativo" + INTEGER_TYPE + COMMA_SEP +
                    "timestampAtualizacao" + INTEGER_TYPE + ")";

    // DDL de Gol
    private static final String SQL_CREATE_GOL =
            "CREATE TABLE " + "Gol" + " (" +
                    "id" + TEXT_TYPE + PRIMARY_KEY + COMMA_SEP +
                    "idPartida" + TEXT_TYPE + COMMA_SEP +
                    "equipe" + TEXT_TYPE + COMMA_SEP +
                    "nomeJogador" + TEXT_TYPE + COMMA_SEP +
                    "minuto" + INTEGER_TYPE + COMMA_SEP +
                    "penalti" + INTEGER_TYPE + COMMA_SEP +
                    "contra" + INTEGER_TYPE + COMMA_SEP +
                    "periodo" + INTEGER_TYPE + COMMA_SEP +
                    "minutoTempoExtra" + INTEGER_TYPE + COMMA_SEP +
                    "ativo" + INTEGER_TYPE + COMMA_SEP +
                    "timestampAtualizacao" + INTEGER_TYPE + ")";

    // DDL de Escalacao
    private static final String SQL_CREATE_ESCALACAO =
            "CREATE TABLE " + "Escalacao" + " (" +
                    "id" + TEXT_TYPE + PRIMARY_KEY + COMMA_SEP +
                    "idPartida" + INTEGER_TYPE + COMMA_SEP +
                    "equipe" + TEXT_TYPE + COMMA_SEP +
                    "nomeJogador" + TEXT_TYPE + COMMA_SEP +
                    "numeroCamisa" + INTEGER_TYPE + COMMA_SEP +
                    "ordemExibicao" + INTEGER_TYPE + COMMA_SEP +
                    "posicao" + TEXT_TYPE + COMMA_SEP +
                    "titular" + INTEGER_TYPE + COMMA_SEP +
                    "ativo" + INTEGER_TYPE + COMMA_SEP +
                    "timestampAtualizacao" + INTEGER_TYPE + ")";

    // DDL de EscalacaoArbitro
    private static final String SQL_CREATE_ESCALACAO_ARBITRO =
            "CREATE TABLE " + "EscalacaoArbitro" + " (" +
                    "idPartida" + TEXT_TYPE + PRIMARY_KEY + COMMA_SEP +
                    "nome" + TEXT_TYPE + COMMA_SEP +
                    "ativo" + INTEGER_TYPE + COMMA_SEP +
                    "timestampAtualizacao" + INTEGER_TYPE + ")";

    // DDL de EscalacaoComplemento
    private static final String SQL_CREATE_ESCALACAO_COMPLEMENTO =
            "CREATE TABLE " + "EscalacaoComplemento" + " (" +
                    "id" + TEXT_TYPE + PRIMARY_KEY + COMMA_SEP +
                    "idPartida" + INTEGER_TYPE + COMMA_SEP +
                    "equipe" + TEXT_TYPE + COMMA_SEP +
                    "formacao" + TEXT_TYPE + COMMA_SEP +
                    "tecnico" + INTEGER_TYPE + COMMA_SEP +
                    "ativo" + INTEGER_TYPE + COMMA_SEP +
                    "timestampAtualizacao" + INTEGER_TYPE + ")";

    // DDL de GolArtilharia, para calculo de artilharia
    private static final String SQL_CREATE_GOL_ARTILHARIA =
            "CREATE TABLE " + "GolArtilharia" + " (" +
                    "id" + TEXT_TYPE + PRIMARY_KEY + COMMA_SEP +
                    "idPartida" + TEXT_TYPE + COMMA_SEP +
                    "equipe" + TEXT_TYPE + COMMA_SEP +
                    "nomeJogador" + TEXT_TYPE + COMMA_SEP +
                    "ativo" + INTEGER_TYPE + COMMA_SEP +
                    "timestampAtualizacao" + INTEGER_TYPE + ")";

    public BancoDadosHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    private void executar(SQLiteDatabase db, String comandoSQL) {
        try {
            db.execSQL(comandoSQL);
        } catch (SQLiteException e) {
            Log.e(LOG_TAG_BANCO_DADOS_ERRO, e.getMessage());
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        executar(db, SQL_CREATE_PAIS);
        executar(db, SQL_CREATE_PARTIDA);
        executar(db, SQL_CREATE_GOL);
        executar(db, SQL_CREATE_ESCALACAO);
        executar(db, SQL_CREATE_ESCALACAO_ARBITRO);
        executar(db, SQL_CREATE_ESCALACAO_COMPLEMENTO);
        executar(db, SQL_CREATE_GOL_ARTILHARIA);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrade Versao 2
        if (oldVersion < 2) { // Versao 1 p/ versao 2
            executar(db, SQL_CREATE_PARTIDA);
        }
        // Upgrade Versao 3
        if (oldVersion < 3) { // Versao 2 p/ versao 3
            executar(db, SQL_CREATE_GOL);
        }
        // Upgrade Versao 4
        if (oldVersion < 4) { // Versao 3 p/ versao 4
            executar(db, SQL_CREATE_ESCALACAO);
            executar(db, SQL_CREATE_ESCALACAO_ARBITRO);
            executar(db, SQL_CREATE_ESCALACAO_COMPLEMENTO);
        }
        // Upgrade Versao 5
        if (oldVersion < 5) { // Versao 4 p/ versao 5
            executar(db, SQL_CREATE_GOL_ARTILHARIA);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Downgrade ignorado, sem alterar o banco
    }
}
