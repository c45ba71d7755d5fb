/*
 * Keeps the current country list and links each country to its team through the team code it
 * carries. carregarDados(Context) reads all countries through PaisDAO and passes them to
 * carregarDados(List), which stores the list and rebuilds every team's pais link.
 */
package com.bellevia.copamundo.persistence.virtual;

import android.content.Context;

import com.bellevia.copamundo.endpoint.model.Pais;
import com.bellevia.copamundo.entity.Equipe;
import com.bellevia.copamundo.persistence.dao.PaisDAO;

import java.util.ArrayList;
import java.util.List;

public class PaisVirtual {

    public static List<Pais> listPaises = new ArrayList<>();

    public static void carregarDados(List<Pais> listPaises) {

        // Stores a reference to the caller's list, not a copy, so later changes the caller makes
        // to that list are seen here.
        PaisVirtual.listPaises = listPaises;

        // Clears every team's pais first, so a team whose code is no longer in the new list ends
        // up with no country instead of keeping the old one.
        for(String codigoEquipe: EquipeVirtual.mapEquipe.keySet()) {

            EquipeVirtual.mapEquipe.get(codigoEquipe).pais = null;

        }

        for (Pais pais : listPaises) {

            // Only two-character codes such as "B2" are looked up. A code of another length, or
            // one not in the map, leaves no link, and when two countries share a code the later
            // one wins.
            if (pais.getCodigoEquipe() != null && pais.getCodigoEquipe().length() == 2) {

                Equipe equipe = EquipeVirtual.mapEquipe.get(pais.getCodigoEquipe());

                if (equipe != null) {
                    equipe.pais = pais;
                }

            }

        }

    }

    public static void carregarDados(Context context) {

        ArrayList<Pais> listPaises = PaisDAO.obterTodos(context);

        carregarDados(listPaises);

    }

}
