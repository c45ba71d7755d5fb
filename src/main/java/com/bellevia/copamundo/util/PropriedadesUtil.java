/*
 * Stores the app's state in a single private SharedPreferences file: import and sync flags, a
 * session counter, the push token and its registration flag, favourite country codes, per-match
 * score JSON and notification switches. Every accessor opens the same file through
 * getPreferencias, so a value written from one screen is read by any other code holding a Context.
 * Writes go through apply, which updates the in-memory values at once and saves to disk in the
 * background, so a read right after a set already sees the new value. Each getter fixes the
 * default for its key, so an unset key means whatever that getter says.
 */
package com.bellevia.copamundo.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class PropriedadesUtil {

    /**
     * Name of the preferences file; renaming it would make every previously stored value read as
     * its default, since the old file would no longer be opened.
     */
    private static final String ARQUIVO_PROPRIEDADES = "CopaMundoPropriedades";

    /**
     * The string values of these keys are what is persisted, so changing one leaves the value
     * already saved under the old string unreachable.
     */
    public static final String QUANTIDADE_SESSOES_INICIADAS = "quantidadeSessoesIniciadas";
    public static final String PAISES_IMPORTADOS = "paisesImportados";
    public static final String PARTIDAS_IMPORTADAS = "partidasImportadas";
    public static final String PARTIDAS_SINCRONIZADAS = "partidasSincronizadas";
    public static final String STATUS_ULTIMA_REQUISICAO_ATUALIZACAO = "statusUltimaRequisicaoAtualizacao";
    public static final String TOKEN = "token";
    public static final String TOKEN_REGISTRADO_SERVIDOR = "tokenRegistradoServidor";
    public static final String PAISES_FAVORITOS = "paisesFavoritos";
    /**
     * This is a prefix, not a full key: the match number is appended, so the score of match 7 is
     * stored under placarPartida7.
     */
    public static final String PLACAR_PARTIDA = "placarPartida";
    /**
     * The NOTIFICACAO_ keys are also passed directly to setBoolean by the settings screen, so they
     * must stay identical to the keys read by the getters below.
     */
    public static final String NOTIFICACAO_ATIVA = "notificacaoAtiva";
    public static final String NOTIFICACAO_GOL_ATIVA = "notificacaoGolAtiva";
    public static final String NOTIFICACAO_INICIO_FIM_PARTIDA_ATIVA = "notificacaoInicioFimPartidaAtiva";
    public static final String NOTIFICACAO_SOM_ATIVA = "notificacaoSomAtiva";
    public static final String NOTIFICACAO_VIBRAR_ATIVA = "notificacaoVibrarAtiva";
    public static final String NOTIFICACAO_SONS_TEMATICOS_ATIVA = "notificacaoSonsTematicosAtiva";
    public static final String NOTIFICACAO_SOMENTE_EQUIPES_FAVORITAS = "notificacaoSomenteEquipesFavoritas";

    /**
     * MODE_PRIVATE limits the file to this app; Android returns the same cached SharedPreferences
     * object for the same name, so calling this on every access is cheap.
     */
    private static SharedPreferences getPreferencias(Context context) {
        return context.getSharedPreferences(ARQUIVO_PROPRIEDADES, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String chave, boolean padrao) {
        return getPreferencias(context).getBoolean(chave, padrao);
    }

    public static void setBoolean(Context context, String chave, boolean valor) {
        getPreferencias(context).edit().putBoolean(chave, valor).apply();
    }

    public static int getQuantidadeSessoesIniciadas(Context context) {
        return getPreferencias(context).getInt(QUANTIDADE_SESSOES_INICIADAS, 0);
    }

    public static void setQuantidadeSessoesIniciadas(Context context, int quantidade) {
        getPreferencias(context).edit().putInt(QUANTIDADE_SESSOES_INICIADAS, quantidade).apply();
    }

    /**
     * True only when both import flags are set; either one still at its default false makes the
     * data count as not imported.
     */
    public static boolean isDadosImportados(Context context) {
        return isPaisesImportados(context) && isPartidasImportadas(context);
    }

    public static boolean isPaisesImportados(Context context) {
        return getBoolean(context, PAISES_IMPORTADOS, false);
    }

    public static void setPaisesImportados(Context context, boolean importados) {
        setBoolean(context, PAISES_IMPORTADOS, importados);
    }

    public static boolean isPartidasImportadas(Context context) {
        return getBoolean(context, PARTIDAS_IMPORTADAS, false);
    }

    public static void setPartidasImportadas(Context context, boolean importadas) {
        setBoolean(context, PARTIDAS_IMPORTADAS, importadas);
    }

    /**
     * Defaults to true, so on a fresh install matches count as synchronized until something stores
     * false.
     */
    public static boolean isPartidasSincronizadas(Context context) {
        return getBoolean(context, PARTIDAS_SINCRONIZADAS, true);
    }

    public static void setPartidasSincronizadas(Context context, boolean sincronizadas) {
        setBoolean(context, PARTIDAS_SINCRONIZADAS, sincronizadas);
    }

    /**
     * Status: 1 em andamento, 2 sucesso, 3 falha
     */
    public static int getStatusUltimaRequisicaoAtualizacao(Context context) {
        // Gives 0 when no status was ever stored, which is outside the 1 to 3 range listed above.
        return getPreferencias(context).getInt(STATUS_ULTIMA_REQUISICAO_ATUALIZACAO, 0);
    }

    public static void setStatusUltimaRequisicaoAtualizacao(Context context, int status) {
        getPreferencias(context).edit().putInt(STATUS_ULTIMA_REQUISICAO_ATUALIZACAO, status).apply();
    }

    public static String getToken(Context context) {
        // Null until a token has been saved.
        return getPreferencias(context).getString(TOKEN, null);
    }

    public static void setToken(Context context, String token) {
        getPreferencias(context).edit().putString(TOKEN, token).apply();
    }

    public static boolean isTokenRegistradoServidor(Context context) {
        return getBoolean(context, TOKEN_REGISTRADO_SERVIDOR, false);
    }

    public static void setTokenRegistradoServidor(Context context, boolean registrado) {
        setBoolean(context, TOKEN_REGISTRADO_SERVIDOR, registrado);
    }

    public static Set<String> getPaisesFavoritos(Context context) {
        // The set returned by getStringSet must not be modified, so a new HashSet copy is returned
        // and callers may change it freely.
        return new HashSet<>(getPreferencias(context).getStringSet(PAISES_FAVORITOS, new HashSet<String>()));
    }

    public static boolean isPaisFavorito(Context context, String codigoPais) {
        return getPaisesFavoritos(context).contains(codigoPais);
    }

    /**
     * Works on the copy from getPaisesFavoritos and stores it back as a whole, so the saved value
     * really changes; adding a code that is already a favourite leaves the set as it was.
     */
    public static void adicionarPaisFavorito(Context context, String codigoPais) {
        Set<String> paisesFavoritos = getPaisesFavoritos(context);
        paisesFavoritos.add(codigoPais);
        getPreferencias(context).edit().putStringSet(PAISES_FAVORITOS, paisesFavoritos).apply();
    }

    /**
     * Removing a code that is not a favourite just writes back the unchanged set.
     */
    public static void removerPaisFavorito(Context context, String codigoPais) {
        Set<String> paisesFavoritos = getPaisesFavoritos(context);
        paisesFavoritos.remove(codigoPais);
        getPreferencias(context).edit().putStringSet(PAISES_FAVORITOS, paisesFavoritos).apply();
    }

    public static String getPlacarPartidaJSON(Context context, short numeroPartida) {
        // Null when no score was ever stored for that match number.
        return getPreferencias(context).getString(PLACAR_PARTIDA + numeroPartida, null);
    }

    public static void setPlacarPartidaJSON(Context context, short numeroPartida, String placarJSON) {
        getPreferencias(context).edit().putString(PLACAR_PARTIDA + numeroPartida, placarJSON).apply();
    }

    /**
     * All notification switches default to on, except the favourites-only filter at the end, which
     * defaults to off.
     */
    public static boolean isNotificacaoAtiva(Context context) {
        return getBoolean(context, NOTIFICACAO_ATIVA, true);
    }

    public static boolean isNotificacaoGolAtiva(Context context) {
        return getBoolean(context, NOTIFICACAO_GOL_ATIVA, true);
    }

    public static boolean isNotificacaoInicioFimPartidaAtiva(Context context) {
        return getBoolean(context, NOTIFICACAO_INICIO_FIM_PARTIDA_ATIVA, true);
    }

    public static boolean isNotificacaoSomAtiva(Context context) {
        return getBoolean(context, NOTIFICACAO_SOM_ATIVA, true);
    }

    public static boolean isNotificacaoVibrarAtiva(Context context) {
        return getBoolean(context, NOTIFICACAO_VIBRAR_ATIVA, true);
    }

    public static boolean isNotificacaoSonTematicosAtiva(Context context) {
        return getBoolean(context, NOTIFICACAO_SONS_TEMATICOS_ATIVA, true);
    }

    public static boolean isNotificacaoSomenteEquipesFavoritas(Context context) {
        return getBoolean(context, NOTIFICACAO_SOMENTE_EQUIPES_FAVORITAS, false);
    }
}
