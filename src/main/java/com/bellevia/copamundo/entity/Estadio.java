/*
 * Stadium with a name, an int code and its Cidade, plus the matches each Partida adds here when it
 * is built.
 */
package com.bellevia.copamundo.entity;

import java.util.ArrayList;

public class Estadio {
    public String nome;
    public int codigoNome;
    public Cidade cidade;

    public ArrayList<Partida> partidas = new ArrayList<>();

    public Estadio(int codigoNome, Cidade cidade) {
        this.codigoNome = codigoNome;
        this.cidade = cidade;
    }

}
