/*
 * Downloads the countries in the device language on a background thread, saves them locally, marks
 * them as imported and loads them into the in-memory PaisVirtual data. Progress is reported to the
 * screen that CopaMundoActivityOperator last recorded as shown, once before the work and once
 * after it, and only when that screen is a CopaMundoBaseActivity. doInBackground hands its outcome
 * to onPostExecute as a Boolean. The fetched list is kept in a field so the final step can pass it
 * on.
 */
package com.bellevia.copamundo.util.sincronizacao;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.bellevia.copamundo.endpoint.Endpoint;
import com.bellevia.copamundo.endpoint.model.Pais;
import com.bellevia.copamundo.persistence.dao.PaisDAO;
import com.bellevia.copamundo.persistence.virtual.PaisVirtual;
import com.bellevia.copamundo.util.PropriedadesUtil;
import com.bellevia.copamundo.view.CopaMundoBaseActivity;
import com.bellevia.copamundo.view.util.CopaMundoActivityOperator;

import java.util.List;
import java.util.Locale;

public class ImportarPaisesAsyncTask extends AsyncTask<Void, Void, Boolean> {

    private Context context;
    /**
     * Opaque origin code, handed back unchanged to aposImportacaoEntidadeIndividual when the
     * import ends.
     */
    private short origemRequisicaoAtualziacao;
    /**
     * Filled by doInBackground and read by onPostExecute. It stays null if the request fails
     * before returning, and it keeps the fetched items even when a later step fails and the result
     * is false.
     */
    private List<Pais> listPaisesRetornados;
    private final static String LOG_IMPORTAR_PAISES_SUCESSO = "IMPORTAR_PAISES_SUCESSO";
    private final static String LOG_ERRO_IMPORTAR_PAISES = "ERRO_IMPORTAR_PAISES";
    private static final String LOG_IDIOMA = "IDIOMA";

    public ImportarPaisesAsyncTask(Context context, short origemRequisicaoAtualziacao) {
        this.context = context;
        this.origemRequisicaoAtualziacao = origemRequisicaoAtualziacao;
    }

    @Override
    protected void onPreExecute() {
        if(CopaMundoActivityOperator.ultimaActivityExibida != null) {
            // The activity is read again inside the runnable, so the notice goes to whichever
            // activity is current when the runnable runs.
            CopaMundoActivityOperator.ultimaActivityExibida.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Activity activity = CopaMundoActivityOperator.ultimaActivityExibida;
                    if(activity instanceof CopaMundoBaseActivity) {
                        ((CopaMundoBaseActivity)activity).copaMundoActivityOperator.antesImportcaoEntidadeIndividual();
                    }
                }
            });
        }
    }


    @Override
    protected Boolean doInBackground(Void... params) {
        // Builds the shared client only when no earlier call has built one, and later tasks reuse
        // that instance.
        if(EndpointUtil.endpoint == null) {
            // Com este método assumo que todos os valores de autenticação serão relativos ao aplicativo.
            // Não é necessário adicionar parâmetros
            Endpoint.Builder builder = new Endpoint.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                    .setRootUrl("https://backend-dot-world-cup-server.appspot.com/_ah/api/");
            EndpointUtil.endpoint = builder.build();
        }


        try {
            // Only the language part of the default locale is sent, so a device set to Portuguese
            // (Brazil) sends "pt".
            String idioma = Locale.getDefault().getLanguage();
            Log.i(LOG_IDIOMA, idioma);
            listPaisesRetornados = EndpointUtil.endpoint.importarPaises(idioma).execute().getItems();
            // A null or empty answer counts as a failure. The exception thrown below is caught by
            // this method's own handler, so the task returns false and the imported flag is left
            // alone.
            if(listPaisesRetornados != null && !listPaisesRetornados.isEmpty()) {
                PaisDAO.inserir(context, listPaisesRetornados);
                Log.i(LOG_IMPORTAR_PAISES_SUCESSO, LOG_IMPORTAR_PAISES_SUCESSO);
                // The flag is set before the in-memory load, so it is already true if that load
                // throws and the task returns false.
                PropriedadesUtil.setPaisesImportados(context, true);
                PaisVirtual.carregarDados(listPaisesRetornados);
            } else {
                throw new RuntimeException(LOG_ERRO_IMPORTAR_PAISES);
            }

            return true;
        } catch (Exception e) {
            Log.e(LOG_ERRO_IMPORTAR_PAISES, e.getMessage(), e);
            return false;
        }
    }


    @Override
    protected void onPostExecute(Boolean sucesso) {
        // Runs on the main thread. The country list goes in the third argument and null in the
        // matches slot, while sucesso is false after any failure.
        Activity activity = CopaMundoActivityOperator.ultimaActivityExibida;
        if(activity instanceof CopaMundoBaseActivity) {
            ((CopaMundoBaseActivity)activity).copaMundoActivityOperator.aposImportacaoEntidadeIndividual(sucesso, this.origemRequisicaoAtualziacao, listPaisesRetornados, null);
        }
    }
}
