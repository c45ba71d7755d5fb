package com.bellevia.copamundo.endpoint.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for Pais.
 */
public final class Pais extends com.google.api.client.json.GenericJson {

	/**
	 * Define se o Objeto está ativo.
	 *
	 * Valid values include: "false", "true". The value may be {@code null}.
	 */
	@Key
	private Boolean ativo;

	/**
	 * The value may be {@code null}.
	 */
	@Key
	private String codigoContinente;

	/**
	 * O código da Equipe, se houver.
	 *
	 * The value may be {@code null}.
	 */
	@Key
	private String codigoEquipe;

	/**
	 * Código do país.
	 *
	 * The value may be {@code null}.
	 */
	@Key
	private String codigoPais;

	/**
	 * Nome do país.
	 *
	 * The value may be {@code null}.
	 */
	@Key
	private String nome;

	/**
	 * The value may be {@code null}.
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
		// May be null. Test with Boolean.TRUE.equals rather than unboxing.
		return ativo;
	}

	/**
	 * Define se o Objeto está ativo.
	 *
	 * Valid values include: "false", "true".
	 *
	 * @param ativo ativo or {@code null} for none
	 */
	public Pais setAtivo(Boolean ativo) {
		this.ativo = ativo;
		return this;
	}

	/**
	 * @return value or {@code null} for none
	 */
	public String getCodigoContinente() {
		// The field name is the JSON key. Renaming a @Key field changes the key read and written.
		return codigoContinente;
	}

	/**
	 * @param codigoContinente codigoContinente or {@code null} for none
	 */
	public Pais setCodigoContinente(String codigoContinente) {
		this.codigoContinente = codigoContinente;
		return this;
	}

	/**
	 * O código da Equipe, se houver.
	 *
	 * @return value or {@code null} for none
	 */
	public String getCodigoEquipe() {
		// Null when there is no team code, as the field comment allows. Check before use.
		return codigoEquipe;
	}

	/**
	 * O código da Equipe, se houver.
	 *
	 * @param codigoEquipe codigoEquipe or {@code null} for none
	 */
	public Pais setCodigoEquipe(String codigoEquipe) {
		this.codigoEquipe = codigoEquipe;
		return this;
	}

	/**
	 * Código do país.
	 *
	 * @return value or {@code null} for none
	 */
	public String getCodigoPais() {
		return codigoPais;
	}

	/**
	 * Código do país.
	 *
	 * @param codigoPais codigoPais or {@code null} for none
	 */
	public Pais setCodigoPais(String codigoPais) {
		this.codigoPais = codigoPais;
		return this;
	}

	/**
	 * Nome do país.
	 *
	 * @return value or {@code null} for none
	 */
	public String getNome() {
		return nome;
	}

	/**
	 * Nome do país.
	 *
	 * @param nome nome or {@code null} for none
	 */
	public Pais setNome(String nome) {
		this.nome = nome;
		return this;
	}

	/**
	 * @return value or {@code null} for none
	 */
	public Long getTimestampAtualizacao() {
		// Quoted-string Long because of @JsonString. Compare with equals, not ==, since boxed
		// values outside -128..127 are distinct objects.
		return timestampAtualizacao;
	}

	/**
	 * @param timestampAtualizacao timestampAtualizacao or {@code null} for none
	 */
	public Pais setTimestampAtualizacao(Long timestampAtualizacao) {
		this.timestampAtualizacao = timestampAtualizacao;
		return this;
	}

	@Override
	public Pais set(String fieldName, Object value) {
		// super.set returns this instance, so the cast holds. Names without a matching field are
		// kept as unknown keys.
		return (Pais) super.set(fieldName, value);
	}

	@Override
	public Pais clone() {
		// clone keeps the runtime class, so the cast to Pais holds.
		return (Pais) super.clone();
	}

}
