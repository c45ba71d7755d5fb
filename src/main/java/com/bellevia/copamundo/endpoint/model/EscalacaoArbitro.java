package com.bellevia.copamundo.endpoint.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for EscalacaoArbitro.
 */
public final class EscalacaoArbitro extends com.google.api.client.json.GenericJson {

	/**
	 * Define se o Objeto está ativo.
	 *
	 * Valid values include: "false", "true". The value may be {@code null}.
	 */
	@Key
	private Boolean ativo;

	/**
	 * Quoted-string Long, the same wire form as idPartida in Escalacao.
	 */
	@Key
	@JsonString
	private Long idPartida;

	@Key
	private String nome;

	@Key
	@JsonString
	private Long timestampAtualizacao;

	/**
	 * Define se o Objeto está ativo.
	 *
	 * Valid values include: "false", "true".
	 *
	 * @return value or {@code null} for none
	 */
	public Boolean getAtivo() {
		// May be null. Unboxing it directly throws NullPointerException when the key was absent.
		return ativo;
	}

	/**
	 * Define se o Objeto está ativo.
	 *
	 * Valid values include: "false", "true".
	 *
	 * @param ativo ativo or {@code null} for none
	 */
	public EscalacaoArbitro setAtivo(Boolean ativo) {
		this.ativo = ativo;
		return this;
	}

	/**
	 * @return value or {@code null} for none
	 */
	public Long getIdPartida() {
		return idPartida;
	}

	/**
	 * @param idPartida idPartida or {@code null} for none
	 */
	public EscalacaoArbitro setIdPartida(Long idPartida) {
		this.idPartida = idPartida;
		return this;
	}

	/**
	 * @return value or {@code null} for none
	 */
	public String getNome() {
		return nome;
	}

	/**
	 * @param nome nome or {@code null} for none
	 */
	public EscalacaoArbitro setNome(String nome) {
		this.nome = nome;
		return this;
	}

	/**
	 * @return value or {@code null} for none
	 */
	public Long getTimestampAtualizacao() {
		return timestampAtualizacao;
	}

	/**
	 * @param timestampAtualizacao timestampAtualizacao or {@code null} for none
	 */
	public EscalacaoArbitro setTimestampAtualizacao(Long timestampAtualizacao) {
		this.timestampAtualizacao = timestampAtualizacao;
		return this;
	}

	@Override
	public EscalacaoArbitro set(String fieldName, Object value) {
		// super.set returns this instance, so the cast holds and chaining keeps the subclass type.
		return (EscalacaoArbitro) super.set(fieldName, value);
	}

	@Override
	public EscalacaoArbitro clone() {
		return (EscalacaoArbitro) super.clone();
	}

}
