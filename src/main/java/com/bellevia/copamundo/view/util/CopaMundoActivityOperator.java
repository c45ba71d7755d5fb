/*
 * Gathers the screen logic that the app's activities share. An activity creates one instance, sets
 * idContentView and any optional fields, then forwards onCreate, onResume, onPause, back press,
 * options menu and drawer clicks to it. onCreate inflates the layout, binds the common views, sets
 * up analytics, ads, drawer, navigation and an optional spinner, and loads the in-memory data once
 * per process. onResume starts the token registration, data sync and notification channel checks.
 * Static fields are shared by every screen and hold the running sync count, the screen count and
 * the single interstitial ad; the before/after sync callbacks must be called in pairs so that
 * count returns to zero.
 */
package com.bellevia.copamundo.view.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.bellevia.copamundo.R;
import com.bellevia.copamundo.endpoint.model.Pais;
import com.bellevia.copamundo.endpoint.model.Partida;
import com.bellevia.copamundo.persistence.virtual.PaisVirtual;
import com.bellevia.copamundo.persistence.virtual.PartidaVirtual;
import com.bellevia.copamundo.util.PropriedadesUtil;
import com.bellevia.copamundo.util.sincronizacao.AtualizarDadosAsyncTask;
import com.bellevia.copamundo.util.sincronizacao.AtualizarPaisesAsyncTask;
import com.bellevia.copamundo.util.sincronizacao.AtualizarPartidasAsyncTask;
import com.bellevia.copamundo.util.sincronizacao.ImportarDadosAsyncTask;
import com.bellevia.copamundo.util.sincronizacao.ImportarPaisesAsyncTask;
import com.bellevia.copamundo.util.sincronizacao.ImportarPartidasAsyncTask;
import com.bellevia.copamundo.util.sincronizacao.NotificacaoUtil;
import com.bellevia.copamundo.util.sincronizacao.RegistrarTokenAsyncTask;
import com.bellevia.copamundo.view.ArtilhariaActivity;
import com.bellevia.copamundo.view.ConfiguracoesActivity;
import com.bellevia.copamundo.view.CopaMundoBaseActivity;
import com.bellevia.copamundo.view.EquipesActivity;
import com.bellevia.copamundo.view.EstadiosActivity;
import com.bellevia.copamundo.view.GruposActivity;
import com.bellevia.copamundo.view.InicialActivity;
import com.bellevia.copamundo.view.PartidasActivity;
import com.bellevia.copamundo.view.SobreActivity;
import com.bellevia.copamundo.view.interfaces.ActivityComSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Instance fields belong to one activity and its views. Static fields are shared by every screen
 * in the process.
 */
public class CopaMundoActivityOperator {

    /**
     * App store URI prefix. avaliarApp appends the package name and falls back to the HTTPS form
     * when no app can open it.
     */
    public static final String MARKET_DETAILS_ID = "market://details?id=";
    /**
     * Web form of the store page, used as the rating fallback and inside the share text.
     */
    public static final String HTTPS_PLAY_GOOGLE_COM_STORE_APPS_DETAILS_ID = "https://play.google.com/store/apps/details?id=";
    public static final String QUEBRA_LINHA = "\n\n";
    public static final String TEXT_PLAIN = "text/plain";
    /**
     * The three test device ids are added to every request built by getAdRequest.
     */
    public static final String DISPOSITIVO_TESTE_MOTO_G4 = "DF29B3CC5E9BCE81A384B339E935B86D";
    public static final String DISPOSITIVO_TESTE_GALAXY_YOUNG = "015532E853934807FF492EEF07DD02F0";
    /**
     * Ad unit set on every interstitial created in carregarPropagandaIntersticial.
     */
    public static final String ID_PROPAGANDA_INTERSTICIAL = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String DISPOSITIVO_TESTE_GALAXY_J5_PRO = "99B1F7A2F68885AC131BEE0338B96AA7";
    public static final String LOG_PROPAGANDA_INTERSTICIAL_FOI_INSTANCIADA = "A propaganda intersticial foi instanciada.";
    public static final String LOG_PROPAGANDA_INTERSTICIAL_SOLICITOU_CARREGAMENTO = "A propaganda intersticial solicitou carregamento";
    public static final String LOG_PROPAGANDA_INTERSTICIAL_FOI_EXIBIDA = "A propaganda intersticial foi exibida.";
    public static final String QUANTIDADE_ACTIVITES_EXIBIDAS = "Quantidade activites exibidas: ";
    public static final String LOG_PROPAGANDA = "Propaganda";
    public static final String TOKEN_DO_DISPOSITIVO = "Token do dispositivo: ";
    /**
     * Analytics event category for clicks on the refresh item and on the share and rate drawer
     * entries.
     */
    public static final String ITEM_MENU_CLICK = "ITEM MENU CLICK";
    public static final String SINCRONIZAR_DADOS = "sincronizarDados";
    public static final String COMPARTILHAR_APP = "compartilharApp";
    public static final String AVALIAR_APP = "avaliarApp";
    /**
     * Event category for syncs not started from the menu; those events are sent as
     * non-interaction.
     */
    public static final String ATUALIZACAO_AUTOMATICA = "ATUALIZACAO_AUTOMATICA";
    /**
     * Activity atual
     */
    public Activity activity = null;
    /**
     * Indica se a activity ainda está visível na tela
     */
    public boolean visivel = false;
    /**
     * Menu id of this screen in the navigation drawer. When it is not null,
     * setNavigationItemChecked marks that item.
     */
    public Integer idNavigationViewItem = null;
    /**
     * Id da propaganda a ser exibida no banner. Se não houver, deixe este campo
     * nulo.
     */
    public String idPropagandaBanner = null;
    /**
     * Layout resource that onCreate passes to setContentView. The activity must set it before
     * calling onCreate.
     */
    public int idContentView;
    public Toolbar toolbarApp = null;
    public RelativeLayout lytContainer = null;
    public RelativeLayout lytBannerApp = null;
    public NavigationView navigationApp = null;
    public DrawerLayout lytDrawerApp = null;
    public ProgressBar barraProgressoConteudoActivity = null;
    public ProgressBar barraProgressoToolBar = null;
    /**
     * Set in onCreateOptionsMenu and null until the menu exists, so the progress bar methods check
     * it before touching the refresh item.
     */
    public Menu menuApp = null;
    /**
     * Bound only when the activity implements ActivityComSpinner.
     */
    public Spinner spinnerOpcional = null;
    public boolean actionBarAcaoRetornar = false;
    public FirebaseAnalytics firebaseAnalytics;
    public Tracker googleAnalytics;
    /**
     * Content loads still running on this screen. The content progress bar hides only when this
     * count is back to zero.
     */
    public int quantidadeOperacoesBarraProgressoConteudoActivity = 0;

    /**
     * Última activity exibida
     */
    public static Activity ultimaActivityExibida = null;
    /**
     * Static, so the country and match data load once per process rather than once per screen.
     */
    public static boolean dadosVirtuaisCarregados = false;
    /**
     * Read from stored properties, incremented and written back each time the in-memory data is
     * loaded.
     */
    public static int quantidadeSessoesIniciadas = 0;
    /**
     * Incremented once per onCreate of any screen. exibirPropagandaIntersticial uses it to decide
     * when the interstitial may show.
     */
    public static int quantidadeActivitesExibidas = 0;
    public static boolean jaExibiuInterstitialAd = false;
    /**
     * A single interstitial shared by all screens, replaced by a fresh one right after each show.
     */
    public static InterstitialAd mInterstitialAd = null;
    /**
     * Sync tasks started and not yet finished, across all screens. Zero means sincronizarDados may
     * start a new round.
     */
    public static int quantidadeOperacoesSincronizacaoDados = 0;

    /**
     * Shared manager used to show or hide the sync bar on screens and to start activities.
     */
    public static final GerenciadorActivities gerenciadorActivities = new GerenciadorActivities();

    public CopaMundoActivityOperator(Activity activity) {
        this.activity = activity;
    }

    /**
     * Hides the refresh item while the bar is visible, so the menu offers no second sync during a
     * running one. barraProgressoToolBar must already be bound by vincularComponentesObrigatorios.
     */
    public void exibirBarraProgressoToolBar() {
        if (menuApp != null) {
            menuApp.findItem(R.id.itemMenuAtualizar).setVisible(false);
        }
        this.barraProgressoToolBar.setVisibility(ProgressBar.VISIBLE);
    }

    /**
     * Reverses exibirBarraProgressoToolBar. The refresh item returns only if the menu has been
     * created.
     */
    public void ocultarBarraProgressoSincronizacaoDados() {
        barraProgressoToolBar.setVisibility(ProgressBar.INVISIBLE);
        if (menuApp != null) {
            menuApp.findItem(R.id.itemMenuAtualizar).setVisible(true);
        }
    }

    /**
     * Counts one more running sync task and asks the shared manager to show the sync bar.
     */
    public void antesAtualizacaoDados() {
        quantidadeOperacoesSincronizacaoDados++;
        gerenciadorActivities.exibirBarraProgressoSincronizacaoDados();
    }

    /**
     * Only the call that brings the count to zero hides the bar. For example, with two tasks
     * running, the first finish leaves 1 and the bar stays; the second leaves 0 and hides it. The
     * origin and the returned lists are not read here.
     */
    public void aposAtualizacaoDados(boolean sucessoImportacao, short origemRequisicaoAtualziacao, List<Pais> listPaisesRetornados, List<Partida> listPartidasRetornadas) {
        quantidadeOperacoesSincronizacaoDados--;

        if (quantidadeOperacoesSincronizacaoDados == 0) {
            gerenciadorActivities.ocultarBarraProgressoSincronizacaoDados();
        }

        // Failure toasts show only when the device is also offline. A failure while online gives
        // no toast here, unlike aposImportacaoDados.
        if (!sucessoImportacao && !isOnline()) {
            Toast toastSemInternet = Toast.makeText(activity, R.string.sem_internet, Toast.LENGTH_LONG);
            toastSemInternet.show();

            Toast toastFalha = Toast.makeText(activity, R.string.sincronizacao_dados_falha, Toast.LENGTH_LONG);
            toastFalha.show();
        }
    }

    /**
     * Per-entity imports use the same counting and bar handling as an update.
     */
    public void antesImportcaoEntidadeIndividual() {
        this.antesAtualizacaoDados();
    }

    public void aposImportacaoEntidadeIndividual(boolean sucessoImportacao, short origemRequisicaoAtualziacao, List<Pais> listPaisesRetornados, List<Partida> listPartidasRetornadas) {
        this.aposAtualizacaoDados(sucessoImportacao, origemRequisicaoAtualziacao, listPaisesRetornados, listPartidasRetornadas);
    }

    /**
     * The "syncing" toast shows only for the first of concurrent tasks. 0→1 shows it; a second
     * call, 1→2, does not.
     */
    public void antesImportacaoDados() {
        quantidadeOperacoesSincronizacaoDados++;

        gerenciadorActivities.exibirBarraProgressoSincronizacaoDados();

        if (quantidadeOperacoesSincronizacaoDados == 1) {
            Toast toast = Toast.makeText(activity, R.string.sincronizacao_dados, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Only the call that brings the count to zero reports, and its own flag picks the toast, so an
     * earlier task's failure goes unreported. For example, with two imports, the first fails (2→1,
     * silent) and the second succeeds (1→0), giving the success toast.
     */
    public void aposImportacaoDados(boolean sucessoImportacao) {
        quantidadeOperacoesSincronizacaoDados--;

        if (quantidadeOperacoesSincronizacaoDados == 0) {
            gerenciadorActivities.ocultarBarraProgressoSincronizacaoDados();

            if (sucessoImportacao) {
                Toast toast = Toast.makeText(activity, R.string.sincronizacao_dados_sucesso, Toast.LENGTH_LONG);
                toast.show();
            } else {
                // On failure the "no internet" toast is added when offline; the failure toast
                // shows either way.
                if (!isOnline()) {
                    Toast toast = Toast.makeText(activity, R.string.sem_internet, Toast.LENGTH_LONG);
                    toast.show();
                }
                Toast toast = Toast.makeText(activity, R.string.sincronizacao_dados_falha, Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }

    /**
     * getActiveNetworkInfo returns null when there is no active network. The resulting exception
     * is caught and the method returns false, as it does for any other exception.
     */
    public boolean isOnline() {
        boolean conectado = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            conectado = cm.getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception e) {

        }
        return conectado;
    }

    /**
     * Order matters: the content view must be set before views are bound, and the banner and
     * navigation setup use lytBannerApp and navigationApp bound just before them. The tracker set
     * here is used later by onResume and the sync events.
     */
    public void onCreate() {
        activity.setContentView(this.idContentView);
        this.vincularComponentesObrigatorios();
        this.setFerramentasAnalise();
        this.setPropagandas();
        this.setDrawer();
        this.setNavigation();

        this.setSpinnerOpcional();
        this.verificarCarregamentoDadosVirtuais();
    }

    /**
     * The application object must be an AnalyticsApplication; otherwise the cast throws
     * ClassCastException.
     */
    private void setFerramentasAnalise() {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(activity);

        AnalyticsApplication application = (AnalyticsApplication) activity
                .getApplication();

        googleAnalytics = application.getDefaultTracker();
    }

    /**
     * Runs only on the first onCreate in the process, and the session count is bumped at the same
     * time, so each process start counts one session.
     */
    protected void verificarCarregamentoDadosVirtuais() {
        if (!dadosVirtuaisCarregados) {
            carregarDadosVirtuais(activity);
            incrementarNumeroSessoesIniciadas(activity);
        }
    }

    /**
     * For example, a stored count of 4 becomes 5, which is written back and kept in the static
     * field.
     */
    private void incrementarNumeroSessoesIniciadas(Context context) {
        quantidadeSessoesIniciadas = PropriedadesUtil
                .getQuantidadeSessoesIniciadas(context);
        quantidadeSessoesIniciadas++;

        PropriedadesUtil.setQuantidadeSessoesIniciadas(context,
                quantidadeSessoesIniciadas);
    }

    /**
     * The flag is set only after both loads return normally.
     */
    public static void carregarDadosVirtuais(Context context) {

        PaisVirtual.carregarDados(context);
        PartidaVirtual.carregarDados(context);
        dadosVirtuaisCarregados = true;
    }

    /**
     * Records this screen as the last one shown and marks it visible, then repeats the checks on
     * every return to the foreground. A screen hit is therefore sent on each resume.
     */
    public void onResume() {
        ultimaActivityExibida = activity;
        this.visivel = true;
        this.verificarTokenRegistrado();
        this.verificarSincronizacaoDados();
        this.verificarNotificationChannel();
        this.registrarExibicaoActivityGoogleAnalytics();
    }

    /**
     * The static flag in NotificacaoUtil makes channel creation run once per process, using the
     * application context.
     */
    private void verificarNotificationChannel() {
        if (!NotificacaoUtil.notificationChannelCriado) {
            NotificacaoUtil.criarNotificationChannel(activity.getApplicationContext());
            NotificacaoUtil.notificationChannelCriado = true;
        }
    }

    /**
     * The screen name is the activity's simple class name.
     */
    public void registrarExibicaoActivityGoogleAnalytics() {
        this.googleAnalytics.setScreenName(this.activity.getClass().getSimpleName());
        this.googleAnalytics.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void onPause() {
        this.visivel = false;
    }

    /**
     * With no sync running, starts an automatic sync (origin 0) when the data was never imported,
     * the stored status is 3, or the matches are not synced. If a sync is already running,
     * possibly started from another screen, this screen only shows its toolbar bar.
     */
    public void verificarSincronizacaoDados() {

        if (quantidadeOperacoesSincronizacaoDados == 0) {
            // status 3: a última requisição de atualização falhou
            if (!PropriedadesUtil.isDadosImportados(activity)
                    || 3 == PropriedadesUtil
                    .getStatusUltimaRequisicaoAtualizacao(activity)
                    || !PropriedadesUtil.isPartidasSincronizadas(activity)) {
                this.sincronizarDados((short) 0);
            }
        } else {
            this.exibirBarraProgressoToolBar();
        }

    }

    /**
     * Origin 1 makes sincronizarDados tag the analytics event as a menu click.
     */
    protected void cliqueMenuAtualizar() {
        this.sincronizarDados((short) 1);
    }

    /**
     * The running-task count is only checked here, not incremented. When it is above zero, this
     * only shows the bar. Otherwise the stored flags choose the tasks. For example, with countries
     * imported and matches not, it starts AtualizarPaisesAsyncTask and ImportarPartidasAsyncTask.
     */
    public void sincronizarDados(short origemRequisicaoAtualziacao) {
        if (CopaMundoActivityOperator.quantidadeOperacoesSincronizacaoDados == 0) {

            // Collects the task classes started, so the event label lists them as a bracketed list
            // of class names.
            List<Class> classSincronizacaoInvocada = new ArrayList<>();

            if (!PropriedadesUtil.isDadosImportados(activity)) {
                // Neither countries nor matches are imported: one combined import task runs, and
                // both messaging topics are subscribed.
                if (!PropriedadesUtil.isPaisesImportados(activity) && !PropriedadesUtil.isPartidasImportadas(activity)) {
                    FirebaseMessaging.getInstance().subscribeToTopic("AG");
                    FirebaseMessaging.getInstance().subscribeToTopic("AP");

                    ImportarDadosAsyncTask importarDadosAsyncTask = new ImportarDadosAsyncTask(activity);

                    // THREAD_POOL_EXECUTOR runs the tasks in parallel, instead of the serial queue
                    // that execute uses on newer platform versions.
                    importarDadosAsyncTask.executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

                    classSincronizacaoInvocada.add(ImportarDadosAsyncTask.class);

                } else {

                    // Partial import: each entity is imported if missing or updated if present,
                    // each in its own task.
                    if (!PropriedadesUtil.isPaisesImportados(activity)) {
                        FirebaseMessaging.getInstance().subscribeToTopic("AG");

                        ImportarPaisesAsyncTask importarPaisesAsyncTask = new ImportarPaisesAsyncTask(activity, origemRequisicaoAtualziacao);
                        importarPaisesAsyncTask.executeOnExecutor(
                                AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        classSincronizacaoInvocada.add(ImportarPaisesAsyncTask.class);
                    } else {
                        AtualizarPaisesAsyncTask atualizarPaisesAsyncTask = new AtualizarPaisesAsyncTask(activity, origemRequisicaoAtualziacao);
                        atualizarPaisesAsyncTask.executeOnExecutor(
                                AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        classSincronizacaoInvocada.add(AtualizarPaisesAsyncTask.class);
                    }

                    if (!PropriedadesUtil.isPartidasImportadas(activity)) {
                        FirebaseMessaging.getInstance().subscribeToTopic("AP");

                        ImportarPartidasAsyncTask importarPartidasAsyncTask = new ImportarPartidasAsyncTask(activity, origemRequisicaoAtualziacao);

                        importarPartidasAsyncTask.executeOnExecutor(
                                AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        classSincronizacaoInvocada.add(ImportarPartidasAsyncTask.class);
                    } else {
                        AtualizarPartidasAsyncTask atualizarPartidasAsyncTask = new AtualizarPartidasAsyncTask(activity, origemRequisicaoAtualziacao);
                        atualizarPartidasAsyncTask.executeOnExecutor(
                                AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        classSincronizacaoInvocada.add(AtualizarPartidasAsyncTask.class);
                    }
                }

            } else {
                // Everything is imported, so one update task covers all data.
                AtualizarDadosAsyncTask atualizarDadosAsyncTask = new AtualizarDadosAsyncTask(activity, origemRequisicaoAtualziacao);

                atualizarDadosAsyncTask.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                classSincronizacaoInvocada.add(AtualizarDadosAsyncTask.class);
            }

            // origem 1: clique no item de menu
            if (origemRequisicaoAtualziacao == 1) {
                this.googleAnalytics.send(new HitBuilders.EventBuilder()
                        .setCategory(ITEM_MENU_CLICK)
                        .setAction(SINCRONIZAR_DADOS)
                        .setLabel(classSincronizacaoInvocada.toString())
                        .build());
            } else {
                // Automatic syncs are sent as non-interaction events, so analytics does not count
                // them as user engagement.
                this.googleAnalytics.send(new HitBuilders.EventBuilder()
                        .setCategory(ATUALIZACAO_AUTOMATICA)
                        .setAction(SINCRONIZAR_DADOS)
                        .setLabel(classSincronizacaoInvocada.toString())
                        .setNonInteraction(true)
                        .build());
            }
        } else {
            this.exibirBarraProgressoToolBar();
        }


    }

    /**
     * Does nothing when no token is stored. While the stored server flag stays false, the
     * registration task starts again on every resume, with the token as its argument.
     */
    public void verificarTokenRegistrado() {
        String token = PropriedadesUtil.getToken(activity);

        if (token != null) {
            if (!PropriedadesUtil.isTokenRegistradoServidor(activity)) {

                RegistrarTokenAsyncTask registrarTokenAsyncTask = new RegistrarTokenAsyncTask(activity);

                registrarTokenAsyncTask
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, token);

            } else {
                Log.i("FirebaseToken", "Token do dispositivo já registrado no servidor");
            }
        }
    }

    /**
     * Each id must exist in the layout from idContentView; otherwise findViewById returns null and
     * later calls on these fields throw.
     */
    public void vincularComponentesObrigatorios() {
        lytContainer = activity.findViewById(R.id.lytContainer);
        lytBannerApp = activity.findViewById(R.id.lytBannerApp);
        navigationApp = activity.findViewById(R.id.navigationApp);
        lytDrawerApp = activity.findViewById(R.id.lytDrawerApp);
        barraProgressoConteudoActivity = activity
                .findViewById(R.id.barraProgressoConteudoActivity);
        barraProgressoToolBar = activity.findViewById(R.id.barraProgressoSincronizacaoDados);
    }

    /**
     * Items come from the activity. The closed spinner uses the app's item layout and the list
     * uses the platform dropdown layout. The action bar title is then hidden, so the activity must
     * already have an action bar.
     */
    public void setSpinnerOpcional() {
        if (activity instanceof ActivityComSpinner) {
            spinnerOpcional = activity.findViewById(R.id.spinnerOpcional);
            ActivityComSpinner activitySpinner = (ActivityComSpinner) activity;
            String[] itens = activitySpinner.getItensSpinner();

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                    R.layout.custom_spinner_item, itens);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerOpcional.setAdapter(adapter);

            spinnerOpcional.setOnItemSelectedListener(activitySpinner.getOnItemSelectedLiestener());

            if (activity instanceof AppCompatActivity) {
                ((AppCompatActivity) activity).getSupportActionBar().setDisplayShowTitleEnabled(false);
            } else {
                activity.getActionBar().setDisplayShowTitleEnabled(false);
            }
        }
    }

    /**
     * Counts this screen before the ad calls, so the interstitial check sees the new count.
     */
    public void setPropagandas() {
        quantidadeActivitesExibidas++;

        this.setPropagandaBanner();
        this.setPropagandaIntersticial();
    }

    /**
     * Creates the shared interstitial on first use, then tries to show it. Loading is
     * asynchronous, so a freshly created ad is usually not loaded yet and nothing shows on that
     * screen.
     */
    public void setPropagandaIntersticial() {
        Log.d(LOG_PROPAGANDA, QUANTIDADE_ACTIVITES_EXIBIDAS + quantidadeActivitesExibidas);

        if (mInterstitialAd == null) {
            this.carregarPropagandaIntersticial();
        }

        this.exibirPropagandaIntersticial();
    }

    /**
     * Replaces the static reference, dropping any previous ad, with this activity as its context.
     */
    public void carregarPropagandaIntersticial() {
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(ID_PROPAGANDA_INTERSTICIAL);

        Log.d(LOG_PROPAGANDA, LOG_PROPAGANDA_INTERSTICIAL_FOI_INSTANCIADA);

        AdRequest adRequest = this.getAdRequest();

        mInterstitialAd.loadAd(adRequest);
        Log.d(LOG_PROPAGANDA, LOG_PROPAGANDA_INTERSTICIAL_SOLICITOU_CARREGAMENTO);
    }

    /**
     * Shows when loaded and either not shown before with at most 5 screens counted, or the count
     * is a multiple of 10. Loaded at screen 3, it shows; at screen 4 it does not; at 10, 20 and 30
     * it shows if loaded. At screen 7 with no earlier show, it does not. After a show, a new ad
     * loads for the next eligible screen.
     */
    public void exibirPropagandaIntersticial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded() &&
                ((!jaExibiuInterstitialAd && quantidadeActivitesExibidas <= 5) || (quantidadeActivitesExibidas % 10 == 0))) {
            mInterstitialAd.show();
            jaExibiuInterstitialAd = true;

            Log.d(LOG_PROPAGANDA, LOG_PROPAGANDA_INTERSTICIAL_FOI_EXIBIDA);

            this.carregarPropagandaIntersticial();

        }
    }

    /**
     * Builds a new request on each call, with the three test devices registered.
     */
    public AdRequest getAdRequest() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DISPOSITIVO_TESTE_MOTO_G4)
                .addTestDevice(DISPOSITIVO_TESTE_GALAXY_YOUNG)
                .addTestDevice(DISPOSITIVO_TESTE_GALAXY_J5_PRO)
                .build();
        return adRequest;
    }

    /**
     * Runs only when the activity set a banner id. Each onCreate adds a new smart banner, sized to
     * the screen width, to lytBannerApp.
     */
    public void setPropagandaBanner() {
        if (idPropagandaBanner != null) {
            AdView adViewBanner = new AdView(this.activity);
            adViewBanner.setAdUnitId(idPropagandaBanner);
            adViewBanner.setAdSize(AdSize.SMART_BANNER);

            AdRequest adRequest = this.getAdRequest();
            adViewBanner.loadAd(adRequest);
            lytBannerApp.addView(adViewBanner);
        }
    }

    /**
     * Drawer setup is left to the activity and happens only for CopaMundoBaseActivity; other
     * activities get none.
     */
    public void setDrawer() {

        if (activity instanceof CopaMundoBaseActivity) {
            ((CopaMundoBaseActivity) activity).setDrawer();
        }

    }

    public void setNavigation() {
        // The activity itself receives drawer clicks, and its handler may forward them to
        // onNavigationItemSelected.
        if (activity instanceof CopaMundoBaseActivity) {
            navigationApp
                    .setNavigationItemSelectedListener((CopaMundoBaseActivity) activity);
        }
    }

    public void setNavigationItemChecked() {
        // idNavigationViewItem must be an item of the navigation menu; otherwise findItem returns
        // null.
        if (idNavigationViewItem != null) {
            MenuItem item = navigationApp.getMenu().findItem(
                    idNavigationViewItem);
            item.setChecked(true);
        }
    }

    /**
     * Returns true when it closed an open drawer, so the caller can skip its normal back handling.
     * Returns false when the drawer was already closed.
     */
    public boolean onBackPressed() {
        boolean fechou = false;
        if (lytDrawerApp.isDrawerOpen(GravityCompat.START)) {
            lytDrawerApp.closeDrawer(GravityCompat.START);
            fechou = true;
        }
        return fechou;
    }

    /**
     * Keeps the menu for later. If a sync bar is already visible when the menu is created, the
     * refresh item is hidden at once. Returning true shows the menu.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        activity.getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        menuApp = menu;

        if (this.barraProgressoToolBar.getVisibility() == View.VISIBLE) {
            menuApp.findItem(R.id.itemMenuAtualizar).setVisible(false);
        }

        return true;
    }

    /**
     * Refresh starts a manual sync, and the home arrow finishes this activity. Other items return
     * false, so the activity can handle them.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean tratado = true;
        int id = item.getItemId();

        switch (id) {
            case R.id.itemMenuAtualizar: {

                cliqueMenuAtualizar();

                break;
            }
            case android.R.id.home: {
                activity.finish();
                break;
            }
            default:
                tratado = false;
                break;
        }

        return tratado;
    }

    /**
     * Maps drawer items to activities. Rate and share act directly and leave the class null.
     * Picking the current screen does not start it again. The drawer always closes and the method
     * returns true.
     */
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();
        Class classActivity = null;

        if (id == R.id.navInicio) {
            classActivity = InicialActivity.class;
        } else if (id == R.id.navEquipes) {
            classActivity = EquipesActivity.class;
        } else if (id == R.id.navPartidas) {
            classActivity = PartidasActivity.class;
        } else if (id == R.id.navGrupos) {
            classActivity = GruposActivity.class;
        } else if (id == R.id.navArtilharia) {
            classActivity = ArtilhariaActivity.class;
        } else if (id == R.id.navEstadios) {
            classActivity = EstadiosActivity.class;
        } else if (id == R.id.nav_avaliar) {
            avaliarApp();
        } else if (id == R.id.nav_compartilhar) {
            compartilharApp();
        } else if (id == R.id.nav_configuracoes) {
            classActivity = ConfiguracoesActivity.class;
        } else if (id == R.id.nav_sobre) {
            classActivity = SobreActivity.class;
        }

        if (classActivity != null && classActivity != activity.getClass()) {
            gerenciadorActivities.iniciarActivity(activity, classActivity);
        }

        lytDrawerApp.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * The share text is the string resource, a blank line, then the web store URL with the package
     * name. It is sent as plain text through ACTION_SEND, and the full text is also the event
     * label.
     */
    private void compartilharApp() {
        String compartilharMensagem = activity.getString(R.string.compartilharMensagem);
        StringBuilder builderMensagem = new StringBuilder(compartilharMensagem)
                .append(QUEBRA_LINHA);
        final String appPackageName = activity.getPackageName();
        builderMensagem.append(HTTPS_PLAY_GOOGLE_COM_STORE_APPS_DETAILS_ID).append(appPackageName);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, builderMensagem.toString());
        sendIntent.setType(TEXT_PLAIN);
        activity.startActivity(sendIntent);

        this.googleAnalytics.send(new HitBuilders.EventBuilder()
                .setCategory(ITEM_MENU_CLICK)
                .setAction(COMPARTILHAR_APP)
                .setLabel(builderMensagem.toString())
                .build());
    }

    /**
     * Tries the store app URI first. If no activity can open it, ActivityNotFoundException leads
     * to the web URL instead.
     */
    private void avaliarApp() {
        final String appPackageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_DETAILS_ID + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HTTPS_PLAY_GOOGLE_COM_STORE_APPS_DETAILS_ID + appPackageName)));
        }

        this.googleAnalytics.send(new HitBuilders.EventBuilder()
                .setCategory(ITEM_MENU_CLICK)
                .setAction(AVALIAR_APP)
                .setLabel(appPackageName)
                .build());
    }

    /**
     * Each start must be matched by one call to encerrarBarraProgressoConteudoActivity. With two
     * loads the count goes 0→1→2 and the bar shows; the first end gives 1 and the bar stays; the
     * second gives 0 and hides it.
     */
    public void iniciarBarraProgressoConteudoActivity() {
        this.quantidadeOperacoesBarraProgressoConteudoActivity++;
        this.barraProgressoConteudoActivity.setVisibility(View.VISIBLE);
    }

    public void encerrarBarraProgressoConteudoActivity() {
        this.quantidadeOperacoesBarraProgressoConteudoActivity--;

        if (this.quantidadeOperacoesBarraProgressoConteudoActivity == 0) {
            this.barraProgressoConteudoActivity.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Cria um TextView de título para ser adicionado de forma dinâmica a uma activity
     *
     * @param idString Resource da string que definirá o texto do TextView
     * @return TextView criada
     */
    public TextView criarTextViewTitulo(int idString) {
        TextView textView = new TextView(this.activity);
        textView.setText(idString);

        // 20 dp is converted to pixels by screen density; at a density of 2.0 that is 40 px, and
        // the cast drops any fraction.
        int topPaddingDP = 20;
        float topPaddingPX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topPaddingDP, this.activity.getResources().getDisplayMetrics());

        textView.setPadding(0, (int) topPaddingPX, 0, 0);
        // The setTextAppearance(int) overload exists only from API 23, so older versions use the
        // one that takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(R.style.TextAppearance_CastMiniController_Title);
        } else {
            textView.setTextAppearance(this.activity, R.style.TextAppearance_CastMiniController_Title);
        }
        return textView;
    }
}
