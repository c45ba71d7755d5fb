/*
 * Keeps one team's first-phase record and orders teams for the standings. Results are added one
 * match at a time through atualizarDesempenhoPrimeiraFase, so limparDesemepenhoPrimeiraFase must
 * run before all results are replayed, or every count grows twice. compareTo ranks teams by
 * points, then goal balance, then goals scored, then codigo.
 * getPontuacaoMaximaPossivelPrimeiraFase feeds the group qualification checks.
 */
package com.bellevia.copamundo.entity;

import android.support.annotation.NonNull;

import com.bellevia.copamundo.endpoint.model.Pais;

public class Equipe implements Comparable<Equipe>  {

    public String codigo;
    public Pais pais;
    public short partidasJogadasPrimeiraFase;
    public short golsFavorPrimeiraFase;
    public short golsContraPrimeiraFase;

    public short vitoriasPrimeiraFase;
    public short pontosPrimeiraFase;

    public short derrotasPrimeiraFase;
    public short empatesPrimeiraFase;

    public short saldoGolsPrimeiraFase;


    public Equipe(String codigo) {
        this.codigo = codigo;
    }

    public void limparDesemepenhoPrimeiraFase () {
        partidasJogadasPrimeiraFase = 0;
        golsFavorPrimeiraFase = 0;
        golsContraPrimeiraFase = 0;

        vitoriasPrimeiraFase = 0;
        pontosPrimeiraFase = 0;

        derrotasPrimeiraFase = 0;
        empatesPrimeiraFase = 0;
        saldoGolsPrimeiraFase = 0;
    }


    public void atualizarDesempenhoPrimeiraFase(short golsFavor, short golsContra) {
        partidasJogadasPrimeiraFase++;
        golsFavorPrimeiraFase += golsFavor;
        golsContraPrimeiraFase += golsContra;

        // A win adds 3 points, a draw 1 and a loss none; for example, 2-1 gives one win and 3
        // points.
        if(golsFavor > golsContra) {
            vitoriasPrimeiraFase++;
            pontosPrimeiraFase += 3;
        }
        else if(golsFavor < golsContra) {
            derrotasPrimeiraFase++;
        }
        else {
            empatesPrimeiraFase++;
            pontosPrimeiraFase++;
        }

        saldoGolsPrimeiraFase += (golsFavor - golsContra);
    }

    @Override
    public int compareTo(@NonNull Equipe equipe2) {
        // Negating each difference puts higher values first; when points, balance and goals are
        // all tied, codigo decides in reverse alphabetical order.
        if(pontosPrimeiraFase - equipe2.pontosPrimeiraFase != 0)
            return (pontosPrimeiraFase - equipe2.pontosPrimeiraFase)*-1;
        else if(saldoGolsPrimeiraFase - equipe2.saldoGolsPrimeiraFase != 0)
            return (saldoGolsPrimeiraFase - equipe2.saldoGolsPrimeiraFase)*-1;
        else if(golsFavorPrimeiraFase - equipe2.golsFavorPrimeiraFase != 0)
            return (golsFavorPrimeiraFase - equipe2.golsFavorPrimeiraFase)*-1;
        else
            return codigo.compareTo(equipe2.codigo)*-1;
    }

    public short getPontuacaoMaximaPossivelPrimeiraFase() {
        // Assumes three first-phase matches worth at most 3 points each: 4 points after 2 played
        // gives 4 + 1*3 = 7.
        return (short)(pontosPrimeiraFase + ((3-partidasJogadasPrimeiraFase)*3));
    }
}
