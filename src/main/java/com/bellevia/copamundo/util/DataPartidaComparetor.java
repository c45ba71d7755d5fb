/*
 * Sorts matches in ascending order of their data field, using that field's own compareTo.
 */
package com.bellevia.copamundo.util;

import com.bellevia.copamundo.entity.Partida;

import java.util.Comparator;

public class DataPartidaComparetor implements Comparator<Partida> {

    @Override
    public int compare(Partida partida1, Partida partida2) {
        return partida1.data.compareTo(partida2.data);
    }
}
