/*
 * Base for every match: number, phase, stadium, kick-off date, score, penalty score and status.
 * Subclasses only say where the two teams come from. Winner and loser are derived here from the
 * stored score, and matches sort by date ascending. Results arrive from the endpoint model through
 * setResultadoPartida.
 */
package com.bellevia.copamundo.entity;

import android.support.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Partida implements Comparable<Partida> {

    /**
     * One formatter is shared by all instances; its trailing z reads the zone name appended in the
     * constructor.
     */
    private static final SimpleDateFormat FORMATADOR_DATA = new SimpleDateFormat("dd/MM/yyyy-HH:mm z");
    private static final String ESPACO_BRANCO = " ";

    /**
     * These are kept as long while status is short; comparisons widen status, so the values 0, 1
     * and 2 still match.
     */
    public static final long STATUS_NAO_INICIADA = 0;
    public static final long STATUS_EM_ANDAMENTO = 1;
    public static final long STATUS_REALIZADA = 2;

    public short numero;
    public Fase fase;
    public Estadio estadio;

    // Data interpretada no fuso horario da cidade do estadio
    public Date data;

    public short golsEquipeA;
    public short golsEquipeB;
    public short golsPenaltiEquipeA;
    public short golsPenaltiEquipeB;
    public short status;


    public Partida(short numero, Fase fase, Estadio estadio, String dataTexto) {
        this.numero = numero;
        this.fase = fase;
        this.estadio = estadio;
        // Registering here means every match built this way appears in estadio.partidas; estadio
        // and its cidade must not be null.
        this.estadio.partidas.add(this);

        try {
            StringBuilder sb = new StringBuilder(dataTexto);
            // dataTexto must follow dd/MM/yyyy-HH:mm. The appended display name of the city's zone
            // makes it parse in that zone, and a bad format fails construction with a
            // RuntimeException.
            sb.append(ESPACO_BRANCO)
                    .append(estadio.cidade.timeZone.getDisplayName());

            data = FORMATADOR_DATA.parse(sb.toString());
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Fills only the number, scores and status; fase, estadio and data stay null on this path.
     */
    public Partida(JSONObject jsonObject) {
        try {
            numero = (short) jsonObject.getInt("numero");
            golsEquipeA = (short) jsonObject.getInt("golsEquipeA");
            golsEquipeB = (short) jsonObject.getInt("golsEquipeB");
            golsPenaltiEquipeA = (short) jsonObject.getInt("golsPenaltiEquipeA");
            golsPenaltiEquipeB = (short) jsonObject.getInt("golsPenaltiEquipeB");
            status = (short) jsonObject.getInt("status");
        }catch(NullPointerException | JSONException e) {
        }
    }

    public void setResultadoPartida(com.bellevia.copamundo.endpoint.model.Partida partida) {
        // An inactive endpoint match sets score and status back to 0, which is
        // STATUS_NAO_INICIADA.
        if(partida.getAtivo()) {
            golsEquipeA = partida.getGolsEquipeA().shortValue();
            golsEquipeB = partida.getGolsEquipeB().shortValue();
            golsPenaltiEquipeA = partida.getGolsPenaltiEquipeA().shortValue();
            golsPenaltiEquipeB = partida.getGolsPenaltiEquipeB().shortValue();
            status = partida.getStatus().shortValue();
        }
        else {
            golsEquipeA = 0;
            golsEquipeB = 0;
            golsPenaltiEquipeA = 0;
            golsPenaltiEquipeB = 0;
            status = 0;
        }
    }

    public abstract Equipe getEquipeA();
    public abstract Equipe getEquipeB();

    public Equipe getVencedor() {
        Equipe vencedor = null;

        if(status == STATUS_REALIZADA) {
            // Penalties are added to goals: 1-1 with penalties 4-3 totals 5 to 4, so team A wins.
            // Equal totals, or a match not yet finished, give null.
            if((golsEquipeA + golsPenaltiEquipeA) > (golsEquipeB + golsPenaltiEquipeB))
                vencedor = getEquipeA();
            else if((golsEquipeA + golsPenaltiEquipeA) < (golsEquipeB + golsPenaltiEquipeB))
                vencedor = getEquipeB();
        }

        return vencedor;
    }


    public Equipe getPerdedor() {
        Equipe perdedor = null;

        // Mirror of getVencedor: same totals, opposite side, and null on a tie or before
        // STATUS_REALIZADA.
        if(status == STATUS_REALIZADA) {
            if((golsEquipeA + golsPenaltiEquipeA) < (golsEquipeB + golsPenaltiEquipeB))
                perdedor = getEquipeA();
            else if((golsEquipeA + golsPenaltiEquipeA) > (golsEquipeB + golsPenaltiEquipeB))
                perdedor = getEquipeB();
        }

        return perdedor;
    }

    @Override
    public int compareTo(@NonNull Partida partida2) {
        return data.compareTo(partida2.data);
    }
}
