package com.bellevia.copamundo.endpoint.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for EscalacaoComplemento.
 */
public final class EscalacaoComplemento extends com.google.api.client.json.GenericJson {

	/**
	 * Define se o Objeto está ativo.
	 *
	 * Valid values include: "false", "true". The value may be {@code null}.
	 */
	@Key
	private Boolean ativo;

	@Key
	private String equipe;

	@Key
	private String formacao;

	@Key
	private String id;

	@Key
	@JsonString
	private Long idPartida;

	@Key
	private String tecnico;

	/**
	 * Compare with equals, not ==, because boxed Longs outside -128..127 are distinct objects.
	 */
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
		// May be null. Use Boolean.TRUE.equals(...) rather than unboxing.
		return ativo;
	}

	/**
	 * Define se o Objeto está ativo.
	 *
	 * Valid values include: "false", "true".
	 *
	 * @param ativo ativo or {@code null} for none
	 */
	public EscalacaoComplemento setAtivo(Boolean ativo) {
		this.ativo = ativo;
		return this;
	}

	/**
	 * @return value or {@code null} for none
	 */
	public String getEquipe() {
		return equipe;
	}

	/**
	 * @param equipe equipe or {@code null} for none
	 */
	public EscalacaoComplemento setEquipe(String equipe) {
		this.equipe = equipe;
		return this;
	}

	/**
	 * @return value or {@code null} for none
	 */
	public String getFormacao() {
		return formacao;
	}

	/**
	 * @param formacao formacao or {@code null} for none
	 */
	public EscalacaoComplemento setFormacao(String formacao) {
		this.formacao = formacao;
		return this;
	}

	/**
	 * @return value or {@code null} for none
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id id or {@code null} for none
	 */
	public EscalacaoComplemento setId(String id) {
		this.id = id;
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
	public EscalacaoComplemento setIdPartida(Long idPartida) {
		this.idPartida = idPartida;
		return this;
	}

	/**
	 * @return value or {@code null} for none
	 */
	public String getTecnico() {
		return tecnico;
	}

	/**
	 * @param tecnico tecnico or {@code null} for none
	 */
	public EscalacaoComplemento setTecnico(String tecnico) {
		this.tecnico = tecnico;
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
	public EscalacaoComplemento setTimestampAtualizacao(Long timestampAtualizacao) {
		this.timestampAtualizacao = timestampAtualizacao;
		return this;
	}

	@Override
	public EscalacaoComplemento set(String fieldName, Object value) {
		// super.set returns this instance, so the cast holds. Names without a matching field are
		// kept as unknown keys.
		return (EscalacaoComplemento) super.set(fieldName, value);
	}

	@Override
	public EscalacaoComplemento clone() {
		// clone keeps the runtime class, so the cast holds.
		return (EscalacaoComplemento) super.clone();
	}

}
