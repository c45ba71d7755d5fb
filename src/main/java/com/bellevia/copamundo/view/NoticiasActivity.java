/*
 * Loads the news list through a CarregadorNoticiasUtil in a background task, then draws it into
 * the content layout. On failure it shows a toast that tells being offline apart from other
 * errors. The refresh menu reruns the same load.
 */
package com.bellevia.copamundo.view;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bellevia.copamundo.R;
import com.bellevia.copamundo.view.util.CarregadorNoticiasFifaUtil;
import com.bellevia.copamundo.view.util.CarregadorNoticiasUtil;
import com.bellevia.copamundo.view.util.CopaMundoActivityOperator;

import java.util.Locale;

public class NoticiasActivity extends CopaMundoBaseActivity
{

    static final String ID_BLOCO_ANUNCIO = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /**
     * Language code of the device locale, read in onCreate and passed to the loader on every load.
     */
    String idiomaAtual;

    CarregadorNoticiasUtil carregadorNoticiasUtilPrincipal;

    public NoticiasActivity()
    {
        super(R.layout.activity_noticias);
    }

    //--------------------------------------------------------------------------------------
    // EVENTOS DE PILHA DE EXECUCAO DO ACTIVITY
    //--------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        definirCarregadoresNoticias();
        carregarActivity(carregadorNoticiasUtilPrincipal);
    }

    private void definirCarregadoresNoticias()
    {
        idiomaAtual = Locale.getDefault().getLanguage();

        carregadorNoticiasUtilPrincipal = new CarregadorNoticiasFifaUtil(this);
    }

    /**
     * The loader does its data work in doInBackground and draws its views in onPostExecute. Calls
     * from onCreate and from the refresh menu go through here.
     */
    private void carregarActivity(final CarregadorNoticiasUtil carregadorNoticiasUtil)
    {

        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>()
        {

            @Override
            protected void onPreExecute()
            {
                super.onPreExecute();

                LinearLayout lytContentNoticias = (LinearLayout) findViewById(R.id.content_noticias);
                // Clears earlier items first, so a refresh shows only the new results.
                lytContentNoticias.removeAllViews();

                copaMundoActivityOperator.iniciarBarraProgressoConteudoActivity();
            }

            @Override
            protected Boolean doInBackground(Void... params)
            {
                boolean sucesso;
                try
                {
                    carregadorNoticiasUtil.carregarDados(idiomaAtual);
                    sucesso = true;
                } catch (Exception e)
                {
                    Log.e("ERRO", e.getMessage(), e);
                    sucesso = false;
                }
                return sucesso;
            }

            @Override
            protected void onPostExecute(Boolean resultado)
            {
                super.onPostExecute(resultado);

                try
                {
                    if (resultado)
                    {
                        carregadorNoticiasUtil.carregarVisualizacao();

                    } else
                    {
                        // The reason is only checked after the failure, by asking the operator
                        // whether the device is online.
                        if (!copaMundoActivityOperator.isOnline())
                        {

                            Toast toastSemInternet = Toast.makeText(NoticiasActivity.this,
                                    R.string.sem_internet, Toast.LENGTH_LONG);
                            toastSemInternet.show();

                        } else
                        {
                            Toast toastProblemaNoticias = Toast.makeText(NoticiasActivity.this,
                                    R.string.problemaNoticias, Toast.LENGTH_LONG);
                            toastProblemaNoticias.show();
                        }
                    }
                } catch (Exception e)
                {
                    Log.e("ERRO_INESPERADO", e.getMessage(), e);
                }

                // Placed after the catch, so the progress bar is closed even when drawing the
                // results throws.
                copaMundoActivityOperator.encerrarBarraProgressoConteudoActivity();
            }

        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    protected CopaMundoActivityOperator criarCopaMundoActivityOperator()
    {
        return new CopaMundoActivityOperatorCustom(this);
    }

    private class CopaMundoActivityOperatorCustom extends CopaMundoActivityOperator
    {

        public CopaMundoActivityOperatorCustom(NoticiasActivity noticiasActivity)
        {
            super(noticiasActivity);
        }

        @Override
        protected void cliqueMenuAtualizar()
        {
            try
            {
                // Reuses the loader from onCreate, and with it the language read at that time.
                carregarActivity(carregadorNoticiasUtilPrincipal);
            } catch (RuntimeException e)
            {
                Log.e("ERRO_INESPERADO", e.getMessage(), e);
            }
        }
    }

}
