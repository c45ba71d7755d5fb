/*
 * Holds a group's four teams and decides whether a standing position is already certain. Both
 * public getters sort the shared list in place using Equipe ordering, so every caller sees the
 * order set by current points, balance and goals.
 */
package com.bellevia.copamundo.entity;

import java.util.ArrayList;
import java.util.Collections;

public class Grupo {
    public char nome;

    private ArrayList<Equipe> equipes;

    public Grupo(char nome, Equipe equipe1, Equipe equipe2, Equipe equipe3, Equipe equipe4) {
        this.nome = nome;

        equipes = new ArrayList<>();
        equipes.add(equipe1);
        equipes.add(equipe2);
        equipes.add(equipe3);
        equipes.add(equipe4);
    }

    /**
     * posicaoEquipe is 1-based, so only 1 to 4 are valid. Returns the team at that rank only when
     * no rival's points can still move it, and null otherwise.
     */
    public Equipe getEquipeConfirmadaNaPosicao (int posicaoEquipe) {
        Collections.sort(equipes);

        Equipe equipeComparada;
        Equipe equipeVerificacao = equipes.get(posicaoEquipe - 1);
        short pontuacaoMaximaPossivelPrimeiraFaseEquipeVerificacao = 0;
        short pontuacaoMaximaPossivelPrimeiraFaseEquipeComparada;

        // Teams below keep the place open if they can still reach more than this team's points, or
        // the same points while either side has matches left. For example, a leader on 7 after 3
        // games is not confirmed if the second team has 4 after 2, since it can still reach 7.
        for (int i = posicaoEquipe; i < equipes.size(); i++) {
            equipeComparada = equipes.get(i);
            pontuacaoMaximaPossivelPrimeiraFaseEquipeComparada = equipeComparada.getPontuacaoMaximaPossivelPrimeiraFase();

            if(pontuacaoMaximaPossivelPrimeiraFaseEquipeComparada > equipeVerificacao.pontosPrimeiraFase) {
                equipeVerificacao = null;
                break;
            }
            else if(pontuacaoMaximaPossivelPrimeiraFaseEquipeComparada == equipeVerificacao.pontosPrimeiraFase && (equipeVerificacao.partidasJogadasPrimeiraFase < 3 || equipeComparada.partidasJogadasPrimeiraFase < 3)) {
                equipeVerificacao = null;
                break;
            }
        }

        if(equipeVerificacao != null) {
            pontuacaoMaximaPossivelPrimeiraFaseEquipeVerificacao = equipeVerificacao.getPontuacaoMaximaPossivelPrimeiraFase();

            // Teams above: this team's own maximum must not pass them, nor tie them while either
            // side has games left.
            for (int i = posicaoEquipe-2; i >= 0; i--) {
                equipeComparada = equipes.get(i);

                if(pontuacaoMaximaPossivelPrimeiraFaseEquipeVerificacao > equipeComparada.pontosPrimeiraFase) {
                    equipeVerificacao = null;
                    break;
                }
                else if(pontuacaoMaximaPossivelPrimeiraFaseEquipeVerificacao == equipeComparada.pontosPrimeiraFase && (equipeVerificacao.partidasJogadasPrimeiraFase < 3 || equipeComparada.partidasJogadasPrimeiraFase < 3)) {
                    equipeVerificacao = null;
                    break;
                }
            }
        }

        return equipeVerificacao;
    }

    /**
     * Returns the sorted internal list itself, so a caller's changes alter the group.
     */
    public ArrayList<Equipe> getEquipes() {
        Collections.sort(equipes);
        return equipes;
    }
}
