/*
 * JSON model that pairs a list of Pais with a list of Partida; the JSON library fills and writes
 * the @Key fields by their field names, and each setter returns the same object so calls can
 * chain.
 */
package com.bellevia.copamundo.endpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class Dados extends GenericJson {

	@Key
	private List<Pais> paises;

	@Key
	private List<Partida> partidas;

	public List<Pais> getPaises() {
		return paises;
	}

	public Dados setPaises(java.util.List<Pais> paises) {
		this.paises = paises;
		return this;
	}

	public List<Partida> getPartidas() {
		return partidas;
	}

	public Dados setPartidas(java.util.List<Partida> partidas) {
		this.partidas = partidas;
		return this;
	}

	/**
	 * Narrows the return type so generic set calls chain without a cast.
	 */
	@Override
	public Dados set(String fieldName, Object value) {
		return (Dados) super.set(fieldName, value);
	}

	@Override
	public Dados clone() {
		return (Dados) super.clone();
	}

}
