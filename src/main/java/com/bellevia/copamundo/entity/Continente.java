/*
 * Plain holder for an int nomeString and a String codigo, both public.
 */
package com.bellevia.copamundo.entity;

public class Continente {
    public int nomeString;
    public String codigo;

    public Continente(int nomeString, String codigo) {
        this.nomeString = nomeString;
        this.codigo = codigo;
    }
}
