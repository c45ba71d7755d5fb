package com.bellevia.copamundo.endpoint.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for Partida.
 *
 * This is the Java data model class that specifies how to parse/serialize into
 * the JSON that is transmitted over HTTP.
 */
public final class Partida extends com.google.api.client.json.GenericJson {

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
	private Integer golsEquipeA;

	/**
	 * The value may be {@code null}.
	 */
	@Key
	private Integer golsEquipeB;

	/**
	 * The value may be {@code null}.
	 */
	@Key
	private Integer golsPenaltiEquipeA;

	/**
	 * The value may be {@code null}.
	 */
	@Key
	private Integer golsPenaltiEquipeB;

	/**
	 * The value may be {@code null}.
	 */
	@Key
	private Integer numero;

	/**
	 * The value may be {@code null}.
	 */
	@Key
	private Integer status;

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
		return ativo;
	}

	/**
	 * Define se o Objeto encontra-se ativo.
	 *
	 * Valid values include: "false", "true".
	 *
	 * @param ativo ativo or {@code null} for none
	 */
	public Partida setAtivo(Boolean ativo) {
		this.ativo = ativo;
		return this;
	}

	/**
	 * @return value or {@code null} for none
	 */
	public Integer getGolsEquipeA() {
		// Nullable: getGolsEquipeA() + getGolsEquipeB() throws NullPointerException when either
		// key was absent.
		return golsEquipeA;
	}

	/**
	 * @param golsEquipeA golsEquipeA or {@code null} for none
	 */
	public Partida setGolsEquipeA(Integer golsEquipeA) {
		this.golsEquipeA = golsEquipeA;
		return this;
	}

	/**
	 * @return value or {@code null} for none
	 */
	public Integer getGolsEquipeB() {
		return golsEquipeB;
	}

	/**
	 * @param golsEquipeB golsEquipeB or {@code null} for none
	 */
	public Partida setGolsEquipeB(Integer golsEquipeB) {
		this.golsEquipeB = golsEquipeB;
		return this;
	}

	/**
	 * @return value or {@code null} for none
	 */
	public Integer getGolsPenaltiEquipeA() {
		// Nullable like the regular goal counts. Unboxing it without a check throws when the key
		// was absent.
		return golsPenaltiEquipeA;
	}

	/**
	 * @param golsPenaltiEquipeA golsPenaltiEquipeA or {@code null} for none
	 */
	public Partida setGolsPenaltiEquipeA(Integer golsPenaltiEquipeA) {
		this.golsPenaltiEquipeA = golsPenaltiEquipeA;
		return this;
	}

	/**
	 * @return value or {@code null} for none
	 */
	public Integer getGolsPenaltiEquipeB() {
		return golsPenaltiEquipeB;
	}

	/**
	 * @param golsPenaltiEquipeB golsPenaltiEquipeB or {@code null} for none
	 */
	public Partida setGolsPenaltiEquipeB(Integer golsPenaltiEquipeB) {
		this.golsPenaltiEquipeB = golsPenaltiEquipeB;
		return this;
	}

	/**
	 * @return value or {@code null} for none
	 */
	public Integer getNumero() {
		// A plain JSON number, not a quoted string, because it is an Integer without @JsonString.
		return numero;
	}

	/**
	 * @param numero numero or {@code null} for none
	 */
	public Partida setNumero(Integer numero) {
		this.numero = numero;
		return this;
	}

	/**
	 * @return value or {@code null} for none
	 */
	public Integer getStatus() {
		// Boxed Integer: compare with equals or intValue, not ==, because boxed values outside
		// -128..127 are distinct objects.
		return status;
	}

	/**
	 * @param status status or {@code null} for none
	 */
	public Partida setStatus(Integer status) {
		this.status = status;
		return this;
	}

	/**
	 * @return value or {@code null} for none
	 */
	public Long getTimestampAtualizacao() {
		// Quoted-string Long because of @JsonString. Dropping the annotation changes the wire
		// format.
		return timestampAtualizacao;
	}

	/**
	 * @param timestampAtualizacao timestampAtualizacao or {@code null} for none
	 */
	public Partida setTimestampAtualizacao(Long timestampAtualizacao) {
		this.timestampAtualizacao = timestampAtualizacao;
		return this;
	}

	@Override
	public Partida set(String fieldName, Object value) {
		// super.set returns this instance, so the cast holds. Names without a matching field are
		// kept as unknown keys.
		return (Partida) super.set(fieldName, value);
	}

	@Override
	public Partida clone() {
		// clone keeps the runtime class, so the cast to Partida holds.
		return (Partida) super.clone();
	}

}
