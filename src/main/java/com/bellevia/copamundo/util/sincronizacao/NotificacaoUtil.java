/*
 * Decides whether a match score update deserves a user notification, and posts it.
 * exibirNotificacao compares the incoming score JSON with the last JSON stored for that match
 * number in PropriedadesUtil. It picks at most one event (match end, penalty goal, goal, match
 * start), builds and posts the notification, then stores the incoming JSON as the new baseline, so
 * updates for a match must arrive in order. The other static methods load the match from the
 * in-memory map, test the notification preferences, format the score title and register the
 * channel id that every builder here uses.
 */
package com.bellevia.copamundo.util.sincronizacao;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.bellevia.copamundo.R;
import com.bellevia.copamundo.entity.Partida;
import com.bellevia.copamundo.persistence.virtual.PartidaVirtual;
import com.bellevia.copamundo.util.PropriedadesUtil;
import com.bellevia.copamundo.view.PartidaDetalhesActivity;
import com.bellevia.copamundo.view.util.CopaMundoActivityOperator;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificacaoUtil {

    /**
     * Every builder in this class passes this id; on API 26 and later the channel must be
     * registered through criarNotificationChannel for it to take effect.
     */
    public static final String NOTIFICATION_CHANNEL_ID_DEFAULT = "NOTIFICATION_CHANNEL_ID_DEFAULT";
    public static final String SEPARADOR_PLACAR = "-";
    public static final String ESPACO_BRANCO = " ";

    public static final String ABRE_PARENTESES = "(";
    public static final String FECHA_PARENTESES = ")";
    public static final String BARRA = "/";

    public static final String NOTIFICACAO_UTIL_EXIBIR_NOTIFICACAO_INICIO = "NotificacaoUtil.exibirNotificacao inicio";
    public static final String NOTIFICACAO_UTIL_EXIBIR_NOTIFICACAO_FIM = "NotificacaoUtil.exibirNotificacao fim";
    public static final String OS_DADOS_DOS_PAÍSES_ESTAO_CARREGADOS_NA_MEMORIA = "Os dados dos países estão carregados na memória";
    public static final String OS_DADOS_SERAO_CARREGADOS_NA_MEMORIA = "Os dados serão carregados na memória";
    public static final String NOTIFICACAO_ESTA_HABILITADA = "Notificacao está habilitada";
    public static final String VERIFICANCO_NOTIFICACAO_PARA_PARTIDA = "Verificanco notificacao para partida: ";
    public static final String NOTIFICACAO_FOI_INSTANCIADA = "Notificacao foi instanciada";
    public static final String NOTIFICACAO_IRÁ_EMITIR_SOM = "Notificacao irá emitir som? ";
    public static final String NOTIFICACAO_FOI_ENVIADA = "Notificacao foi enviada";

    public static final String ANDROID_RESOURCE = "android.resource://";

    public static boolean notificationChannelCriado = false;


    /**
     * Sound can play only when origemRequisicaoAtualziacao is 0. Both teams of partidaReferencia
     * need a pais, because the title always reads both names; a missing one ends up in the
     * RuntimeException handler below.
     */
    public static void exibirNotificacao(Context context, Partida partidaReferencia, JSONObject jsonPlacarPartida, short origemRequisicaoAtualziacao) {

        Log.i("NotificacaoAoUsuario", NOTIFICACAO_UTIL_EXIBIR_NOTIFICACAO_INICIO);
        Log.i("NotificacaoAoUsuario", jsonPlacarPartida.toString());

        Uri uriSomApitoInicio = null;
        Uri uriSomApitoFim = null;
        Uri uriSomGol = null;
        Uri uriSomGolDefinido = null;
        Uri uriSomGolContra = null;
        NotificationCompat.Builder notificacao = null;
        NotificationManagerCompat notificationManager;


        boolean notificacaoGolAtiva = PropriedadesUtil.isNotificacaoGolAtiva(context);
        boolean notificacaoInicioFimPartidaAtiva = PropriedadesUtil.isNotificacaoInicioFimPartidaAtiva(context);
        Log.i("NotificacaoAoUsuario", NOTIFICACAO_ESTA_HABILITADA);
        boolean notificacaoSomAtiva = PropriedadesUtil.isNotificacaoSomAtiva(context);
        boolean notificacaoVibrarAtiva = PropriedadesUtil.isNotificacaoVibrarAtiva(context);
        boolean notificacaoSonsTematicos = PropriedadesUtil.isNotificacaoSonTematicosAtiva(context);
        boolean emitirSom;


        Set<String> paisesFavoritos = PropriedadesUtil.getPaisesFavoritos(context);

        String uriBaseSom = ANDROID_RESOURCE + context.getPackageName() + BARRA;

        Log.i("NotificacaoAoUsuario", VERIFICANCO_NOTIFICACAO_PARA_PARTIDA + partidaReferencia.numero);



        try {
            PartidaNotificacao partidaAtualizada = new PartidaNotificacao(jsonPlacarPartida);
            // The stored JSON from the previous call is the baseline; the comparisons below detect
            // changes against it.
            String partidaAtualString = PropriedadesUtil.getPlacarPartidaJSON(context, partidaReferencia.numero);

            JSONObject partidaAtualJson = null;
            // If the stored string is missing or unparseable, partidaAtualJson stays null, and
            // PartidaNotificacao then keeps every field at zero. A first update is therefore
            // compared against 0-0 with status 0.
            try {
                partidaAtualJson = new JSONObject(partidaAtualString);
            } catch (JSONException e) {
            } catch (NullPointerException jsonNull) {
            }

            PartidaNotificacao partidaAtual = new PartidaNotificacao(partidaAtualJson);


            // The else-if order sets priority, and only one event is reported per call: end of
            // match beats any goal change in the same update, penalty changes beat regular goals,
            // and start comes last.
            Log.i("NotificacaoAoUsuario", OS_DADOS_DOS_PAÍSES_ESTAO_CARREGADOS_NA_MEMORIA);

            //final da partida
            if (notificacaoInicioFimPartidaAtiva && partidaAtual.status != partidaAtualizada.status && partidaAtualizada.status == Partida.STATUS_REALIZADA) {
                // The apito_final sound is attached here, but the sound block further down may
                // clear or replace it.
                uriSomApitoFim = Uri.parse(new StringBuilder(uriBaseSom).append(R.raw.apito_final).toString());
                notificacao = new NotificationCompat.Builder(context.getApplicationContext(), NOTIFICATION_CHANNEL_ID_DEFAULT)
                        .setSmallIcon(R.drawable.apito_notificacao)
                        .setContentText(context.getString(R.string.partidaEncerrada))
                        .setSound(uriSomApitoFim);
            }
            //gol nos pênaltis
            else if (notificacaoGolAtiva && (partidaAtual.golsPenaltiEquipeA != partidaAtualizada.golsPenaltiEquipeA || partidaAtual.golsPenaltiEquipeB != partidaAtualizada.golsPenaltiEquipeB)){


                // No sound URI is set for penalty goals, so the later sound block can only supply
                // defaults or silence.
                notificacao = new NotificationCompat.Builder(context.getApplicationContext(), NOTIFICATION_CHANNEL_ID_DEFAULT)
                        .setSmallIcon(R.drawable.gol_notificacao);


                // Exactly one side rising names that team; both rising uses the text without a
                // country.
                if (partidaAtual.golsPenaltiEquipeA < partidaAtualizada.golsPenaltiEquipeA && partidaAtual.golsPenaltiEquipeB == partidaAtualizada.golsPenaltiEquipeB) {
                    //gol do mandante

                    notificacao = notificacao.setContentText(context.getApplicationContext().getString(R.string.gol, partidaReferencia.getEquipeA().pais.getNome()));

                } else if (partidaAtual.golsPenaltiEquipeB < partidaAtualizada.golsPenaltiEquipeB && partidaAtual.golsPenaltiEquipeA == partidaAtualizada.golsPenaltiEquipeA) {
                    //gol do visitante

                    notificacao = notificacao.setContentText(context.getApplicationContext().getString(R.string.gol, partidaReferencia.getEquipeB().pais.getNome()));


                } else if (partidaAtual.golsPenaltiEquipeA < partidaAtualizada.golsPenaltiEquipeA && partidaAtual.golsPenaltiEquipeB < partidaAtualizada.golsPenaltiEquipeB) {
                    //gols das duas equipes (texto sem o nome do país)

                    notificacao = notificacao.setContentText(context.getApplicationContext().getString(R.string.gol_sem_pais));
                } else {
                    // A drop in a count, or one side rising while the other falls, matches no
                    // case. No notification is posted, but the new score is still stored as the
                    // baseline.
                    notificacao = null;
                }



            } else if (notificacaoGolAtiva && (partidaAtual.golsEquipeA != partidaAtualizada.golsEquipeA || partidaAtual.golsEquipeB != partidaAtualizada.golsEquipeB)) {
                // Both sounds are prepared; gol is the default and gol_contra replaces it when the
                // scoring team is the opponent of the user's favorite.
                uriSomGol = Uri.parse(new StringBuilder(uriBaseSom).append(R.raw.gol).toString());

                uriSomGolContra = Uri.parse(new StringBuilder(uriBaseSom).append(R.raw.gol_contra).toString());
                uriSomGolDefinido = uriSomGol;

                notificacao = new NotificationCompat.Builder(context.getApplicationContext(), NOTIFICATION_CHANNEL_ID_DEFAULT)
                        .setSmallIcon(R.drawable.gol_notificacao);


                if (partidaAtual.golsEquipeA < partidaAtualizada.golsEquipeA && partidaAtual.golsEquipeB == partidaAtualizada.golsEquipeB) {
                    //gol do mandante

                    notificacao = notificacao.setContentText(context.getApplicationContext().getString(R.string.gol, partidaReferencia.getEquipeA().pais.getNome()));

                    // Example: the home side goes from 1 to 2, home is not a favorite and away is.
                    // The sound becomes gol_contra. If both or neither are favorites, gol stays.
                    if (!paisesFavoritos.contains(partidaReferencia.getEquipeA().pais.getCodigoPais()) && (paisesFavoritos.contains(partidaReferencia.getEquipeB().pais.getCodigoPais()))) {
                        uriSomGolDefinido = uriSomGolContra;
                    }

                } else if (partidaAtual.golsEquipeB < partidaAtualizada.golsEquipeB && partidaAtual.golsEquipeA == partidaAtualizada.golsEquipeA) {
                    //gol do visitante

                    notificacao = notificacao.setContentText(context.getApplicationContext().getString(R.string.gol, partidaReferencia.getEquipeB().pais.getNome()));

                    if ((paisesFavoritos.contains(partidaReferencia.getEquipeA().pais.getCodigoPais())) && !paisesFavoritos.contains(partidaReferencia.getEquipeB().pais.getCodigoPais())) {
                        uriSomGolDefinido = uriSomGolContra;
                    }

                } else if (partidaAtual.golsEquipeA < partidaAtualizada.golsEquipeA && partidaAtual.golsEquipeB < partidaAtualizada.golsEquipeB) {
                    //gols das duas equipes (texto sem o nome do país)

                    notificacao = notificacao.setContentText(context.getApplicationContext().getString(R.string.gol_sem_pais));
                } else {
                    notificacao = null;
                }

                // Guard needed because the else case above nulls the builder.
                if (notificacao != null) {
                    notificacao = notificacao.setSound(uriSomGolDefinido);
                }


            }
            //início
            else if (notificacaoInicioFimPartidaAtiva && partidaAtual.status != partidaAtualizada.status && partidaAtualizada.status == Partida.STATUS_EM_ANDAMENTO) {
                // Start is detected only by a status change to STATUS_EM_ANDAMENTO. A goal change
                // in the same update takes the goal branch instead.
                uriSomApitoInicio = Uri.parse(new StringBuilder(uriBaseSom).append(R.raw.apito_inicio).toString());
                notificacao = new NotificationCompat.Builder(context.getApplicationContext(), NOTIFICATION_CHANNEL_ID_DEFAULT)
                        .setSmallIcon(R.drawable.apito_notificacao)
                        .setContentText(context.getString(R.string.partidaIniciada))
                        .setSound(uriSomApitoInicio);

            }


            if (notificacao != null) {
                Log.i("NotificacaoAoUsuario", NOTIFICACAO_FOI_INSTANCIADA);

                // Tapping opens the match details for this match number; SINGLE_TOP with CLEAR_TOP
                // reuses an existing instance instead of stacking a new one.
                Intent notifyIntent = new Intent().setClass(context.getApplicationContext(), PartidaDetalhesActivity.class);
                notifyIntent.putExtra(PartidaDetalhesActivity.CODIGO_PARTIDA, partidaReferencia.numero);
                notifyIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context.getApplicationContext());
                stackBuilder.addNextIntentWithParentStack(notifyIntent);

                // Using the match number as request code, with FLAG_CANCEL_CURRENT, gives each
                // match its own PendingIntent and replaces an older one for the same match, so the
                // extra stays current.
                PendingIntent notifyPendingIntent =
                        stackBuilder.getPendingIntent(partidaReferencia.numero, PendingIntent.FLAG_CANCEL_CURRENT);

                notificacao = notificacao.setContentTitle(getTituloNotificacao(partidaReferencia, partidaAtualizada))
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentIntent(notifyPendingIntent)
                        .setAutoCancel(true);

                // An origin other than 0 silences the notification even when the sound preference
                // is on.
                emitirSom = (origemRequisicaoAtualziacao == 0) && notificacaoSomAtiva;

                Log.i("NotificacaoAoUsuario", NOTIFICACAO_IRÁ_EMITIR_SOM + emitirSom);

                // With sound and themed sounds on, the event's themed URI is kept (plus vibration
                // if enabled). Without themed sounds the URI is cleared for the system default
                // sound. When sound is off, the URI is cleared and only vibration may remain.
                // Themed sound with vibration off matches no branch, so the themed URI stays as
                // set.
                if (emitirSom && notificacaoSonsTematicos && notificacaoVibrarAtiva) {
                    notificacao = notificacao.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
                } else if (emitirSom && !notificacaoSonsTematicos && notificacaoVibrarAtiva) {
                    notificacao = notificacao.setSound(null);
                    notificacao = notificacao.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);
                } else if (emitirSom && !notificacaoSonsTematicos && !notificacaoVibrarAtiva) {
                    notificacao = notificacao.setSound(null);
                    notificacao = notificacao.setDefaults(NotificationCompat.DEFAULT_SOUND);
                } else if (!emitirSom && notificacaoVibrarAtiva) {
                    notificacao = notificacao.setSound(null);
                    notificacao = notificacao.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
                } else if (!emitirSom && !notificacaoVibrarAtiva) {
                    notificacao = notificacao.setSound(null);
                }

                notificationManager = NotificationManagerCompat.from(context.getApplicationContext());
                // The match number is the notification id, so a newer event for the same match
                // replaces the one already shown.
                notificationManager.notify(partidaReferencia.numero, notificacao.build());

                Log.i("NotificacaoAoUsuario", NOTIFICACAO_FOI_ENVIADA);
            }
        } catch (RuntimeException re) {
            // The channel is registered before the exception is rethrown. The baseline is not
            // saved, so the next call compares against the same previous score.
            criarNotificationChannel(context);
            Log.e("NotificacaoAoUsuario", re.getMessage(), re);
            throw re;
        }

        // Reached only without an exception, and runs whether or not a notification was posted.
        PropriedadesUtil.setPlacarPartidaJSON(context, partidaReferencia.numero, jsonPlacarPartida.toString());

        Log.i("NotificacaoAoUsuario", NOTIFICACAO_UTIL_EXIBIR_NOTIFICACAO_FIM);
    }


    public static Partida getPartidaParaNotificar(Context context, short codigoPartida) {
        // Returns the cached match; on a miss it loads the in-memory data once and retries, and it
        // can still return null if the match is absent after loading.
        Partida partidaAtual = PartidaVirtual.mapPartida.get(codigoPartida);
        if (partidaAtual == null) {
            Log.i("NotificacaoAoUsuario", OS_DADOS_SERAO_CARREGADOS_NA_MEMORIA);
            CopaMundoActivityOperator.carregarDadosVirtuais(context);
            partidaAtual = PartidaVirtual.mapPartida.get(codigoPartida);
        }
        return partidaAtual;
    }


    public static boolean notificacaoEstaHabilitada(Context context) {
        boolean notificacaoAtiva = PropriedadesUtil.isNotificacaoAtiva(context);
        boolean notificacaoGolAtiva = PropriedadesUtil.isNotificacaoGolAtiva(context);
        boolean notificacaoInicioFimPartidaAtiva = PropriedadesUtil.isNotificacaoInicioFimPartidaAtiva(context);

        // True only when the master switch is on and at least one of the goal or start/end
        // categories is on.
        return (notificacaoAtiva && (notificacaoGolAtiva || notificacaoInicioFimPartidaAtiva));
    }


    public static boolean usuarioDesejaReceberNotificacaoDestaPartida(Context context, Partida partidaAtual) {
        boolean usuarioDesejaReceberNotificacaoDestaPartida = false;
        boolean notificacaoSomenteEquipesFavoritasAtiva = PropriedadesUtil.isNotificacaoSomenteEquipesFavoritas(context);
        Set<String> paisesFavoritos = PropriedadesUtil.getPaisesFavoritos(context);

        try {
            // Returns false if the match is null or either team has no pais; a
            // NullPointerException below also yields false.
            if (partidaAtual != null && partidaAtual.getEquipeA().pais != null && partidaAtual.getEquipeB().pais != null) {
                // With the favorites-only option on, a match passes when at least one team is a
                // favorite; with it off, every match passing the null checks passes.
                if (notificacaoSomenteEquipesFavoritasAtiva && !paisesFavoritos.contains(partidaAtual.getEquipeA().pais.getCodigoPais()) && !paisesFavoritos.contains(partidaAtual.getEquipeB().pais.getCodigoPais())) {
                    //não deseja receber notificação desta partida
                } else {
                    usuarioDesejaReceberNotificacaoDestaPartida = true;
                }
            }
        } catch (NullPointerException npe) {
            //se houver erro, não será feita a notificação
        }

        return usuarioDesejaReceberNotificacaoDestaPartida;
    }


    /*
     * Título com o placar da partida, incluindo os pênaltis quando houver.
     */
    public static String getTituloNotificacao(Partida partidaReferencia, PartidaNotificacao partidaAtualizada) {
        StringBuilder titulo = new StringBuilder();

        // Example: 1-1 with penalties 4-3 gives "Home 1(4)-(3)1 Away". With both penalty counts at
        // 0 it is "Home 1-1 Away".
        titulo.append(partidaReferencia.getEquipeA().pais.getNome()).append(ESPACO_BRANCO).append(partidaAtualizada.golsEquipeA);
        // Penalties are shown when either side has any, so 0-0 penalties after the shootout began
        // are not distinguishable from none.
        if (partidaAtualizada.golsPenaltiEquipeA != 0 || partidaAtualizada.golsPenaltiEquipeB != 0) {
            titulo.append(ABRE_PARENTESES).append(partidaAtualizada.golsPenaltiEquipeA).append(FECHA_PARENTESES);
        }
        titulo.append(SEPARADOR_PLACAR);
        if (partidaAtualizada.golsPenaltiEquipeA != 0 || partidaAtualizada.golsPenaltiEquipeB != 0) {
            titulo.append(ABRE_PARENTESES).append(partidaAtualizada.golsPenaltiEquipeB).append(FECHA_PARENTESES);
        }
        titulo.append(partidaAtualizada.golsEquipeB).append(ESPACO_BRANCO).append(partidaReferencia.getEquipeB().pais.getNome());


        return titulo.toString();
    }


    public static void criarNotificationChannel(Context context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.canalNotificacaoNome);
            String description = context.getString(R.string.canalNotificacaoDescricao);
            // High importance pairs with PRIORITY_HIGH set on the builder, which older versions
            // use instead of the channel.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID_DEFAULT, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }


    /**
     * Holds one score snapshot parsed from JSON for the comparisons; missing data reads as zero.
     */
    private static class PartidaNotificacao {
        public short golsEquipeA;
        public short golsEquipeB;

        public short golsPenaltiEquipeA;
        public short golsPenaltiEquipeB;

        public short status;


        public PartidaNotificacao(JSONObject json) {


            try {
                // Keys are read in order, so a failure at one key keeps the values read before it
                // and leaves that key and all later fields at zero.
                golsEquipeA = (short) json.getInt("golsEquipeA");
                golsEquipeB = (short) json.getInt("golsEquipeB");

                golsPenaltiEquipeA = (short) json.getInt("golsPenaltiEquipeA");
                golsPenaltiEquipeB = (short) json.getInt("golsPenaltiEquipeB");

                status = (short) json.getInt("status");


            } catch (NullPointerException | JSONException e) {
                //dados ausentes ou incompletos: os campos não lidos permanecem zerados
            }


        }
    }

}
