package com.bellevia.copamundo.endpoint.model;

import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

/**
 * Model definition for Escalacoes.
 */
public final class Escalacoes extends com.google.api.client.json.GenericJson {

	/**
	 * The value may be {@code null}.
	 */
	@Key
	private EscalacaoArbitro escalacaoArbitro;

	/**
	 * The value may be {@code null}.
	 */
	@Key
	private java.util.List<Escalacao> listEscalacao;
	static {
		// registers the null placeholder instance for the list item class
		Data.nullOf(Escalacao.class);
	}

	/**
	 * The value may be {@code null}.
	 */
	@Key
	private java.util.List<EscalacaoComplemento> listEscalacaoComplemento;

	/**
	 * @return value or {@code null} for none
	 */
	public EscalacaoArbitro getEscalacaoArbitro() {
		// A single object, not a list. It is null when the key is absent.
		return escalacaoArbitro;
	}

	/**
	 * @param escalacaoArbitro escalacaoArbitro or {@code null} for none
	 */
	public Escalacoes setEscalacaoArbitro(EscalacaoArbitro escalacaoArbitro) {
		this.escalacaoArbitro = escalacaoArbitro;
		return this;
	}

	/**
	 * @return value or {@code null} for none
	 */
	public java.util.List<Escalacao> getListEscalacao() {
		// Null when the key is absent, which differs from an empty list. Check for null before
		// iterating.
		return listEscalacao;
	}

	/**
	 * @param listEscalacao listEscalacao or {@code null} for none
	 */
	public Escalacoes setListEscalacao(java.util.List<Escalacao> listEscalacao) {
		// Stores the caller's list itself, so later changes to that list show through this object.
		this.listEscalacao = listEscalacao;
		return this;
	}

	/**
	 * @return value or {@code null} for none
	 */
	public java.util.List<EscalacaoComplemento> getListEscalacaoComplemento() {
		return listEscalacaoComplemento;
	}

	/**
	 * @param listEscalacaoComplemento listEscalacaoComplemento or {@code null} for
	 *            none
	 */
	public Escalacoes setListEscalacaoComplemento(java.util.List<EscalacaoComplemento> listEscalacaoComplemento) {
		this.listEscalacaoComplemento = listEscalacaoComplemento;
		return this;
	}

	@Override
	public Escalacoes set(String fieldName, Object value) {
		// super.set returns this instance, so the cast holds and chaining keeps the Escalacoes
		// type.
		return (Escalacoes) super.set(fieldName, value);
	}

	@Override
	public Escalacoes clone() {
		return (Escalacoes) super.clone();
	}

}
