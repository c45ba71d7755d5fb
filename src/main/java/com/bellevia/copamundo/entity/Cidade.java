/*
 * Pairs an int code with the TimeZone that Partida uses to parse match dates.
 */
package com.bellevia.copamundo.entity;

import java.util.TimeZone;

public class Cidade {
    public int codigoNome;
    public TimeZone timeZone;

    public Cidade(int codigoNome, TimeZone timeZone) {
        this.codigoNome = codigoNome;
        this.timeZone = timeZone;
    }

}
