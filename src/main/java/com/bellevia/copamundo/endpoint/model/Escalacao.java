package com.bellevia.copamundo.endpoint.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for Escalacao.
 */
public final class Escalacao extends com.google.api.client.json.GenericJson {

	/**
	 * Define se o Objeto encontra-se ativo.
	 *
	 * Valid values include: "false", "true". The value may be {@code null}.
	 */
	@Key
	private Boolean ativo;

	@Key
	private String equipe;

	@Key
	private String id;

	@Key
	@JsonString
	private Long idPartida;

	@Key
	private String nomeJogador;

	@Key
	@JsonString
	private Long numeroCamisa;

	/**
	 * Nullable: sorting by the unboxed value throws NullPointerException for an entry without this
	 * key.
	 */
	@Key
	@JsonString
	private Long ordemExibicao;

	@Key
	private String posicao;

	/**
	 * Compare with equals, not ==, because boxed Longs outside -128..127 are distinct objects.
	 */
	@Key
	@JsonString
	private Long timestampAtualizacao;

	/**
	 * Define se o jogador é titular.
	 *
	 * Valid values include: "false", "true". The value may be {@code null}.
	 */
	@Key
	private Boolean titular;

	/**
	 * Define se o Objeto encontra-se ativo.
	 *
	 * Valid values include: "false", "true".
	 *
	 * @return value or {@code null} for none
	 */
	public Boolean getAtivo() {
		return ativo;
	}

	/**
	 * Define se o Objeto encontra-se ativo.
	 *
	 * Valid values include: "false", "true".
	 *
	 * @param ativo ativo or {@code null} for none
	 */
	public Escalacao setAtivo(Boolean ativo) {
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
	public Escalacao setEquipe(String equipe) {
		this.equipe = equipe;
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
	public Escalacao setId(String id) {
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
	public Escalacao setIdPartida(Long idPartida) {
		this.idPartida = idPartida;
		return this;
	}

	/**
	 * @return value or {@code null} for none
	 */
	public String getNomeJogador() {
		return nomeJogador;
	}

	/**
	 * @param nomeJogador nomeJogador or {@code null} for none
	 */
	public Escalacao setNomeJogador(String nomeJogador) {
		this.nomeJogador = nomeJogador;
		return this;
	}

	/**
	 * @return value or {@code null} for none
	 */
	public Long getNumeroCamisa() {
		return numeroCamisa;
	}

	/**
	 * @param numeroCamisa numeroCamisa or {@code null} for none
	 */
	public Escalacao setNumeroCamisa(Long numeroCamisa) {
		this.numeroCamisa = numeroCamisa;
		return this;
	}

	/**
	 * @return value or {@code null} for none
	 */
	public Long getOrdemExibicao() {
		return ordemExibicao;
	}

	/**
	 * @param ordemExibicao ordemExibicao or {@code null} for none
	 */
	public Escalacao setOrdemExibicao(Long ordemExibicao) {
		this.ordemExibicao = ordemExibicao;
		return this;
	}

	/**
	 * @return value or {@code null} for none
	 */
	public String getPosicao() {
		return posicao;
	}

	/**
	 * @param posicao posicao or {@code null} for none
	 */
	public Escalacao setPosicao(String posicao) {
		this.posicao = posicao;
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
	public Escalacao setTimestampAtualizacao(Long timestampAtualizacao) {
		this.timestampAtualizacao = timestampAtualizacao;
		return this;
	}

	/**
	 * Define se o jogador é titular.
	 *
	 * Valid values include: "false", "true".
	 *
	 * @return value or {@code null} for none
	 */
	public Boolean getTitular() {
		// Returns the boxed value. if (getTitular()) throws NullPointerException when the key was
		// absent, while Boolean.TRUE.equals(getTitular()) does not.
		return titular;
	}

	/**
	 * Define se o jogador é titular.
	 *
	 * Valid values include: "false", "true".
	 *
	 * @param titular titular or {@code null} for none
	 */
	public Escalacao setTitular(Boolean titular) {
		this.titular = titular;
		return this;
	}

	@Override
	public Escalacao set(String fieldName, Object value) {
		// super.set returns this instance, so the cast holds. A name matching a @Key field writes
		// that field, and any other name is kept as an unknown key.
		return (Escalacao) super.set(fieldName, value);
	}

	@Override
	public Escalacao clone() {
		// clone keeps the runtime class, so the cast to Escalacao holds.
		return (Escalacao) super.clone();
	}

}
