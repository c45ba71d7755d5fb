package com.bellevia.copamundo.endpoint.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for Gol.
 */
public final class Gol extends com.google.api.client.json.GenericJson {

	/**
	 * Define se o Objeto encontra-se ativo.
	 *
	 * Valid values include: "false", "true". The value may be {@code null}.
	 */
	@Key
	private Boolean ativo;

	/**
	 * Define se Gol foi contra.
	 *
	 * Valid values include: "false", "true". The value may be {@code null}.
	 */
	@Key
	private Boolean contra;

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
	private Integer minuto;

	/**
	 * Define o minuto, se houver, em que o gol ocorreu durante o tempo
	 * extra.
	 *
	 * The value may be {@code null}.
	 */
	@Key
	private Integer minutoTempoExtra;

	/**
	 * The value may be {@code null}.
	 */
	@Key
	private String nomeJogador;

	/**
	 * Define se Gol foi de penalti.
	 *
	 * Valid values include: "false", "true". The value may be {@code null}.
	 */
	@Key
	private Boolean penalti;

	/**
	 * Indica o tempo de jogo no qual o gol foi anotado.
	 *
	 * The value may be {@code null}.
	 */
	@Key
	private Integer periodo;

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
		// May be null. if (getAtivo()) throws NullPointerException when the key was absent.
		return ativo;
	}

	/**
	 * Define se o Objeto encontra-se ativo.
	 *
	 * Valid values include: "false", "true".
	 *
	 * @param ativo ativo or {@code null} for none
	 */
	public Gol setAtivo(Boolean ativo) {
		this.ativo = ativo;
		return this;
	}

	/**
	 * Define se Gol foi contra.
	 *
	 * Valid values include: "false", "true".
	 *
	 * @return value or {@code null} for none
	 */
	public Boolean getContra() {
		// May be null, so test with Boolean.TRUE.equals rather than unboxing.
		return contra;
	}

	/**
	 * Define se Gol foi contra.
	 *
	 * Valid values include: "false", "true".
	 *
	 * @param contra contra or {@code null} for none
	 */
	public Gol setContra(Boolean contra) {
		this.contra = contra;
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
	public Gol setEquipe(String equipe) {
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
	public Gol setId(String id) {
		this.id = id;
		return this;
	}

	/**
	 * O ID da respectiva partida.
	 *
	 * @return value or {@code null} for none
	 */
	public Integer getIdPartida() {
		// An Integer here and a plain JSON number, unlike the Long quoted-string idPartida in
		// Escalacao. Integer.valueOf(7).equals(7L) is false, so convert before comparing the two.
		return idPartida;
	}

	/**
	 * O ID da respectiva partida.
	 *
	 * @param idPartida idPartida or {@code null} for none
	 */
	public Gol setIdPartida(Integer idPartida) {
		this.idPartida = idPartida;
		return this;
	}

	/**
	 * @return value or {@code null} for none
	 */
	public Integer getMinuto() {
		// Nullable: getMinuto() + 1 throws NullPointerException when the key was absent.
		return minuto;
	}

	/**
	 * @param minuto minuto or {@code null} for none
	 */
	public Gol setMinuto(Integer minuto) {
		this.minuto = minuto;
		return this;
	}

	/**
	 * Define o minuto, se houver, em que o gol ocorreu durante o tempo
	 * extra.
	 *
	 * @return value or {@code null} for none
	 */
	public Integer getMinutoTempoExtra() {
		// Often null, as the field comment allows. Adding it to getMinuto without a null check
		// throws NullPointerException.
		return minutoTempoExtra;
	}

	/**
	 * Define o minuto, se houver, em que o gol ocorreu durante o tempo
	 * extra.
	 *
	 * @param minutoTempoExtra minutoTempoExtra or {@code null} for none
	 */
	public Gol setMinutoTempoExtra(Integer minutoTempoExtra) {
		this.minutoTempoExtra = minutoTempoExtra;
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
	public Gol setNomeJogador(String nomeJogador) {
		this.nomeJogador = nomeJogador;
		return this;
	}

	/**
	 * Define se Gol foi de penalti.
	 *
	 * Valid values include: "false", "true".
	 *
	 * @return value or {@code null} for none
	 */
	public Boolean getPenalti() {
		// May be null. Test with Boolean.TRUE.equals rather than unboxing.
		return penalti;
	}

	/**
	 * Define se Gol foi de penalti.
	 *
	 * Valid values include: "false", "true".
	 *
	 * @param penalti penalti or {@code null} for none
	 */
	public Gol setPenalti(Boolean penalti) {
		this.penalti = penalti;
		return this;
	}

	/**
	 * Indica o tempo de jogo no qual o gol foi anotado.
	 *
	 * @return value or {@code null} for none
	 */
	public Integer getPeriodo() {
		return periodo;
	}

	/**
	 * Indica o tempo de jogo no qual o gol foi anotado.
	 *
	 * @param periodo periodo or {@code null} for none
	 */
	public Gol setPeriodo(Integer periodo) {
		this.periodo = periodo;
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
	public Gol setTimestampAtualizacao(Long timestampAtualizacao) {
		this.timestampAtualizacao = timestampAtualizacao;
		return this;
	}

	@Override
	public Gol set(String fieldName, Object value) {
		// super.set returns this instance, so the cast holds. Names without a matching field are
		// kept as unknown keys.
		return (Gol) super.set(fieldName, value);
	}

	@Override
	public Gol clone() {
		// clone keeps the runtime class, so the cast to Gol holds.
		return (Gol) super.clone();
	}

}
