/*
 * Creates 32 Equipe placeholders coded "A1" to "H4", four for each group letter A to H, and when
 * the class loads indexes each one twice: by its codigo in mapEquipe, and by group in eight lists
 * kept in position order 1 to 4. Both indexes hold the same instances, so state set on a team
 * through one, as PaisVirtual does with the pais field, is also seen through the other and by
 * GrupoVirtual, which builds its groups from these constants. limparDesempenhoPrimeiraFase walks
 * the map to reset each team's first-phase data.
 */
package com.bellevia.copamundo.persistence.virtual;

import com.bellevia.copamundo.entity.Equipe;

import java.util.ArrayList;
import java.util.HashMap;

public class EquipeVirtual {

    /**
     * Keyed by codigo, e.g. "C3" maps to EQUIPE_C_3; it has 32 entries once the static block has
     * run, and a lookup with any other code, such as "I1", returns null.
     */
    public static final HashMap<String, Equipe> mapEquipe = new HashMap<>();

    /**
     * Each list holds its group's four teams in insertion order, so index 0 is the team coded with
     * 1 and index 3 the one coded with 4. The lists are mutable and shared, so adding or removing
     * entries changes them for every reader.
     */
    public static final ArrayList<Equipe> listEquipeGrupoA = new ArrayList<>();
    public static final ArrayList<Equipe> listEquipeGrupoB = new ArrayList<>();
    public static final ArrayList<Equipe> listEquipeGrupoC = new ArrayList<>();
    public static final ArrayList<Equipe> listEquipeGrupoD = new ArrayList<>();
    public static final ArrayList<Equipe> listEquipeGrupoE = new ArrayList<>();
    public static final ArrayList<Equipe> listEquipeGrupoF = new ArrayList<>();
    public static final ArrayList<Equipe> listEquipeGrupoG = new ArrayList<>();
    public static final ArrayList<Equipe> listEquipeGrupoH = new ArrayList<>();

    /**
     * Codes must stay unique: the map below stores by codigo, so a repeated code would replace the
     * earlier team and leave only 31 entries.
     */
    public static final Equipe EQUIPE_A_1 = new Equipe("A1");
    public static final Equipe EQUIPE_A_2 = new Equipe("A2");
    public static final Equipe EQUIPE_A_3 = new Equipe("A3");
    public static final Equipe EQUIPE_A_4 = new Equipe("A4");

    public static final Equipe EQUIPE_B_1 = new Equipe("B1");
    public static final Equipe EQUIPE_B_2 = new Equipe("B2");
    public static final Equipe EQUIPE_B_3 = new Equipe("B3");
    public static final Equipe EQUIPE_B_4 = new Equipe("B4");

    public static final Equipe EQUIPE_C_1 = new Equipe("C1");
    public static final Equipe EQUIPE_C_2 = new Equipe("C2");
    public static final Equipe EQUIPE_C_3 = new Equipe("C3");
    public static final Equipe EQUIPE_C_4 = new Equipe("C4");

    public static final Equipe EQUIPE_D_1 = new Equipe("D1");
    public static final Equipe EQUIPE_D_2 = new Equipe("D2");
    public static final Equipe EQUIPE_D_3 = new Equipe("D3");
    public static final Equipe EQUIPE_D_4 = new Equipe("D4");

    public static final Equipe EQUIPE_E_1 = new Equipe("E1");
    public static final Equipe EQUIPE_E_2 = new Equipe("E2");
    public static final Equipe EQUIPE_E_3 = new Equipe("E3");
    public static final Equipe EQUIPE_E_4 = new Equipe("E4");

    public static final Equipe EQUIPE_F_1 = new Equipe("F1");
    public static final Equipe EQUIPE_F_2 = new Equipe("F2");
    public static final Equipe EQUIPE_F_3 = new Equipe("F3");
    public static final Equipe EQUIPE_F_4 = new Equipe("F4");

    public static final Equipe EQUIPE_G_1 = new Equipe("G1");
    public static final Equipe EQUIPE_G_2 = new Equipe("G2");
    public static final Equipe EQUIPE_G_3 = new Equipe("G3");
    public static final Equipe EQUIPE_G_4 = new Equipe("G4");

    public static final Equipe EQUIPE_H_1 = new Equipe("H1");
    public static final Equipe EQUIPE_H_2 = new Equipe("H2");
    public static final Equipe EQUIPE_H_3 = new Equipe("H3");
    public static final Equipe EQUIPE_H_4 = new Equipe("H4");

    static {

        // This block must stay after the constants. Java runs static initializers in text order,
        // so if it were moved above them it would read codigo through a null field and throw while
        // the class loads.
        mapEquipe.put(EQUIPE_A_1.codigo, EQUIPE_A_1);
        mapEquipe.put(EQUIPE_A_2.codigo, EQUIPE_A_2);
        mapEquipe.put(EQUIPE_A_3.codigo, EQUIPE_A_3);
        mapEquipe.put(EQUIPE_A_4.codigo, EQUIPE_A_4);

        mapEquipe.put(EQUIPE_B_1.codigo, EQUIPE_B_1);
        mapEquipe.put(EQUIPE_B_2.codigo, EQUIPE_B_2);
        mapEquipe.put(EQUIPE_B_3.codigo, EQUIPE_B_3);
        mapEquipe.put(EQUIPE_B_4.codigo, EQUIPE_B_4);

        mapEquipe.put(EQUIPE_C_1.codigo, EQUIPE_C_1);
        mapEquipe.put(EQUIPE_C_2.codigo, EQUIPE_C_2);
        mapEquipe.put(EQUIPE_C_3.codigo, EQUIPE_C_3);
        mapEquipe.put(EQUIPE_C_4.codigo, EQUIPE_C_4);

        mapEquipe.put(EQUIPE_D_1.codigo, EQUIPE_D_1);
        mapEquipe.put(EQUIPE_D_2.codigo, EQUIPE_D_2);
        mapEquipe.put(EQUIPE_D_3.codigo, EQUIPE_D_3);
        mapEquipe.put(EQUIPE_D_4.codigo, EQUIPE_D_4);

        mapEquipe.put(EQUIPE_E_1.codigo, EQUIPE_E_1);
        mapEquipe.put(EQUIPE_E_2.codigo, EQUIPE_E_2);
        mapEquipe.put(EQUIPE_E_3.codigo, EQUIPE_E_3);
        mapEquipe.put(EQUIPE_E_4.codigo, EQUIPE_E_4);

        mapEquipe.put(EQUIPE_F_1.codigo, EQUIPE_F_1);
        mapEquipe.put(EQUIPE_F_2.codigo, EQUIPE_F_2);
        mapEquipe.put(EQUIPE_F_3.codigo, EQUIPE_F_3);
        mapEquipe.put(EQUIPE_F_4.codigo, EQUIPE_F_4);

        mapEquipe.put(EQUIPE_G_1.codigo, EQUIPE_G_1);
        mapEquipe.put(EQUIPE_G_2.codigo, EQUIPE_G_2);
        mapEquipe.put(EQUIPE_G_3.codigo, EQUIPE_G_3);
        mapEquipe.put(EQUIPE_G_4.codigo, EQUIPE_G_4);

        mapEquipe.put(EQUIPE_H_1.codigo, EQUIPE_H_1);
        mapEquipe.put(EQUIPE_H_2.codigo, EQUIPE_H_2);
        mapEquipe.put(EQUIPE_H_3.codigo, EQUIPE_H_3);
        mapEquipe.put(EQUIPE_H_4.codigo, EQUIPE_H_4);

        // The lists are filled after the map, but the two steps do not depend on each other; both
        // only need the constants to exist.
        listEquipeGrupoA.add(EQUIPE_A_1);
        listEquipeGrupoA.add(EQUIPE_A_2);
        listEquipeGrupoA.add(EQUIPE_A_3);
        listEquipeGrupoA.add(EQUIPE_A_4);

        listEquipeGrupoB.add(EQUIPE_B_1);
        listEquipeGrupoB.add(EQUIPE_B_2);
        listEquipeGrupoB.add(EQUIPE_B_3);
        listEquipeGrupoB.add(EQUIPE_B_4);

        listEquipeGrupoC.add(EQUIPE_C_1);
        listEquipeGrupoC.add(EQUIPE_C_2);
        listEquipeGrupoC.add(EQUIPE_C_3);
        listEquipeGrupoC.add(EQUIPE_C_4);

        listEquipeGrupoD.add(EQUIPE_D_1);
        listEquipeGrupoD.add(EQUIPE_D_2);
        listEquipeGrupoD.add(EQUIPE_D_3);
        listEquipeGrupoD.add(EQUIPE_D_4);

        listEquipeGrupoE.add(EQUIPE_E_1);
        listEquipeGrupoE.add(EQUIPE_E_2);
        listEquipeGrupoE.add(EQUIPE_E_3);
        listEquipeGrupoE.add(EQUIPE_E_4);

        listEquipeGrupoF.add(EQUIPE_F_1);
        listEquipeGrupoF.add(EQUIPE_F_2);
        listEquipeGrupoF.add(EQUIPE_F_3);
        listEquipeGrupoF.add(EQUIPE_F_4);

        listEquipeGrupoG.add(EQUIPE_G_1);
        listEquipeGrupoG.add(EQUIPE_G_2);
        listEquipeGrupoG.add(EQUIPE_G_3);
        listEquipeGrupoG.add(EQUIPE_G_4);

        listEquipeGrupoH.add(EQUIPE_H_1);
        listEquipeGrupoH.add(EQUIPE_H_2);
        listEquipeGrupoH.add(EQUIPE_H_3);
        listEquipeGrupoH.add(EQUIPE_H_4);

    }

    /**
     * Resets first-phase results for all 32 teams by going through mapEquipe.values(). A HashMap
     * gives no fixed visiting order, so the reset of one team must not rely on another team having
     * been reset first.
     */
    public static void limparDesempenhoPrimeiraFase() {

        for(Equipe equipe : mapEquipe.values()) {

            // The reset is left to each team, and the group lists and GrupoVirtual see it at once
            // because they hold the same objects.
            equipe.limparDesemepenhoPrimeiraFase();

        }

    }



}
