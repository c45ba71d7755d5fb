/*
 * Holds a single int passed to the constructor as nomeString.
 */
package com.bellevia.copamundo.entity;

public class Fase {

    public Fase(int nomeString) {
        this.nomeString = nomeString;
    }

    public int nomeString;
}
