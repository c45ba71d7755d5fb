/*
 * Declares twelve Estadio constants, each tied to a string resource id and to one of
 * CidadeVirtual's cities. When the class loads, it indexes them in a list and in a map keyed by
 * that same resource id. Reading CidadeVirtual's fields here loads that class first. Luzhniki and
 * Spartak point at the same Moscow Cidade instance, so both stadiums report one city and one time
 * zone.
 */
package com.bellevia.copamundo.persistence.virtual;

import com.bellevia.copamundo.R;
import com.bellevia.copamundo.entity.Estadio;

import java.util.ArrayList;
import java.util.HashMap;

public class EstadioVirtual {

    /**
     * Holds the stadiums in the insertion order of the static block below, from Ekaterinburg first
     * to Volgograd last. It is mutable and shared by every caller.
     */
    public static final ArrayList<Estadio> listEstadios = new ArrayList<>();
    /**
     * Keys are the R.string ids autoboxed to Integer, so a caller holding a stadium's name
     * resource id can get the stadium back; an id with no entry returns null.
     */
    public static final HashMap<Integer, Estadio> mapEstadios = new HashMap<>();

    public static final Estadio estadioEkaterinburg = new Estadio(R.string.estadioEkaterinburg, CidadeVirtual.cidadeEkaterinburg);
    public static final Estadio estadioKaliningrad = new Estadio(R.string.estadioKaliningrad, CidadeVirtual.cidadeKaliningrad);
    public static final Estadio estadioKazan = new Estadio(R.string.estadioKazan, CidadeVirtual.cidadeKazan);
    public static final Estadio estadioLuzhniki = new Estadio(R.string.estadioLuzhniki, CidadeVirtual.cidadeMoscow);
    public static final Estadio estadioSpartak = new Estadio(R.string.estadioSpartak, CidadeVirtual.cidadeMoscow);
    public static final Estadio estadioNizhnyNovgorod = new Estadio(R.string.estadioNizhnyNovgorod, CidadeVirtual.cidadeNizhnyNovgorod);
    public static final Estadio estadioRostovOnDon = new Estadio(R.string.estadioRostovOnDon, CidadeVirtual.cidadeRostovOnDon);
    public static final Estadio estadioSaintPetersburg = new Estadio(R.string.estadioSaintPetersburg, CidadeVirtual.cidadeSaintPetersburg);
    public static final Estadio estadioSamara = new Estadio(R.string.estadioSamara, CidadeVirtual.cidadeSamara);
    public static final Estadio estadioSaransk = new Estadio(R.string.estadioSaransk, CidadeVirtual.cidadeSaransk);
    public static final Estadio estadioSochi = new Estadio(R.string.estadioSochi, CidadeVirtual.cidadeSochi);
    public static final Estadio estadioVolgograd = new Estadio(R.string.estadioVolgograd, CidadeVirtual.cidadeVolgograd);

    static {

        // Runs only after all twelve constants above exist, since static initializers follow text
        // order.
        listEstadios.add(estadioEkaterinburg);
        listEstadios.add(estadioKaliningrad);
        listEstadios.add(estadioKazan);
        listEstadios.add(estadioLuzhniki);
        listEstadios.add(estadioSpartak);
        listEstadios.add(estadioNizhnyNovgorod);
        listEstadios.add(estadioRostovOnDon);
        listEstadios.add(estadioSaintPetersburg);
        listEstadios.add(estadioSamara);
        listEstadios.add(estadioSaransk);
        listEstadios.add(estadioSochi);
        listEstadios.add(estadioVolgograd);

        // Each key must be the same resource id passed to that stadium's constructor, or a lookup
        // by the stadium's own id would miss. With distinct ids the map keeps all twelve entries;
        // a repeated key would overwrite the earlier stadium.
        mapEstadios.put(R.string.estadioEkaterinburg, estadioEkaterinburg);
        mapEstadios.put(R.string.estadioKaliningrad, estadioKaliningrad);
        mapEstadios.put(R.string.estadioKazan, estadioKazan);
        mapEstadios.put(R.string.estadioLuzhniki, estadioLuzhniki);
        mapEstadios.put(R.string.estadioSpartak, estadioSpartak);
        mapEstadios.put(R.string.estadioNizhnyNovgorod, estadioNizhnyNovgorod);
        mapEstadios.put(R.string.estadioRostovOnDon, estadioRostovOnDon);
        mapEstadios.put(R.string.estadioSaintPetersburg, estadioSaintPetersburg);
        mapEstadios.put(R.string.estadioSamara, estadioSamara);
        mapEstadios.put(R.string.estadioSaransk, estadioSaransk);
        mapEstadios.put(R.string.estadioSochi, estadioSochi);
        mapEstadios.put(R.string.estadioVolgograd, estadioVolgograd);


    }
}
