/*
 * Shared base for the RSS news loaders, holding the RSS tag names and date pattern they parse
 * with, the activity they inflate into, and an optional cap on items read. A subclass is used by
 * calling carregarDados, which fetches and parses, then carregarVisualizacao, which builds the
 * views. Both steps use getTextoData to turn a publication date into a relative label.
 */
package com.bellevia.copamundo.view.util;

import com.bellevia.copamundo.R;
import com.bellevia.copamundo.view.CopaMundoBaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public abstract class CarregadorNoticiasUtil {
	
	protected static final String CHANEL = "channel";

	protected static final String ITEM = "item";
	
	protected static final String TITLE = "title";
	
	protected static final String LINK = "link";
	
	protected static final String PUB_DATE = "pubDate";
	
	protected static final String URL = "url";
	
	protected static final String FORMATO_DATA = "EEE, dd MMM yyyy HH:mm:ss zzz";
	
	protected CopaMundoBaseActivity activity; 
	
	/**
	 * Null means every item in the feed is read; otherwise the loaders try exactly this many
	 * indexes.
	 */
	protected Integer numeroNoticias;
	
	public CarregadorNoticiasUtil(CopaMundoBaseActivity activity) {
		this.activity = activity;
		this.numeroNoticias = null;
	}

	public CarregadorNoticiasUtil(CopaMundoBaseActivity activity, int numeroNoticias) {
		this.activity = activity;
		this.numeroNoticias = numeroNoticias;
	}
	
	/**
	 * Returns an empty text for a null date. A difference of 0 minutes or less, future dates
	 * included, gives agora, and under 60 minutes gives minutos_atras. On the same calendar day it
	 * gives horas_atras, truncated so that 150 minutes gives 2. The previous calendar day gives
	 * ontem, and anything older gives the date formatted with its first letter capitalized.
	 */
	protected String getTextoData(Date dataNoticia, SimpleDateFormat formatadorDataNoticia) {
		String textoData = "";
		
		if (dataNoticia != null) {
			
			Date agora = new Date();
			
			long diferencaMilesimosSegundos = agora.getTime() - dataNoticia.getTime();
			
			long diferencaMinutos = TimeUnit.MINUTES.convert(diferencaMilesimosSegundos, TimeUnit.MILLISECONDS);
			
			if (diferencaMinutos <= 0) {

				textoData = activity.getString(R.string.agora);
			} else if (diferencaMinutos < 60) {

				textoData = activity.getString(R.string.minutos_atras, diferencaMinutos);
			} else {

				Calendar calendarAgora = Calendar.getInstance();
				calendarAgora.setTime(agora);

				Calendar calendarDataNoticia = Calendar.getInstance();
				calendarDataNoticia.setTime(dataNoticia);

				if (calendarAgora.get(Calendar.YEAR) != calendarDataNoticia.get(Calendar.YEAR) || calendarAgora.get(Calendar.DAY_OF_YEAR) != calendarDataNoticia.get(Calendar.DAY_OF_YEAR)) {

					// Stepping back one day also rolls the year, so on January 1 a December 31
					// date of the previous year still counts as yesterday.
					calendarAgora.add(Calendar.DAY_OF_YEAR, -1);
					int diaOntem = calendarAgora.get(Calendar.DAY_OF_YEAR);
					if (calendarAgora.get(Calendar.YEAR) == calendarDataNoticia.get(Calendar.YEAR) && (diaOntem == calendarDataNoticia.get(Calendar.DAY_OF_YEAR))) {

						textoData = activity.getString(R.string.ontem);
					} else {

						String strData = formatadorDataNoticia.format(dataNoticia);
						// Capitalizes only the first character, e.g. "quarta, 13/06" becomes
						// "Quarta, 13/06".
						textoData = new StringBuilder().append(strData.substring(0, 1).toUpperCase()).append(strData.substring(1)).toString();

					}
				} else {

					long diferencaHoras = TimeUnit.HOURS.convert(diferencaMilesimosSegundos, TimeUnit.MILLISECONDS);

					textoData = activity.getString(R.string.horas_atras, diferencaHoras);
				}
			}
		}
		
		return textoData;
	}
	
	public abstract void carregarDados(String idioma);
	
	public abstract void carregarVisualizacao();
}
