/*
 * Builds an in-memory model of a 64-match tournament. Static match objects are created at class
 * initialization for three group-stage rounds and each knockout stage. When carregarDados(Context)
 * runs, they are sorted into per-round lists, per-group lists and a map keyed by match number.
 * Knockout matches hold references to the earlier matches that feed them, so later rounds are
 * expressed through earlier ones. Each stage also gets an end time two hours after the kick-off of
 * one chosen match. Stored results from PartidaDAO are then applied by number through the List
 * overload of carregarDados, and all of this state is static and shared by every caller.
 */
package com.bellevia.copamundo.persistence.virtual;

import android.content.Context;

import com.bellevia.copamundo.entity.Grupo;
import com.bellevia.copamundo.entity.Partida;
import com.bellevia.copamundo.entity.PartidaEntreDerrotados;
import com.bellevia.copamundo.entity.PartidaEntreVencedores;
import com.bellevia.copamundo.entity.PartidaFinal;
import com.bellevia.copamundo.entity.PartidaOitavasFinais;
import com.bellevia.copamundo.entity.PartidaPrimeiraFase;
import com.bellevia.copamundo.entity.PartidaQuartaFinal;
import com.bellevia.copamundo.entity.PartidaSemiFinal;
import com.bellevia.copamundo.persistence.dao.PartidaDAO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The match fields are static finals that initialize in textual order, and the quarter-final,
 * semi-final, third-place and final matches name earlier matches by simple name as constructor
 * arguments. Moving one of those declarations above the match it refers to is an illegal forward
 * reference and will not compile. None of the collections below is cleared anywhere here, so each
 * match appears once in them only if carregarDados(Context) runs once.
 */
public class PartidaVirtual {

    /**
     * Holds every match from mapPartida, sorted by Partida's natural ordering. It stays null until
     * carregarDados(Context) reaches its sort step, and each call replaces it with a new list.
     */
    public static ArrayList<Partida> listPartida;

    /**
     * Looks up every match by its number, 1 to 64 once loaded. carregarDados(List) depends on it
     * to find the in-memory match for each stored result.
     */
    public static final HashMap<Short, Partida> mapPartida = new HashMap<>();

    /**
     * Round and stage lists hold matches in the order they are added, which is by match number and
     * not by kick-off time.
     */
    public static final ArrayList<Partida> listPrimeiraRodada = new ArrayList<>();
    public static final ArrayList<Partida> listSegundaRodada = new ArrayList<>();
    public static final ArrayList<Partida> listTerceiraRodada = new ArrayList<>();
    /**
     * Only the stages up to the semi-finals have their own lists; the third-place match and the
     * final are reachable only through mapPartida and listPartida.
     */
    public static final ArrayList<Partida> listOitvasFinais = new ArrayList<>();
    public static final ArrayList<Partida> listQuartasFinais = new ArrayList<>();
    public static final ArrayList<Partida> listSemiFinais = new ArrayList<>();


    //Listas de Partidas dos grupos da Primeira Fase
    public static final ArrayList<Partida> listGrupoA = new ArrayList<>();
    /**
     * Each group list, from listGrupoA through listGrupoH, ends up with six matches in round
     * order, two from each of the three rounds. carregarPartidasNosGrupos fills them, and they are
     * never filled from knockout matches.
     */
    public static final ArrayList<Partida> listGrupoB = new ArrayList<>();
    public static final ArrayList<Partida> listGrupoC = new ArrayList<>();
    public static final ArrayList<Partida> listGrupoD = new ArrayList<>();

    public static final ArrayList<Partida> listGrupoE = new ArrayList<>();
    public static final ArrayList<Partida> listGrupoF = new ArrayList<>();
    public static final ArrayList<Partida> listGrupoG = new ArrayList<>();
    public static final ArrayList<Partida> listGrupoH = new ArrayList<>();

    //Datas de término de cada etapa
    public static Date dataTerminoPrimeiraRodada;
    /**
     * The end times stay null until carregarDados(Context) sets them. Each is the kick-off Date of
     * one match of that stage plus two hours.
     */
    public static Date dataTerminoSegundaRodada;
    public static Date dataTerminoTerceiraRodada;
    public static Date dataTerminoOitavasFinais;
    public static Date dataTerminoQuatasFinais;
    public static Date dataTerminoSemiFinais;
    public static Date dataTerminoTerceiroLugar;
    public static Date dataTerminoFinal;


    //Partidas primeira rodada
    public static final PartidaPrimeiraFase
            partida1 = new PartidaPrimeiraFase((short) 1,EstadioVirtual.estadioLuzhniki, "14/06/2018-18:00", 'A', EquipeVirtual.EQUIPE_A_1, EquipeVirtual.EQUIPE_A_2),
            partida2 = new PartidaPrimeiraFase((short) 2,EstadioVirtual.estadioEkaterinburg, "15/06/2018-17:00", 'A', EquipeVirtual.EQUIPE_A_3, EquipeVirtual.EQUIPE_A_4),
            partida3 = new PartidaPrimeiraFase((short) 3,EstadioVirtual.estadioSochi, "15/06/2018-21:00", 'B', EquipeVirtual.EQUIPE_B_1, EquipeVirtual.EQUIPE_B_2),
            partida4 = new PartidaPrimeiraFase((short) 4,EstadioVirtual.estadioSaintPetersburg, "15/06/2018-18:00", 'B', EquipeVirtual.EQUIPE_B_3, EquipeVirtual.EQUIPE_B_4),
            partida5 = new PartidaPrimeiraFase((short) 5,EstadioVirtual.estadioKazan, "16/06/2018-13:00", 'C', EquipeVirtual.EQUIPE_C_1, EquipeVirtual.EQUIPE_C_2),
            partida6 = new PartidaPrimeiraFase((short) 6,EstadioVirtual.estadioSaransk, "16/06/2018-19:00", 'C', EquipeVirtual.EQUIPE_C_3, EquipeVirtual.EQUIPE_C_4),
            partida7 = new PartidaPrimeiraFase((short) 7, EstadioVirtual.estadioSpartak, "16/06/2018-16:00", 'D', EquipeVirtual.EQUIPE_D_1, EquipeVirtual.EQUIPE_D_2),
            partida8 = new PartidaPrimeiraFase((short) 8,EstadioVirtual.estadioKaliningrad, "16/06/2018-21:00", 'D', EquipeVirtual.EQUIPE_D_3, EquipeVirtual.EQUIPE_D_4),
            partida9 = new PartidaPrimeiraFase((short) 9,EstadioVirtual.estadioRostovOnDon, "17/06/2018-21:00", 'E', EquipeVirtual.EQUIPE_E_1, EquipeVirtual.EQUIPE_E_2),
            partida10 = new PartidaPrimeiraFase((short) 10,EstadioVirtual.estadioSamara, "17/06/2018-16:00", 'E', EquipeVirtual.EQUIPE_E_3, EquipeVirtual.EQUIPE_E_4),
            partida11 = new PartidaPrimeiraFase((short) 11,EstadioVirtual.estadioLuzhniki, "17/06/2018-18:00", 'F', EquipeVirtual.EQUIPE_F_1, EquipeVirtual.EQUIPE_F_2),
            partida12 = new PartidaPrimeiraFase((short) 12,EstadioVirtual.estadioNizhnyNovgorod, "18/06/2018-15:00", 'F', EquipeVirtual.EQUIPE_F_3, EquipeVirtual.EQUIPE_F_4),
            partida13 = new PartidaPrimeiraFase((short) 13,EstadioVirtual.estadioSochi, "18/06/2018-18:00", 'G', EquipeVirtual.EQUIPE_G_1, EquipeVirtual.EQUIPE_G_2),
            partida14 = new PartidaPrimeiraFase((short) 14,EstadioVirtual.estadioVolgograd, "18/06/2018-21:00", 'G', EquipeVirtual.EQUIPE_G_3, EquipeVirtual.EQUIPE_G_4),
            partida15 = new PartidaPrimeiraFase((short) 15,EstadioVirtual.estadioSpartak, "19/06/2018-18:00", 'H', EquipeVirtual.EQUIPE_H_1, EquipeVirtual.EQUIPE_H_2),
            partida16 = new PartidaPrimeiraFase((short) 16,EstadioVirtual.estadioSaransk, "19/06/2018-15:00", 'H', EquipeVirtual.EQUIPE_H_3, EquipeVirtual.EQUIPE_H_4);

    //Partidas Segunda Rodada
    public static final PartidaPrimeiraFase
            partida17 = new PartidaPrimeiraFase((short) 17,EstadioVirtual.estadioSaintPetersburg, "19/06/2018-21:00", 'A', EquipeVirtual.EQUIPE_A_1, EquipeVirtual.EQUIPE_A_3),
            partida18 = new PartidaPrimeiraFase((short) 18,EstadioVirtual.estadioRostovOnDon, "20/06/2018-18:00", 'A', EquipeVirtual.EQUIPE_A_4, EquipeVirtual.EQUIPE_A_2),
            partida19 = new PartidaPrimeiraFase((short) 19,EstadioVirtual.estadioLuzhniki, "20/06/2018-15:00", 'B', EquipeVirtual.EQUIPE_B_1, EquipeVirtual.EQUIPE_B_3),
            partida20 = new PartidaPrimeiraFase((short) 20,EstadioVirtual.estadioKazan, "20/06/2018-21:00", 'B', EquipeVirtual.EQUIPE_B_4, EquipeVirtual.EQUIPE_B_2),
            partida21 = new PartidaPrimeiraFase((short) 21,EstadioVirtual.estadioEkaterinburg, "21/06/2018-20:00", 'C', EquipeVirtual.EQUIPE_C_1, EquipeVirtual.EQUIPE_C_3),
            partida22 = new PartidaPrimeiraFase((short) 22,EstadioVirtual.estadioSamara, "21/06/2018-16:00", 'C', EquipeVirtual.EQUIPE_C_4, EquipeVirtual.EQUIPE_C_2),
            partida23 = new PartidaPrimeiraFase((short) 23,EstadioVirtual.estadioNizhnyNovgorod, "21/06/2018-21:00", 'D', EquipeVirtual.EQUIPE_D_1, EquipeVirtual.EQUIPE_D_3),
            partida24 = new PartidaPrimeiraFase((short) 24,EstadioVirtual.estadioVolgograd, "22/06/2018-18:00", 'D', EquipeVirtual.EQUIPE_D_4, EquipeVirtual.EQUIPE_D_2),
            partida25 = new PartidaPrimeiraFase((short) 25,EstadioVirtual.estadioSaintPetersburg, "22/06/2018-15:00", 'E', EquipeVirtual.EQUIPE_E_1, EquipeVirtual.EQUIPE_E_3),
            partida26 = new PartidaPrimeiraFase((short) 26,EstadioVirtual.estadioKaliningrad, "22/06/2018-20:00", 'E', EquipeVirtual.EQUIPE_E_4, EquipeVirtual.EQUIPE_E_2),
            partida27 = new PartidaPrimeiraFase((short) 27,EstadioVirtual.estadioSochi, "23/06/2018-21:00", 'F', EquipeVirtual.EQUIPE_F_1, EquipeVirtual.EQUIPE_F_3),
            partida28 = new PartidaPrimeiraFase((short) 28,EstadioVirtual.estadioRostovOnDon, "23/06/2018-18:00", 'F', EquipeVirtual.EQUIPE_F_4, EquipeVirtual.EQUIPE_F_2),
            partida29 = new PartidaPrimeiraFase((short) 29,EstadioVirtual.estadioSpartak, "23/06/2018-15:00", 'G', EquipeVirtual.EQUIPE_G_1, EquipeVirtual.EQUIPE_G_3),
            partida30 = new PartidaPrimeiraFase((short) 30,EstadioVirtual.estadioNizhnyNovgorod, "24/06/2018-15:00", 'G', EquipeVirtual.EQUIPE_G_4, EquipeVirtual.EQUIPE_G_2),
            partida31 = new PartidaPrimeiraFase((short) 31,EstadioVirtual.estadioKazan, "24/06/2018-21:00", 'H', EquipeVirtual.EQUIPE_H_1, EquipeVirtual.EQUIPE_H_3),
            partida32 = new PartidaPrimeiraFase((short) 32,EstadioVirtual.estadioEkaterinburg, "24/06/2018-20:00", 'H', EquipeVirtual.EQUIPE_H_4, EquipeVirtual.EQUIPE_H_2);


    //Partidas Terceira rodada
    public static final PartidaPrimeiraFase
            partida33 = new PartidaPrimeiraFase((short) 33,EstadioVirtual.estadioSamara, "25/06/2018-18:00", 'A', EquipeVirtual.EQUIPE_A_4, EquipeVirtual.EQUIPE_A_1),
            partida34 = new PartidaPrimeiraFase((short) 34,EstadioVirtual.estadioVolgograd, "25/06/2018-17:00", 'A', EquipeVirtual.EQUIPE_A_2, EquipeVirtual.EQUIPE_A_3),
            partida35 = new PartidaPrimeiraFase((short) 35,EstadioVirtual.estadioSaransk, "25/06/2018-21:00", 'B', EquipeVirtual.EQUIPE_B_4, EquipeVirtual.EQUIPE_B_1),
            partida36 = new PartidaPrimeiraFase((short) 36,EstadioVirtual.estadioKaliningrad, "25/06/2018-20:00", 'B', EquipeVirtual.EQUIPE_B_2, EquipeVirtual.EQUIPE_B_3),
            partida37 = new PartidaPrimeiraFase((short) 37,EstadioVirtual.estadioLuzhniki, "26/06/2018-17:00", 'C', EquipeVirtual.EQUIPE_C_4, EquipeVirtual.EQUIPE_C_1),
            partida38 = new PartidaPrimeiraFase((short) 38,EstadioVirtual.estadioSochi, "26/06/2018-17:00", 'C', EquipeVirtual.EQUIPE_C_2, EquipeVirtual.EQUIPE_C_3),
            partida39 = new PartidaPrimeiraFase((short) 39,EstadioVirtual.estadioSaintPetersburg, "26/06/2018-21:00", 'D', EquipeVirtual.EQUIPE_D_4, EquipeVirtual.EQUIPE_D_1),
            partida40 = new PartidaPrimeiraFase((short) 40,EstadioVirtual.estadioRostovOnDon, "26/06/2018-21:00", 'D', EquipeVirtual.EQUIPE_D_2, EquipeVirtual.EQUIPE_D_3),
            partida41 = new PartidaPrimeiraFase((short) 41,EstadioVirtual.estadioSpartak, "27/06/2018-21:00", 'E', EquipeVirtual.EQUIPE_E_4, EquipeVirtual.EQUIPE_E_1),
            partida42 = new PartidaPrimeiraFase((short) 42,EstadioVirtual.estadioNizhnyNovgorod, "27/06/2018-21:00", 'E', EquipeVirtual.EQUIPE_E_2, EquipeVirtual.EQUIPE_E_3),
            partida43 = new PartidaPrimeiraFase((short) 43,EstadioVirtual.estadioKazan, "27/06/2018-17:00", 'F', EquipeVirtual.EQUIPE_F_4, EquipeVirtual.EQUIPE_F_1),
            partida44 = new PartidaPrimeiraFase((short) 44,EstadioVirtual.estadioEkaterinburg, "27/06/2018-19:00", 'F', EquipeVirtual.EQUIPE_F_2, EquipeVirtual.EQUIPE_F_3),
            partida45 = new PartidaPrimeiraFase((short) 45,EstadioVirtual.estadioKaliningrad, "28/06/2018-20:00", 'G', EquipeVirtual.EQUIPE_G_4, EquipeVirtual.EQUIPE_G_1),
            partida46 = new PartidaPrimeiraFase((short) 46,EstadioVirtual.estadioSaransk, "28/06/2018-21:00", 'G', EquipeVirtual.EQUIPE_G_2, EquipeVirtual.EQUIPE_G_3),
            partida47 = new PartidaPrimeiraFase((short) 47,EstadioVirtual.estadioVolgograd, "28/06/2018-17:00", 'H', EquipeVirtual.EQUIPE_H_4, EquipeVirtual.EQUIPE_H_1),
            partida48 = new PartidaPrimeiraFase((short) 48,EstadioVirtual.estadioSamara, "28/06/2018-18:00", 'H', EquipeVirtual.EQUIPE_H_2, EquipeVirtual.EQUIPE_H_3);


    //Partidas Oitavas finais
    public static final PartidaOitavasFinais
            partida49 = new PartidaOitavasFinais((short) 49,EstadioVirtual.estadioSochi, "30/06/2018-21:00", 'A', 1, 'B', 2),
            partida50 = new PartidaOitavasFinais((short) 50,EstadioVirtual.estadioKazan, "30/06/2018-17:00", 'C', 1, 'D', 2),
            partida51 = new PartidaOitavasFinais((short) 51,EstadioVirtual.estadioLuzhniki, "01/07/2018-17:00", 'B', 1, 'A', 2),
            partida52 = new PartidaOitavasFinais((short) 52,EstadioVirtual.estadioNizhnyNovgorod, "01/07/2018-21:00", 'D', 1, 'C', 2),
            partida53 = new PartidaOitavasFinais((short) 53,EstadioVirtual.estadioSamara, "02/07/2018-18:00", 'E', 1, 'F', 2),
            partida54 = new PartidaOitavasFinais((short) 54,EstadioVirtual.estadioRostovOnDon, "02/07/2018-21:00", 'G', 1, 'H', 2),
            partida55 = new PartidaOitavasFinais((short) 55,EstadioVirtual.estadioSaintPetersburg, "03/07/2018-17:00", 'F', 1, 'E', 2),
            partida56 = new PartidaOitavasFinais((short) 56,EstadioVirtual.estadioSpartak, "03/07/2018-21:00", 'H', 1, 'G', 2);

    //Partidas Quartas finais
    public static final PartidaEntreVencedores
            partida57 = new PartidaQuartaFinal((short) 57,FaseVirtual.quartasFinais, EstadioVirtual.estadioNizhnyNovgorod, "06/07/2018-17:00", partida49, partida50),
            partida58 = new PartidaQuartaFinal((short) 58,FaseVirtual.quartasFinais, EstadioVirtual.estadioKazan, "06/07/2018-21:00", partida53, partida54),
            partida59 = new PartidaQuartaFinal((short) 59,FaseVirtual.quartasFinais, EstadioVirtual.estadioSochi, "07/07/2018-21:00", partida51, partida52),
            partida60 = new PartidaQuartaFinal((short) 60,FaseVirtual.quartasFinais, EstadioVirtual.estadioSamara, "07/07/2018-18:00", partida55, partida56);

    //Partidas Semifinais
    public static final PartidaEntreVencedores
            partida61 = new PartidaSemiFinal((short) 61,FaseVirtual.semiFinais, EstadioVirtual.estadioSaintPetersburg, "10/07/2018-21:00", partida57, partida58),
            partida62 = new PartidaSemiFinal((short) 62,FaseVirtual.semiFinais, EstadioVirtual.estadioLuzhniki, "11/07/2018-21:00", partida59, partida60);

    //Partida terceiro lugar
    public static final PartidaEntreDerrotados
            partidaTerceiroLugar = new PartidaEntreDerrotados((short) 63,FaseVirtual.disputaTerceiroLugar, EstadioVirtual.estadioSaintPetersburg, "14/07/2018-17:00", partida61, partida62);

    //Partida Final
    public static final PartidaEntreVencedores
            partidaFinal = new PartidaFinal((short) 64,FaseVirtual.partidaFinal, EstadioVirtual.estadioLuzhniki, "15/07/2018-18:00", partida61, partida62);

    /**
     * Fills the collections stage by stage, then applies stored results. The order matters:
     * mapPartida must hold all 64 matches before listPartida is copied from it and before
     * carregarDados(List) looks matches up. Group lists are filled only from the three first-phase
     * rounds, because carregarPartidasNosGrupos casts every element to PartidaPrimeiraFase. The
     * context is used only to read persisted matches through PartidaDAO.obterTodos.
     */
    public static void carregarDados(Context context) {

        //Carregando Lista de Partidas da Rodada
        listPrimeiraRodada.add(partida1);
        listPrimeiraRodada.add(partida2);
        listPrimeiraRodada.add(partida3);
        listPrimeiraRodada.add(partida4);
        listPrimeiraRodada.add(partida5);
        listPrimeiraRodada.add(partida6);
        listPrimeiraRodada.add(partida7);
        listPrimeiraRodada.add(partida8);
        listPrimeiraRodada.add(partida9);
        listPrimeiraRodada.add(partida10);
        listPrimeiraRodada.add(partida11);
        listPrimeiraRodada.add(partida12);
        listPrimeiraRodada.add(partida13);
        listPrimeiraRodada.add(partida14);
        listPrimeiraRodada.add(partida15);
        listPrimeiraRodada.add(partida16);

        //Carregando mapa de Partidas por número
        mapPartida.put((short) 1, partida1);
        // Keys are boxed Short values, so a lookup must also pass a short, as carregarDados(List)
        // does with shortValue(). An Integer key of the same number would not be equal to a Short
        // key and would find nothing.
        mapPartida.put((short) 2, partida2);
        mapPartida.put((short) 3, partida3);
        mapPartida.put((short) 4, partida4);
        mapPartida.put((short) 5, partida5);
        mapPartida.put((short) 6, partida6);
        mapPartida.put((short) 7, partida7);
        mapPartida.put((short) 8, partida8);
        mapPartida.put((short) 9, partida9);
        mapPartida.put((short) 10, partida10);
        mapPartida.put((short) 11, partida11);
        mapPartida.put((short) 12, partida12);
        mapPartida.put((short) 13, partida13);
        mapPartida.put((short) 14, partida14);
        mapPartida.put((short) 15, partida15);
        mapPartida.put((short) 16, partida16);

        // Runs after the round list is complete and adds each of these 16 matches to the list for
        // its group letter. The round's end time below comes from partida15, which has the latest
        // kick-off string among matches 1 to 16, so the value marks the end of the round's last
        // match rather than of the highest-numbered one.
        carregarPartidasNosGrupos(PartidaVirtual.listPrimeiraRodada);

        //Calculando data de Encerramento da Primeira rodada
        dataTerminoPrimeiraRodada = calcularDataTerminoPartida(partida15.data);



        //Carregando Lista de Partidas da Rodada
        listSegundaRodada.add(partida17);
        listSegundaRodada.add(partida18);
        listSegundaRodada.add(partida19);
        listSegundaRodada.add(partida20);
        listSegundaRodada.add(partida21);
        listSegundaRodada.add(partida22);
        listSegundaRodada.add(partida23);
        listSegundaRodada.add(partida24);
        listSegundaRodada.add(partida25);
        listSegundaRodada.add(partida26);
        listSegundaRodada.add(partida27);
        listSegundaRodada.add(partida28);
        listSegundaRodada.add(partida29);
        listSegundaRodada.add(partida30);
        listSegundaRodada.add(partida31);
        listSegundaRodada.add(partida32);

        mapPartida.put((short) 17, partida17);
        mapPartida.put((short) 18, partida18);
        mapPartida.put((short) 19, partida19);
        mapPartida.put((short) 20, partida20);
        mapPartida.put((short) 21, partida21);
        mapPartida.put((short) 22, partida22);
        mapPartida.put((short) 23, partida23);
        mapPartida.put((short) 24, partida24);
        mapPartida.put((short) 25, partida25);
        mapPartida.put((short) 26, partida26);
        mapPartida.put((short) 27, partida27);
        mapPartida.put((short) 28, partida28);
        mapPartida.put((short) 29, partida29);
        mapPartida.put((short) 30, partida30);
        mapPartida.put((short) 31, partida31);
        mapPartida.put((short) 32, partida32);

        // Groups the second round the same way, after round one, so each group list keeps
        // round-one matches ahead of round-two matches. The end time is taken from partida31, the
        // latest kick-off among matches 17 to 32; partida32 starts earlier.
        carregarPartidasNosGrupos(PartidaVirtual.listSegundaRodada);

        //Calculando data de Encerramento da Segundo rodada
        dataTerminoSegundaRodada = calcularDataTerminoPartida(partida31.data);


        //Carregando Lista de Partidas da Rodada
        listTerceiraRodada.add(partida33);
        listTerceiraRodada.add(partida34);
        listTerceiraRodada.add(partida35);
        listTerceiraRodada.add(partida36);
        listTerceiraRodada.add(partida37);
        listTerceiraRodada.add(partida38);
        listTerceiraRodada.add(partida39);
        listTerceiraRodada.add(partida40);
        listTerceiraRodada.add(partida41);
        listTerceiraRodada.add(partida42);
        listTerceiraRodada.add(partida43);
        listTerceiraRodada.add(partida44);
        listTerceiraRodada.add(partida45);
        listTerceiraRodada.add(partida46);
        listTerceiraRodada.add(partida47);
        listTerceiraRodada.add(partida48);

        // Numbers 33 to 48 extend the same keys. The third round's end time uses partida46, the
        // latest kick-off of that round, even though several matches of the round share kick-off
        // times.
        mapPartida.put((short) 33, partida33);
        mapPartida.put((short) 34, partida34);
        mapPartida.put((short) 35, partida35);
        mapPartida.put((short) 36, partida36);
        mapPartida.put((short) 37, partida37);
        mapPartida.put((short) 38, partida38);
        mapPartida.put((short) 39, partida39);
        mapPartida.put((short) 40, partida40);
        mapPartida.put((short) 41, partida41);
        mapPartida.put((short) 42, partida42);
        mapPartida.put((short) 43, partida43);
        mapPartida.put((short) 44, partida44);
        mapPartida.put((short) 45, partida45);
        mapPartida.put((short) 46, partida46);
        mapPartida.put((short) 47, partida47);
        mapPartida.put((short) 48, partida48);

        //Carregando Lista de Partidas do Grupo
        carregarPartidasNosGrupos(PartidaVirtual.listTerceiraRodada);

        //Calculando data de Encerramento da Terceira rodada
        dataTerminoTerceiraRodada = calcularDataTerminoPartida(partida46.data);


        //Carregando Lista de Partidas da Rodada
        listOitvasFinais.add(partida49);
        // Knockout matches are never passed to carregarPartidasNosGrupos, since the cast there
        // would fail. The round-of-sixteen end time comes from partida56, the last of the eight to
        // kick off.
        listOitvasFinais.add(partida50);
        listOitvasFinais.add(partida51);
        listOitvasFinais.add(partida52);
        listOitvasFinais.add(partida53);
        listOitvasFinais.add(partida54);
        listOitvasFinais.add(partida55);
        listOitvasFinais.add(partida56);

        mapPartida.put((short) 49, partida49);
        mapPartida.put((short) 50, partida50);
        mapPartida.put((short) 51, partida51);
        mapPartida.put((short) 52, partida52);
        mapPartida.put((short) 53, partida53);
        mapPartida.put((short) 54, partida54);
        mapPartida.put((short) 55, partida55);
        mapPartida.put((short) 56, partida56);

        //Calculando data de Encerramento da Oitavas de finais
        dataTerminoOitavasFinais = calcularDataTerminoPartida(partida56.data);

        //Carregando Lista de Partidas da Rodada
        listQuartasFinais.add(partida57);
        // The quarter-final end time uses partida59, which kicks off later than partida60 even
        // though partida60 has the higher number. Picking the highest-numbered match here would
        // give an end time that is too early.
        listQuartasFinais.add(partida58);
        listQuartasFinais.add(partida59);
        listQuartasFinais.add(partida60);

        mapPartida.put((short) 57, partida57);
        mapPartida.put((short) 58, partida58);
        mapPartida.put((short) 59, partida59);
        mapPartida.put((short) 60, partida60);

        //Calculando data de Encerramento da Quartas de finais
        dataTerminoQuatasFinais = calcularDataTerminoPartida(partida59.data);

        //Carregando Lista de Partidas da Rodada
        listSemiFinais.add(partida61);
        // The semi-final end time uses partida62, the later of the two semi-finals.
        listSemiFinais.add(partida62);

        mapPartida.put((short) 61, partida61);
        mapPartida.put((short) 62, partida62);

        //Calculando data de Encerramento da Semifinais
        dataTerminoSemiFinais = calcularDataTerminoPartida(partida62.data);
        // The third-place and final end times are derived the same way. These two matches are put
        // into mapPartida only after their dates are set, which works because
        // calcularDataTerminoPartida reads only the Date passed to it.
        dataTerminoTerceiroLugar = calcularDataTerminoPartida(partidaTerceiroLugar.data);
        dataTerminoFinal = calcularDataTerminoPartida(partidaFinal.data);

        // Numbers 63 and 64 are typed here by hand and must match the numbers given to their
        // constructors, because carregarDados(List) finds matches by the number each stored result
        // carries.
        mapPartida.put((short) 63, partidaTerceiroLugar);
        mapPartida.put((short) 64, partidaFinal);

        //Ordenando partidas...
        listPartida = new ArrayList<>(mapPartida.values());
        // HashMap.values() has no defined order, so the copy is sorted. This requires Partida to
        // be Comparable, and the final order is whatever its compareTo defines.
        Collections.sort(listPartida);

        //Obtendo resultados das partidas
        ArrayList<com.bellevia.copamundo.endpoint.model.Partida> listPartidaPersistencia= PartidaDAO.obterTodos(context);
        // Stored results are applied only after every match is in mapPartida, so any stored number
        // from 1 to 64 finds its match.
        carregarDados(listPartidaPersistencia);

    }

    //Carrega dados dos grupos na lista listGrupoA...
    private static void carregarPartidasNosGrupos(ArrayList<Partida> partidas){
        // Every element is cast to PartidaPrimeiraFase, so a list holding any knockout match
        // throws ClassCastException. Each match goes to exactly one list by its group letter, and
        // continue skips the remaining checks once one matches. A letter outside A to H adds the
        // match nowhere. Example: partida17 has group 'A', so it lands in listGrupoA right after
        // partida1 and partida2 from round one.
        for(Partida partida : partidas){
            PartidaPrimeiraFase partidaPrimeiraFase = (PartidaPrimeiraFase) partida;
            Grupo grupo = partidaPrimeiraFase.grupo;
            if(grupo.nome == 'A'){
                listGrupoA.add(partida);
                continue;
            }
            if(grupo.nome == 'B'){
                listGrupoB.add(partida);
                continue;
            }
            if(grupo.nome == 'C'){
                listGrupoC.add(partida);
                continue;
            }
            if(grupo.nome == 'D'){
                listGrupoD.add(partida);
                continue;
            }
            if(grupo.nome == 'E'){
                listGrupoE.add(partida);
                continue;
            }
            if(grupo.nome == 'F'){
                listGrupoF.add(partida);
                continue;
            }
            if(grupo.nome == 'G'){
                listGrupoG.add(partida);
                continue;
            }
            if(grupo.nome == 'H'){
                listGrupoH.add(partida);
            }
        }
    }

    //Método para identificar a data de encerramento da partida...
    private static Date calcularDataTerminoPartida(Date data){
        // Adds two hours to the kick-off in a calendar for the default time zone. Adding to
        // HOUR_OF_DAY carries into the next day when needed: a 21:00 kick-off ends at 23:00, and a
        // 23:00 one at 01:00 the following day. The Date passed in is left as it is, since the
        // calendar keeps its own time and getTime builds a new Date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data);
        calendar.add(Calendar.HOUR_OF_DAY, 2);
        return calendar.getTime();
    }

    /**
     * Clears team first-phase performance in EquipeVirtual once, before the loop. Then, for each
     * stored match, it finds the in-memory match with the same number and hands it the stored
     * record through setResultadoPartida. It needs mapPartida to be filled already. An empty list
     * leaves only the cleared state. A number not in mapPartida yields null and the next call
     * throws NullPointerException, as does a null getNumero() on shortValue().
     */
    public static void carregarDados(List<com.bellevia.copamundo.endpoint.model.Partida> listPartidas){
        EquipeVirtual.limparDesempenhoPrimeiraFase();
        for(com.bellevia.copamundo.endpoint.model.Partida partida: listPartidas){
            //Obtém partida do mapa de memória...
            Partida partidaVirtual = mapPartida.get(partida.getNumero().shortValue());
            partidaVirtual.setResultadoPartida(partida);
        }
    }
}
