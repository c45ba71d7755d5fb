package com.bellevia.copamundo.endpoint.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for GolArtilharia.
 */
public final class GolArtilharia extends com.google.api.client.json.GenericJson {

	/**
	 * Define se o Objeto encontra-se ativo.
	 *
	 * Valid values include: "false", "true". The value may be {@code null}.
	 */
	@Key
	private Boolean ativo;

	/**
	 * The value may be {@code null}.
	 */
	@Key
	private String equipe;

	/**
	 * The value may be {@code null}.
	 */
	@Key
	private String id;

	/**
	 * O ID da respectiva partida.
	 *
	 * The value may be {@code null}.
	 */
	@Key
	private Integer idPartida;

	/**
	 * The value may be {@code null}.
	 */
	@Key
	private String nomeJogador;

	/**
	 * The value may be {@code null}.
	 */
	@Key
	@JsonString
	private Long timestampAtualizacao;

	/**
	 * Define se o Objeto encontra-se ativo.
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
	 * Define se o Objeto encontra-se ativo.
	 *
	 * Valid values include: "false", "true".
	 *
	 * @param ativo ativo or {@code null} for none
	 */
	public GolArtilharia setAtivo(Boolean ativo) {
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
	public GolArtilharia setEquipe(String equipe) {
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
	public GolArtilharia setId(String id) {
		this.id = id;
		return this;
	}

	/**
	 * O ID da respectiva partida.
	 *
	 * @return value or {@code null} for none
	 */
	public Integer getIdPartida() {
		// An Integer and a plain JSON number, unlike Escalacao's Long.
		// Integer.valueOf(7).equals(7L) is false, so convert before comparing.
		return idPartida;
	}

	/**
	 * O ID da respectiva partida.
	 *
	 * @param idPartida idPartida or {@code null} for none
	 */
	public GolArtilharia setIdPartida(Integer idPartida) {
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
	public GolArtilharia setNomeJogador(String nomeJogador) {
		this.nomeJogador = nomeJogador;
		return this;
	}

	/**
	 * @return value or {@code null} for none
	 */
	public Long getTimestampAtualizacao() {
		// Quoted-string Long because of @JsonString. Compare with equals, not ==.
		return timestampAtualizacao;
	}

	/**
	 * @param timestampAtualizacao timestampAtualizacao or {@code null} for none
	 */
	public GolArtilharia setTimestampAtualizacao(Long timestampAtualizacao) {
		this.timestampAtualizacao = timestampAtualizacao;
		return this;
	}

	@Override
	public GolArtilharia set(String fieldName, Object value) {
		// super.set returns this instance, so the cast holds and chaining keeps the subclass type.
		return (GolArtilharia) super.set(fieldName, value);
	}

	@Override
	public GolArtilharia clone() {
		// clone keeps the runtime class, so the cast holds.
		return (GolArtilharia) super.clone();
	}

}
