/*
 * Builds eight Grupo constants, letters A to H, each from the four EquipeVirtual teams of that
 * letter in position order, and indexes them by letter in mapGrupo. Referencing EquipeVirtual here
 * loads that class first, so the teams passed in are the same objects held in its map and lists.
 */
package com.bellevia.copamundo.persistence.virtual;

import com.bellevia.copamundo.entity.Grupo;

import java.util.HashMap;

public class GrupoVirtual {

    /**
     * Keyed by the autoboxed Character; a get with a letter outside A to H, or a lowercase one
     * such as 'a', returns null.
     */
    public static final HashMap<Character, Grupo> mapGrupo = new HashMap<>();

    public static final Grupo GRUPO_A = new Grupo('A', EquipeVirtual.EQUIPE_A_1, EquipeVirtual.EQUIPE_A_2, EquipeVirtual.EQUIPE_A_3, EquipeVirtual.EQUIPE_A_4);
    public static final Grupo GRUPO_B = new Grupo('B', EquipeVirtual.EQUIPE_B_1, EquipeVirtual.EQUIPE_B_2, EquipeVirtual.EQUIPE_B_3, EquipeVirtual.EQUIPE_B_4);
    public static final Grupo GRUPO_C = new Grupo('C', EquipeVirtual.EQUIPE_C_1, EquipeVirtual.EQUIPE_C_2, EquipeVirtual.EQUIPE_C_3, EquipeVirtual.EQUIPE_C_4);
    public static final Grupo GRUPO_D = new Grupo('D', EquipeVirtual.EQUIPE_D_1, EquipeVirtual.EQUIPE_D_2, EquipeVirtual.EQUIPE_D_3, EquipeVirtual.EQUIPE_D_4);
    public static final Grupo GRUPO_E = new Grupo('E', EquipeVirtual.EQUIPE_E_1, EquipeVirtual.EQUIPE_E_2, EquipeVirtual.EQUIPE_E_3, EquipeVirtual.EQUIPE_E_4);
    public static final Grupo GRUPO_F = new Grupo('F', EquipeVirtual.EQUIPE_F_1, EquipeVirtual.EQUIPE_F_2, EquipeVirtual.EQUIPE_F_3, EquipeVirtual.EQUIPE_F_4);
    public static final Grupo GRUPO_G = new Grupo('G', EquipeVirtual.EQUIPE_G_1, EquipeVirtual.EQUIPE_G_2, EquipeVirtual.EQUIPE_G_3, EquipeVirtual.EQUIPE_G_4);
    public static final Grupo GRUPO_H = new Grupo('H', EquipeVirtual.EQUIPE_H_1, EquipeVirtual.EQUIPE_H_2, EquipeVirtual.EQUIPE_H_3, EquipeVirtual.EQUIPE_H_4);

    static {
        // Each key repeats the letter given to that group's constructor; the two must match, or a
        // lookup by letter would return the wrong group.
        mapGrupo.put('A', GRUPO_A);
        mapGrupo.put('B', GRUPO_B);
        mapGrupo.put('C', GRUPO_C);
        mapGrupo.put('D', GRUPO_D);
        mapGrupo.put('E', GRUPO_E);
        mapGrupo.put('F', GRUPO_F);
        mapGrupo.put('G', GRUPO_G);
        mapGrupo.put('H', GRUPO_H);
    }

}
