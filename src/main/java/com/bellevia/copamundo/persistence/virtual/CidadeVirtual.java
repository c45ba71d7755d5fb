/*
 * Builds fixed lookup values when the class loads: four time zones from fixed GMT offset IDs, and
 * eleven Cidade constants, each pairing a string resource id with one of those zones. Cities with
 * the same offset share the same TimeZone instance.
 */
package com.bellevia.copamundo.persistence.virtual;

import com.bellevia.copamundo.R;
import com.bellevia.copamundo.entity.Cidade;

import java.util.TimeZone;

public class CidadeVirtual {

    /**
     * IDs in the custom "GMT+hh:mm" form name a fixed offset, so the zones built from them apply
     * no daylight-saving shift; "+03:00" means three hours ahead of GMT.
     */
    public static final String CODIGO_TIME_ZONE_MOSCOU = "GMT+03:00";
    public static final String CODIGO_TIME_ZONE_EKATERINBURG = "GMT+05:00";
    public static final String CODIGO_TIME_ZONE_KALINIGRAD = "GMT+02:00";
    public static final String CODIGO_TIME_ZONE_SAMARA = "GMT+04:00";

    /**
     * These must stay above the Cidade fields: static initializers run in text order, so a city
     * built before its zone would receive null.
     */
    public static final TimeZone timeZoneMoscou = TimeZone.getTimeZone(CODIGO_TIME_ZONE_MOSCOU);
    public static final TimeZone timeZoneEkaterinburg = TimeZone.getTimeZone(CODIGO_TIME_ZONE_EKATERINBURG);
    public static final TimeZone timeZoneKaliningrad = TimeZone.getTimeZone(CODIGO_TIME_ZONE_KALINIGRAD);
    public static final TimeZone timeZoneSamara = TimeZone.getTimeZone(CODIGO_TIME_ZONE_SAMARA);

    public static final Cidade cidadeEkaterinburg = new Cidade(R.string.cidadeEkaterinburg, timeZoneEkaterinburg);
    public static final Cidade cidadeKaliningrad = new Cidade(R.string.cidadeKaliningrad, timeZoneKaliningrad);
    /**
     * Eight of the eleven cities reuse timeZoneMoscou, so a change made to that one zone object
     * would show in all eight.
     */
    public static final Cidade cidadeKazan = new Cidade(R.string.cidadeKazan, timeZoneMoscou);
    public static final Cidade cidadeMoscow = new Cidade(R.string.cidadeMoscow, timeZoneMoscou);
    public static final Cidade cidadeNizhnyNovgorod = new Cidade(R.string.cidadeNizhnyNovgorod, timeZoneMoscou);
    public static final Cidade cidadeRostovOnDon = new Cidade(R.string.cidadeRostovOnDon, timeZoneMoscou);
    public static final Cidade cidadeSaintPetersburg = new Cidade(R.string.cidadeSaintPetersburg, timeZoneMoscou);
    public static final Cidade cidadeSamara = new Cidade(R.string.cidadeSamara, timeZoneSamara);
    public static final Cidade cidadeSaransk = new Cidade(R.string.cidadeSaransk, timeZoneMoscou);
    public static final Cidade cidadeSochi = new Cidade(R.string.cidadeSochi, timeZoneMoscou);
    public static final Cidade cidadeVolgograd = new Cidade(R.string.cidadeVolgograd, timeZoneMoscou);

}
