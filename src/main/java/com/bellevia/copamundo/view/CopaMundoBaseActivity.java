/*
 * Supplies the base activity for the app's screens. Each subclass passes its layout, optional
 * drawer item, optional banner id and back-arrow choice through a constructor. onCreate hands
 * these to a CopaMundoActivityOperator and registers it in the static gerenciadorActivities. The
 * lifecycle, menu, back-key and drawer callbacks then forward to that operator. The class also
 * holds helpers for the toolbar and drawer and for stadium names and images.
 */
package com.bellevia.copamundo.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.bellevia.copamundo.R;
import com.bellevia.copamundo.entity.Estadio;
import com.bellevia.copamundo.persistence.virtual.EstadioVirtual;
import com.bellevia.copamundo.view.util.CopaMundoActivityOperator;

public class CopaMundoBaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Null until onCreate runs, so every forwarded callback depends on onCreate having run first.
     */
    public CopaMundoActivityOperator copaMundoActivityOperator;

    /**
     * True only between onResume and onPause.
     */
    public boolean isVisivel = false;

    private final int idContentView;
    /**
     * Integer rather than int so null can mean the screen has no drawer item to mark.
     */
    private final Integer idNavigationViewItem;
    private final String idPropagandaBanner;
    /**
     * When true, setDrawer shows an up arrow instead of the drawer toggle.
     */
    private final boolean actionBarAcaoRetornar;

    public CopaMundoBaseActivity(int idContentView, int idNavigationViewItem, String idPropagandaBanner) {
        this(idContentView, idNavigationViewItem, idPropagandaBanner, false);
    }

    public CopaMundoBaseActivity(int idContentView, String idPropagandaBanner, boolean actionBarAcaoRetornar) {
        // Screens built this way mark no drawer item.
        this(idContentView, null, idPropagandaBanner, actionBarAcaoRetornar);
    }

    public CopaMundoBaseActivity(int idContentView) {
        // Neither a drawer item nor a banner id is set, and the drawer toggle is used.
        this(idContentView, null, null, false);
    }

    private CopaMundoBaseActivity(int idContentView, Integer idNavigationViewItem, String idPropagandaBanner, boolean actionBarAcaoRetornar) {
        this.idContentView = idContentView;
        this.idNavigationViewItem = idNavigationViewItem;
        this.idPropagandaBanner = idPropagandaBanner;
        this.actionBarAcaoRetornar = actionBarAcaoRetornar;
    }

    /**
     * Subclasses can override this to supply their own operator. It is called once per onCreate.
     */
    protected CopaMundoActivityOperator criarCopaMundoActivityOperator() {
        return new CopaMundoActivityOperator(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        copaMundoActivityOperator = criarCopaMundoActivityOperator();
        // These four fields are copied before the operator is registered and before its onCreate
        // runs, so both steps see this screen's configuration.
        copaMundoActivityOperator.idContentView = idContentView;
        copaMundoActivityOperator.idNavigationViewItem = idNavigationViewItem;
        copaMundoActivityOperator.idPropagandaBanner = idPropagandaBanner;
        copaMundoActivityOperator.actionBarAcaoRetornar = actionBarAcaoRetornar;
        CopaMundoActivityOperator.gerenciadorActivities.registrarActivity(copaMundoActivityOperator);

        copaMundoActivityOperator.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisivel = true;
        // The drawer item is marked again on each resume, not only at creation.
        copaMundoActivityOperator.setNavigationItemChecked();
        copaMundoActivityOperator.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisivel = false;
        copaMundoActivityOperator.onPause();
    }

    @Override
    public void onBackPressed() {
        // The operator returns true when it handled the press. Only on false does the default back
        // behaviour, such as finishing the screen, run.
        if (!copaMundoActivityOperator.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return copaMundoActivityOperator.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The || short-circuits, so super is asked only when the operator did not handle the item.
        return copaMundoActivityOperator.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return copaMundoActivityOperator.onNavigationItemSelected(item);
    }

    /**
     * Precondition: the layout must contain R.id.toolbarApp. Unless actionBarAcaoRetornar is true,
     * copaMundoActivityOperator.lytDrawerApp must also be assigned, or the toggle line throws.
     */
    public void setDrawer() {
        Toolbar toolbar = findViewById(R.id.toolbarApp);
        copaMundoActivityOperator.toolbarApp = toolbar;
        // getSupportActionBar() is non-null below only because this call installs the toolbar
        // first.
        setSupportActionBar(toolbar);

        if (actionBarAcaoRetornar) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, copaMundoActivityOperator.lytDrawerApp, toolbar,
                    R.string.abrirMenu, R.string.fecharMenu);
            copaMundoActivityOperator.lytDrawerApp.addDrawerListener(toggle);
            // syncState sets the toggle icon to match the drawer's current open or closed state.
            toggle.syncState();
        }
    }

    /**
     * Writes each resolved name into the shared static EstadioVirtual list, so every screen
     * reading that list sees the current locale's names.
     */
    public void carregarNomesEstadios() {
        for (Estadio estadio : EstadioVirtual.listEstadios) {
            estadio.nome = getString(estadio.codigoNome);
        }
    }

    public void carregarImagemEstadio(ImageView imageView, Estadio estadio) {
        int codigoImagem;
        // Matching is on the stadium's name resource, not on an index. Any code not listed,
        // including Volgograd's or an unknown one, falls to the default and shows the Volgograd
        // drawable.
        switch (estadio.codigoNome) {
            case R.string.estadioEkaterinburg: codigoImagem = R.drawable.estadio_ekaterinburg; break;
            case R.string.estadioKaliningrad: codigoImagem = R.drawable.estadio_kaliningrad; break;
            case R.string.estadioKazan: codigoImagem = R.drawable.estadio_kazan; break;
            case R.string.estadioLuzhniki: codigoImagem = R.drawable.estadio_luzhniki; break;
            case R.string.estadioSpartak: codigoImagem = R.drawable.estadio_spartak; break;
            case R.string.estadioNizhnyNovgorod: codigoImagem = R.drawable.estadio_nizhny_novgorod; break;
            case R.string.estadioRostovOnDon: codigoImagem = R.drawable.estadio_rostov; break;
            case R.string.estadioSaintPetersburg: codigoImagem = R.drawable.estadio_saint_petersburg; break;
            case R.string.estadioSamara: codigoImagem = R.drawable.estadio_samara; break;
            case R.string.estadioSaransk: codigoImagem = R.drawable.estadio_mordovia; break;
            case R.string.estadioSochi: codigoImagem = R.drawable.estadio_fisht; break;
            default: codigoImagem = R.drawable.estadio_volgograd; break;
        }
        imageView.setImageResource(codigoImagem);
    }
}
