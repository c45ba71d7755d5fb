package com.bellevia.copamundo.endpoint;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;

/**
 * Service definition for Endpoint (v1).
 *
 * <p>
 * This service uses {@link EndpointRequestInitializer} to initialize global parameters via its
 * {@link Builder}.
 * </p>
 */
@SuppressWarnings("javadoc")
public class Endpoint extends AbstractGoogleJsonClient {

  static {
    // Runs once when the class is first loaded. If the google-api-client on the classpath is not
    // major version 1 with minor version 15 or higher, class initialisation fails with
    // IllegalStateException and no Endpoint can be created. For example, 1.14 fails, 1.20 passes,
    // and 2.0 fails because the major version must be exactly 1.
    com.google.api.client.util.Preconditions.checkState(
        com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 &&
        com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.23.0 of the endpoint library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
  }

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://api.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "endpoint/v1/";

  /**
   * The default encoded base URL of the service.
   */
  public static final String DEFAULT_BASE_URL = DEFAULT_ROOT_URL + DEFAULT_SERVICE_PATH;

  /**
   * The default encoded batch path of the service.
   */
  public static final String DEFAULT_BATCH_PATH = "batch";

  /**
   * Constructor.
   *
   * <p>
   * Use {@link Builder} if you need to specify any of the optional parameters.
   * </p>
   *
   * @param transport HTTP transport
   * @param jsonFactory JSON factory
   * @param httpRequestInitializer HTTP request initializer or {@code null} for none
   */
  public Endpoint(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
      com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
    // Shortcut for a builder with all defaults: default root URL, service path and batch path, and
    // no request initializer beyond the one given.
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * @param builder builder
   */
  Endpoint(Builder builder) {
    // Package-private; outside code goes through the public constructor or Builder.build().
    super(builder);
  }

  /**
   * Every factory method passes its new request through here. Per-request setup added in this
   * override applies to all endpoint methods at once.
   */
  @Override
  protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
    super.initialize(httpClientRequest);
  }

  /**
   * Create a request for the method "atualizarDados".
   *
   * This request holds the parameters needed by the endpoint server.  After setting any
   * optional parameters, call the {@link AtualizarDados#execute()} method to invoke the remote
   * operation.
   *
   * @param idioma
   * @param timestampUltimaAtualizacao
   * @return the request
   */
  public AtualizarDados atualizarDados(java.lang.String idioma, java.lang.Long timestampUltimaAtualizacao) throws java.io.IOException {
    // The constructor is protected and the class is an inner class, so requests are meant to be
    // created through this factory on a client instance.
    AtualizarDados result = new AtualizarDados(idioma, timestampUltimaAtualizacao);
    // Must run immediately after construction so the client's request initializer sees the request
    // before the caller sets options or executes. It is declared to throw IOException because the
    // initializer may throw it.
    initialize(result);
    return result;
  }

  /**
   * Request for the method "atualizarDados": it takes the language and the last-update timestamp
   * as path segments and returns a PaisCollection. It has the same path shape and result type as
   * AtualizarPaises but calls a different remote method.
   */
  public class AtualizarDados extends EndpointRequest<com.bellevia.copamundo.endpoint.model.PaisCollection> {

    /**
     * Expanded against the base URL. For example, idioma "en" and timestampUltimaAtualizacao 1000
     * give ".../endpoint/v1/atualizarDados/en/1000".
     */
    private static final String REST_PATH = "atualizarDados/{idioma}/{timestampUltimaAtualizacao}";

    /**
     * Create a request for the method "atualizarDados".
     *
     * This request holds the parameters needed by the endpoint server.  After setting any
     * optional parameters, call the {@link AtualizarDados#execute()} method to invoke the remote
     * operation. <p> {@link Endpoint#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param idioma
     * @param timestampUltimaAtualizacao
     */
    protected AtualizarDados(java.lang.String idioma, java.lang.Long timestampUltimaAtualizacao) {
      // Endpoint.this ties the request to the enclosing client, so it uses that client's
      // transport, URLs and initializers. The request is a GET with no content, and the response
      // JSON is parsed into PaisCollection.
      super(Endpoint.this, "GET", REST_PATH, null, com.bellevia.copamundo.endpoint.model.PaisCollection.class);
      // A null argument throws NullPointerException with this message before the request exists.
      // Only the constructor checks; the setter below assigns without a check.
      this.idioma = com.google.api.client.util.Preconditions.checkNotNull(idioma, "Required parameter idioma must be specified.");
      this.timestampUltimaAtualizacao = com.google.api.client.util.Preconditions.checkNotNull(timestampUltimaAtualizacao, "Required parameter timestampUltimaAtualizacao must be specified.");
    }

    /**
     * Overridden only to make the base method public. It issues the same request with HEAD instead
     * of GET and returns the raw HttpResponse, without parsing a body.
     */
    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    /**
     * Builds the HEAD variant without sending it, so headers or other settings can be adjusted
     * before execute.
     */
    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    /**
     * The cast always succeeds because the parent setter returns this. It only narrows the return
     * type so calls can be chained on AtualizarDados.
     */
    @Override
    public AtualizarDados setAlt(java.lang.String alt) {
      return (AtualizarDados) super.setAlt(alt);
    }

    @Override
    public AtualizarDados setFields(java.lang.String fields) {
      return (AtualizarDados) super.setFields(fields);
    }

    @Override
    public AtualizarDados setKey(java.lang.String key) {
      return (AtualizarDados) super.setKey(key);
    }

    @Override
    public AtualizarDados setOauthToken(java.lang.String oauthToken) {
      return (AtualizarDados) super.setOauthToken(oauthToken);
    }

    @Override
    public AtualizarDados setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (AtualizarDados) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AtualizarDados setQuotaUser(java.lang.String quotaUser) {
      return (AtualizarDados) super.setQuotaUser(quotaUser);
    }

    @Override
    public AtualizarDados setUserIp(java.lang.String userIp) {
      return (AtualizarDados) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String idioma;

    public java.lang.String getIdioma() {
      return idioma;
    }

    /**
     * This can also replace the value checked in the constructor. The new value is what fills
     * {idioma} when the request is built.
     */
    public AtualizarDados setIdioma(java.lang.String idioma) {
      this.idioma = idioma;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.Long timestampUltimaAtualizacao;

    public java.lang.Long getTimestampUltimaAtualizacao() {
      return timestampUltimaAtualizacao;
    }

    /**
     * It replaces the number placed in the second path segment.
     */
    public AtualizarDados setTimestampUltimaAtualizacao(java.lang.Long timestampUltimaAtualizacao) {
      this.timestampUltimaAtualizacao = timestampUltimaAtualizacao;
      return this;
    }

    @Override
    public AtualizarDados set(String parameterName, Object value) {
      return (AtualizarDados) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "atualizarDadosV2".
   *
   * This request holds the parameters needed by the endpoint server.  After setting any
   * optional parameters, call the {@link AtualizarDadosV2#execute()} method to invoke the remote
   * operation.
   *
   * @param idioma
   * @param timestampUltimaAtualizacaoPaises
   * @param timestampUltimaAtualizacaoPartidas
   * @return the request
   */
  public AtualizarDadosV2 atualizarDadosV2(java.lang.String idioma, java.lang.Long timestampUltimaAtualizacaoPaises, java.lang.Long timestampUltimaAtualizacaoPartidas) throws java.io.IOException {
    AtualizarDadosV2 result = new AtualizarDadosV2(idioma, timestampUltimaAtualizacaoPaises, timestampUltimaAtualizacaoPartidas);
    initialize(result);
    return result;
  }

  /**
   * Request for "atualizarDadosV2": separate timestamps for countries and matches, with the
   * combined result parsed into Dados.
   */
  public class AtualizarDadosV2 extends EndpointRequest<com.bellevia.copamundo.endpoint.model.Dados> {

    /**
     * For example, idioma "en" with timestamps 1000 and 2000 expands to
     * "atualizarDadosV2/en/1000/2000". Placeholder order must match the order the server expects.
     */
    private static final String REST_PATH = "atualizarDadosV2/{idioma}/{timestampUltimaAtualizacaoPaises}/{timestampUltimaAtualizacaoPartidas}";

    /**
     * Create a request for the method "atualizarDadosV2".
     *
     * This request holds the parameters needed by the endpoint server.  After setting any
     * optional parameters, call the {@link AtualizarDadosV2#execute()} method to invoke the remote
     * operation. <p> {@link Endpoint#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param idioma
     * @param timestampUltimaAtualizacaoPaises
     * @param timestampUltimaAtualizacaoPartidas
     */
    protected AtualizarDadosV2(java.lang.String idioma, java.lang.Long timestampUltimaAtualizacaoPaises, java.lang.Long timestampUltimaAtualizacaoPartidas) {
      // Same setup as the other GET requests, but the response is parsed into Dados instead of a
      // single collection type.
      super(Endpoint.this, "GET", REST_PATH, null, com.bellevia.copamundo.endpoint.model.Dados.class);
      // The checks run in argument order, so when several arguments are null only the first is
      // reported.
      this.idioma = com.google.api.client.util.Preconditions.checkNotNull(idioma, "Required parameter idioma must be specified.");
      this.timestampUltimaAtualizacaoPaises = com.google.api.client.util.Preconditions.checkNotNull(timestampUltimaAtualizacaoPaises, "Required parameter timestampUltimaAtualizacaoPaises must be specified.");
      this.timestampUltimaAtualizacaoPartidas = com.google.api.client.util.Preconditions.checkNotNull(timestampUltimaAtualizacaoPartidas, "Required parameter timestampUltimaAtualizacaoPartidas must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public AtualizarDadosV2 setAlt(java.lang.String alt) {
      return (AtualizarDadosV2) super.setAlt(alt);
    }

    @Override
    public AtualizarDadosV2 setFields(java.lang.String fields) {
      return (AtualizarDadosV2) super.setFields(fields);
    }

    @Override
    public AtualizarDadosV2 setKey(java.lang.String key) {
      return (AtualizarDadosV2) super.setKey(key);
    }

    @Override
    public AtualizarDadosV2 setOauthToken(java.lang.String oauthToken) {
      return (AtualizarDadosV2) super.setOauthToken(oauthToken);
    }

    @Override
    public AtualizarDadosV2 setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (AtualizarDadosV2) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AtualizarDadosV2 setQuotaUser(java.lang.String quotaUser) {
      return (AtualizarDadosV2) super.setQuotaUser(quotaUser);
    }

    @Override
    public AtualizarDadosV2 setUserIp(java.lang.String userIp) {
      return (AtualizarDadosV2) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String idioma;

    public java.lang.String getIdioma() {
      return idioma;
    }

    public AtualizarDadosV2 setIdioma(java.lang.String idioma) {
      this.idioma = idioma;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.Long timestampUltimaAtualizacaoPaises;

    public java.lang.Long getTimestampUltimaAtualizacaoPaises() {
      return timestampUltimaAtualizacaoPaises;
    }

    public AtualizarDadosV2 setTimestampUltimaAtualizacaoPaises(java.lang.Long timestampUltimaAtualizacaoPaises) {
      this.timestampUltimaAtualizacaoPaises = timestampUltimaAtualizacaoPaises;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.Long timestampUltimaAtualizacaoPartidas;

    public java.lang.Long getTimestampUltimaAtualizacaoPartidas() {
      return timestampUltimaAtualizacaoPartidas;
    }

    public AtualizarDadosV2 setTimestampUltimaAtualizacaoPartidas(java.lang.Long timestampUltimaAtualizacaoPartidas) {
      this.timestampUltimaAtualizacaoPartidas = timestampUltimaAtualizacaoPartidas;
      return this;
    }

    @Override
    public AtualizarDadosV2 set(String parameterName, Object value) {
      return (AtualizarDadosV2) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "atualizarEscalacoesPartida".
   *
   * This request holds the parameters needed by the endpoint server.  After setting any
   * optional parameters, call the {@link AtualizarEscalacoesPartida#execute()} method to invoke the
   * remote operation.
   *
   * @param numeroPartida
   * @param timestampUltimaAtualizacaoEscalacao
   * @param timestampUltimaAtualizacaoEscalacaoComplemento
   * @param timestampUltimaAtualizacaoEscalacaoArbitro
   * @return the request
   */
  public AtualizarEscalacoesPartida atualizarEscalacoesPartida(java.lang.Long numeroPartida, java.lang.Long timestampUltimaAtualizacaoEscalacao, java.lang.Long timestampUltimaAtualizacaoEscalacaoComplemento, java.lang.Long timestampUltimaAtualizacaoEscalacaoArbitro) throws java.io.IOException {
    AtualizarEscalacoesPartida result = new AtualizarEscalacoesPartida(numeroPartida, timestampUltimaAtualizacaoEscalacao, timestampUltimaAtualizacaoEscalacaoComplemento, timestampUltimaAtualizacaoEscalacaoArbitro);
    initialize(result);
    return result;
  }

  /**
   * Request for "atualizarEscalacoesPartida": one match number plus three independent timestamps,
   * all required, returning Escalacoes.
   */
  public class AtualizarEscalacoesPartida extends EndpointRequest<com.bellevia.copamundo.endpoint.model.Escalacoes> {

    /**
     * Four path segments. For example, match 5 with timestamps 10, 20 and 30 gives
     * "atualizarEscalacoesPartida/5/10/20/30".
     */
    private static final String REST_PATH = "atualizarEscalacoesPartida/{numeroPartida}/{timestampUltimaAtualizacaoEscalacao}/{timestampUltimaAtualizacaoEscalacaoComplemento}/{timestampUltimaAtualizacaoEscalacaoArbitro}";

    /**
     * Create a request for the method "atualizarEscalacoesPartida".
     *
     * This request holds the parameters needed by the endpoint server.  After setting any
     * optional parameters, call the {@link AtualizarEscalacoesPartida#execute()} method to invoke
     * the remote operation. <p> {@link Endpoint#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param numeroPartida
     * @param timestampUltimaAtualizacaoEscalacao
     * @param timestampUltimaAtualizacaoEscalacaoComplemento
     * @param timestampUltimaAtualizacaoEscalacaoArbitro
     */
    protected AtualizarEscalacoesPartida(java.lang.Long numeroPartida, java.lang.Long timestampUltimaAtualizacaoEscalacao, java.lang.Long timestampUltimaAtualizacaoEscalacaoComplemento, java.lang.Long timestampUltimaAtualizacaoEscalacaoArbitro) {
      super(Endpoint.this, "GET", REST_PATH, null, com.bellevia.copamundo.endpoint.model.Escalacoes.class);
      // All four values are required. A null in any of them throws NullPointerException naming
      // that parameter, and no request is returned.
      this.numeroPartida = com.google.api.client.util.Preconditions.checkNotNull(numeroPartida, "Required parameter numeroPartida must be specified.");
      this.timestampUltimaAtualizacaoEscalacao = com.google.api.client.util.Preconditions.checkNotNull(timestampUltimaAtualizacaoEscalacao, "Required parameter timestampUltimaAtualizacaoEscalacao must be specified.");
      this.timestampUltimaAtualizacaoEscalacaoComplemento = com.google.api.client.util.Preconditions.checkNotNull(timestampUltimaAtualizacaoEscalacaoComplemento, "Required parameter timestampUltimaAtualizacaoEscalacaoComplemento must be specified.");
      this.timestampUltimaAtualizacaoEscalacaoArbitro = com.google.api.client.util.Preconditions.checkNotNull(timestampUltimaAtualizacaoEscalacaoArbitro, "Required parameter timestampUltimaAtualizacaoEscalacaoArbitro must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public AtualizarEscalacoesPartida setAlt(java.lang.String alt) {
      return (AtualizarEscalacoesPartida) super.setAlt(alt);
    }

    @Override
    public AtualizarEscalacoesPartida setFields(java.lang.String fields) {
      return (AtualizarEscalacoesPartida) super.setFields(fields);
    }

    @Override
    public AtualizarEscalacoesPartida setKey(java.lang.String key) {
      return (AtualizarEscalacoesPartida) super.setKey(key);
    }

    @Override
    public AtualizarEscalacoesPartida setOauthToken(java.lang.String oauthToken) {
      return (AtualizarEscalacoesPartida) super.setOauthToken(oauthToken);
    }

    @Override
    public AtualizarEscalacoesPartida setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (AtualizarEscalacoesPartida) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AtualizarEscalacoesPartida setQuotaUser(java.lang.String quotaUser) {
      return (AtualizarEscalacoesPartida) super.setQuotaUser(quotaUser);
    }

    @Override
    public AtualizarEscalacoesPartida setUserIp(java.lang.String userIp) {
      return (AtualizarEscalacoesPartida) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.Long numeroPartida;

    public java.lang.Long getNumeroPartida() {
      return numeroPartida;
    }

    public AtualizarEscalacoesPartida setNumeroPartida(java.lang.Long numeroPartida) {
      this.numeroPartida = numeroPartida;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.Long timestampUltimaAtualizacaoEscalacao;

    public java.lang.Long getTimestampUltimaAtualizacaoEscalacao() {
      return timestampUltimaAtualizacaoEscalacao;
    }

    public AtualizarEscalacoesPartida setTimestampUltimaAtualizacaoEscalacao(java.lang.Long timestampUltimaAtualizacaoEscalacao) {
      this.timestampUltimaAtualizacaoEscalacao = timestampUltimaAtualizacaoEscalacao;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.Long timestampUltimaAtualizacaoEscalacaoComplemento;

    public java.lang.Long getTimestampUltimaAtualizacaoEscalacaoComplemento() {
      return timestampUltimaAtualizacaoEscalacaoComplemento;
    }

    public AtualizarEscalacoesPartida setTimestampUltimaAtualizacaoEscalacaoComplemento(java.lang.Long timestampUltimaAtualizacaoEscalacaoComplemento) {
      this.timestampUltimaAtualizacaoEscalacaoComplemento = timestampUltimaAtualizacaoEscalacaoComplemento;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.Long timestampUltimaAtualizacaoEscalacaoArbitro;

    public java.lang.Long getTimestampUltimaAtualizacaoEscalacaoArbitro() {
      return timestampUltimaAtualizacaoEscalacaoArbitro;
    }

    public AtualizarEscalacoesPartida setTimestampUltimaAtualizacaoEscalacaoArbitro(java.lang.Long timestampUltimaAtualizacaoEscalacaoArbitro) {
      this.timestampUltimaAtualizacaoEscalacaoArbitro = timestampUltimaAtualizacaoEscalacaoArbitro;
      return this;
    }

    @Override
    public AtualizarEscalacoesPartida set(String parameterName, Object value) {
      return (AtualizarEscalacoesPartida) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "atualizarGolsArtilharia".
   *
   * This request holds the parameters needed by the endpoint server.  After setting any
   * optional parameters, call the {@link AtualizarGolsArtilharia#execute()} method to invoke the
   * remote operation.
   *
   * @param timestampUltimaAtualizacao
   * @return the request
   */
  public AtualizarGolsArtilharia atualizarGolsArtilharia(java.lang.Long timestampUltimaAtualizacao) throws java.io.IOException {
    AtualizarGolsArtilharia result = new AtualizarGolsArtilharia(timestampUltimaAtualizacao);
    initialize(result);
    return result;
  }

  /**
   * Request for "atualizarGolsArtilharia": only a timestamp, returning GolArtilhariaCollection.
   */
  public class AtualizarGolsArtilharia extends EndpointRequest<com.bellevia.copamundo.endpoint.model.GolArtilhariaCollection> {

    /**
     * For example, a timestamp of 1000 gives "atualizarGolsArtilharia/1000".
     */
    private static final String REST_PATH = "atualizarGolsArtilharia/{timestampUltimaAtualizacao}";

    /**
     * Create a request for the method "atualizarGolsArtilharia".
     *
     * This request holds the parameters needed by the endpoint server.  After setting any
     * optional parameters, call the {@link AtualizarGolsArtilharia#execute()} method to invoke the
     * remote operation. <p> {@link Endpoint#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param timestampUltimaAtualizacao
     */
    protected AtualizarGolsArtilharia(java.lang.Long timestampUltimaAtualizacao) {
      super(Endpoint.this, "GET", REST_PATH, null, com.bellevia.copamundo.endpoint.model.GolArtilhariaCollection.class);
      this.timestampUltimaAtualizacao = com.google.api.client.util.Preconditions.checkNotNull(timestampUltimaAtualizacao, "Required parameter timestampUltimaAtualizacao must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public AtualizarGolsArtilharia setAlt(java.lang.String alt) {
      return (AtualizarGolsArtilharia) super.setAlt(alt);
    }

    @Override
    public AtualizarGolsArtilharia setFields(java.lang.String fields) {
      return (AtualizarGolsArtilharia) super.setFields(fields);
    }

    @Override
    public AtualizarGolsArtilharia setKey(java.lang.String key) {
      return (AtualizarGolsArtilharia) super.setKey(key);
    }

    @Override
    public AtualizarGolsArtilharia setOauthToken(java.lang.String oauthToken) {
      return (AtualizarGolsArtilharia) super.setOauthToken(oauthToken);
    }

    @Override
    public AtualizarGolsArtilharia setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (AtualizarGolsArtilharia) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AtualizarGolsArtilharia setQuotaUser(java.lang.String quotaUser) {
      return (AtualizarGolsArtilharia) super.setQuotaUser(quotaUser);
    }

    @Override
    public AtualizarGolsArtilharia setUserIp(java.lang.String userIp) {
      return (AtualizarGolsArtilharia) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.Long timestampUltimaAtualizacao;

    public java.lang.Long getTimestampUltimaAtualizacao() {
      return timestampUltimaAtualizacao;
    }

    public AtualizarGolsArtilharia setTimestampUltimaAtualizacao(java.lang.Long timestampUltimaAtualizacao) {
      this.timestampUltimaAtualizacao = timestampUltimaAtualizacao;
      return this;
    }

    @Override
    public AtualizarGolsArtilharia set(String parameterName, Object value) {
      return (AtualizarGolsArtilharia) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "atualizarGolsPartida".
   *
   * This request holds the parameters needed by the endpoint server.  After setting any
   * optional parameters, call the {@link AtualizarGolsPartida#execute()} method to invoke the remote
   * operation.
   *
   * @param numeroPartida
   * @param timestampUltimaAtualizacao
   * @return the request
   */
  public AtualizarGolsPartida atualizarGolsPartida(java.lang.Long numeroPartida, java.lang.Long timestampUltimaAtualizacao) throws java.io.IOException {
    AtualizarGolsPartida result = new AtualizarGolsPartida(numeroPartida, timestampUltimaAtualizacao);
    initialize(result);
    return result;
  }

  /**
   * Request for "atualizarGolsPartida": a match number and a timestamp, returning GolCollection.
   */
  public class AtualizarGolsPartida extends EndpointRequest<com.bellevia.copamundo.endpoint.model.GolCollection> {

    /**
     * For example, match 3 with timestamp 1000 gives "atualizarGolsPartida/3/1000".
     */
    private static final String REST_PATH = "atualizarGolsPartida/{numeroPartida}/{timestampUltimaAtualizacao}";

    /**
     * Create a request for the method "atualizarGolsPartida".
     *
     * This request holds the parameters needed by the endpoint server.  After setting any
     * optional parameters, call the {@link AtualizarGolsPartida#execute()} method to invoke the
     * remote operation. <p> {@link Endpoint#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param numeroPartida
     * @param timestampUltimaAtualizacao
     */
    protected AtualizarGolsPartida(java.lang.Long numeroPartida, java.lang.Long timestampUltimaAtualizacao) {
      super(Endpoint.this, "GET", REST_PATH, null, com.bellevia.copamundo.endpoint.model.GolCollection.class);
      this.numeroPartida = com.google.api.client.util.Preconditions.checkNotNull(numeroPartida, "Required parameter numeroPartida must be specified.");
      this.timestampUltimaAtualizacao = com.google.api.client.util.Preconditions.checkNotNull(timestampUltimaAtualizacao, "Required parameter timestampUltimaAtualizacao must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public AtualizarGolsPartida setAlt(java.lang.String alt) {
      return (AtualizarGolsPartida) super.setAlt(alt);
    }

    @Override
    public AtualizarGolsPartida setFields(java.lang.String fields) {
      return (AtualizarGolsPartida) super.setFields(fields);
    }

    @Override
    public AtualizarGolsPartida setKey(java.lang.String key) {
      return (AtualizarGolsPartida) super.setKey(key);
    }

    @Override
    public AtualizarGolsPartida setOauthToken(java.lang.String oauthToken) {
      return (AtualizarGolsPartida) super.setOauthToken(oauthToken);
    }

    @Override
    public AtualizarGolsPartida setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (AtualizarGolsPartida) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AtualizarGolsPartida setQuotaUser(java.lang.String quotaUser) {
      return (AtualizarGolsPartida) super.setQuotaUser(quotaUser);
    }

    @Override
    public AtualizarGolsPartida setUserIp(java.lang.String userIp) {
      return (AtualizarGolsPartida) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.Long numeroPartida;

    public java.lang.Long getNumeroPartida() {
      return numeroPartida;
    }

    public AtualizarGolsPartida setNumeroPartida(java.lang.Long numeroPartida) {
      this.numeroPartida = numeroPartida;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.Long timestampUltimaAtualizacao;

    public java.lang.Long getTimestampUltimaAtualizacao() {
      return timestampUltimaAtualizacao;
    }

    public AtualizarGolsPartida setTimestampUltimaAtualizacao(java.lang.Long timestampUltimaAtualizacao) {
      this.timestampUltimaAtualizacao = timestampUltimaAtualizacao;
      return this;
    }

    @Override
    public AtualizarGolsPartida set(String parameterName, Object value) {
      return (AtualizarGolsPartida) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "atualizarPaises".
   *
   * This request holds the parameters needed by the endpoint server.  After setting any
   * optional parameters, call the {@link AtualizarPaises#execute()} method to invoke the remote
   * operation.
   *
   * @param idioma
   * @param timestampUltimaAtualizacao
   * @return the request
   */
  public AtualizarPaises atualizarPaises(java.lang.String idioma, java.lang.Long timestampUltimaAtualizacao) throws java.io.IOException {
    AtualizarPaises result = new AtualizarPaises(idioma, timestampUltimaAtualizacao);
    initialize(result);
    return result;
  }

  /**
   * Request for "atualizarPaises": the same parameters and result type as AtualizarDados, but
   * addressed to a different remote method.
   */
  public class AtualizarPaises extends EndpointRequest<com.bellevia.copamundo.endpoint.model.PaisCollection> {

    private static final String REST_PATH = "atualizarPaises/{idioma}/{timestampUltimaAtualizacao}";

    /**
     * Create a request for the method "atualizarPaises".
     *
     * This request holds the parameters needed by the endpoint server.  After setting any
     * optional parameters, call the {@link AtualizarPaises#execute()} method to invoke the remote
     * operation. <p> {@link Endpoint#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param idioma
     * @param timestampUltimaAtualizacao
     */
    protected AtualizarPaises(java.lang.String idioma, java.lang.Long timestampUltimaAtualizacao) {
      super(Endpoint.this, "GET", REST_PATH, null, com.bellevia.copamundo.endpoint.model.PaisCollection.class);
      this.idioma = com.google.api.client.util.Preconditions.checkNotNull(idioma, "Required parameter idioma must be specified.");
      this.timestampUltimaAtualizacao = com.google.api.client.util.Preconditions.checkNotNull(timestampUltimaAtualizacao, "Required parameter timestampUltimaAtualizacao must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public AtualizarPaises setAlt(java.lang.String alt) {
      return (AtualizarPaises) super.setAlt(alt);
    }

    @Override
    public AtualizarPaises setFields(java.lang.String fields) {
      return (AtualizarPaises) super.setFields(fields);
    }

    @Override
    public AtualizarPaises setKey(java.lang.String key) {
      return (AtualizarPaises) super.setKey(key);
    }

    @Override
    public AtualizarPaises setOauthToken(java.lang.String oauthToken) {
      return (AtualizarPaises) super.setOauthToken(oauthToken);
    }

    @Override
    public AtualizarPaises setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (AtualizarPaises) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AtualizarPaises setQuotaUser(java.lang.String quotaUser) {
      return (AtualizarPaises) super.setQuotaUser(quotaUser);
    }

    @Override
    public AtualizarPaises setUserIp(java.lang.String userIp) {
      return (AtualizarPaises) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String idioma;

    public java.lang.String getIdioma() {
      return idioma;
    }

    public AtualizarPaises setIdioma(java.lang.String idioma) {
      this.idioma = idioma;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.Long timestampUltimaAtualizacao;

    public java.lang.Long getTimestampUltimaAtualizacao() {
      return timestampUltimaAtualizacao;
    }

    public AtualizarPaises setTimestampUltimaAtualizacao(java.lang.Long timestampUltimaAtualizacao) {
      this.timestampUltimaAtualizacao = timestampUltimaAtualizacao;
      return this;
    }

    @Override
    public AtualizarPaises set(String parameterName, Object value) {
      return (AtualizarPaises) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "atualizarPartidas".
   *
   * This request holds the parameters needed by the endpoint server.  After setting any
   * optional parameters, call the {@link AtualizarPartidas#execute()} method to invoke the remote
   * operation.
   *
   * @param timestampUltimaAtualizacao
   * @return the request
   */
  public AtualizarPartidas atualizarPartidas(java.lang.Long timestampUltimaAtualizacao) throws java.io.IOException {
    AtualizarPartidas result = new AtualizarPartidas(timestampUltimaAtualizacao);
    initialize(result);
    return result;
  }

  /**
   * Request for "atualizarPartidas": only a timestamp, returning PartidaCollection.
   */
  public class AtualizarPartidas extends EndpointRequest<com.bellevia.copamundo.endpoint.model.PartidaCollection> {

    private static final String REST_PATH = "atualizarPartidas/{timestampUltimaAtualizacao}";

    /**
     * Create a request for the method "atualizarPartidas".
     *
     * This request holds the parameters needed by the endpoint server.  After setting any
     * optional parameters, call the {@link AtualizarPartidas#execute()} method to invoke the remote
     * operation. <p> {@link Endpoint#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param timestampUltimaAtualizacao
     */
    protected AtualizarPartidas(java.lang.Long timestampUltimaAtualizacao) {
      super(Endpoint.this, "GET", REST_PATH, null, com.bellevia.copamundo.endpoint.model.PartidaCollection.class);
      this.timestampUltimaAtualizacao = com.google.api.client.util.Preconditions.checkNotNull(timestampUltimaAtualizacao, "Required parameter timestampUltimaAtualizacao must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public AtualizarPartidas setAlt(java.lang.String alt) {
      return (AtualizarPartidas) super.setAlt(alt);
    }

    @Override
    public AtualizarPartidas setFields(java.lang.String fields) {
      return (AtualizarPartidas) super.setFields(fields);
    }

    @Override
    public AtualizarPartidas setKey(java.lang.String key) {
      return (AtualizarPartidas) super.setKey(key);
    }

    @Override
    public AtualizarPartidas setOauthToken(java.lang.String oauthToken) {
      return (AtualizarPartidas) super.setOauthToken(oauthToken);
    }

    @Override
    public AtualizarPartidas setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (AtualizarPartidas) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AtualizarPartidas setQuotaUser(java.lang.String quotaUser) {
      return (AtualizarPartidas) super.setQuotaUser(quotaUser);
    }

    @Override
    public AtualizarPartidas setUserIp(java.lang.String userIp) {
      return (AtualizarPartidas) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.Long timestampUltimaAtualizacao;

    public java.lang.Long getTimestampUltimaAtualizacao() {
      return timestampUltimaAtualizacao;
    }

    public AtualizarPartidas setTimestampUltimaAtualizacao(java.lang.Long timestampUltimaAtualizacao) {
      this.timestampUltimaAtualizacao = timestampUltimaAtualizacao;
      return this;
    }

    @Override
    public AtualizarPartidas set(String parameterName, Object value) {
      return (AtualizarPartidas) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "atualizarToken".
   *
   * This request holds the parameters needed by the endpoint server.  After setting any
   * optional parameters, call the {@link AtualizarToken#execute()} method to invoke the remote
   * operation.
   *
   * @param tokenAntigo
   * @param tokenNovo
   * @return the request
   */
  public AtualizarToken atualizarToken(java.lang.String tokenAntigo, java.lang.String tokenNovo) throws java.io.IOException {
    AtualizarToken result = new AtualizarToken(tokenAntigo, tokenNovo);
    initialize(result);
    return result;
  }

  /**
   * Request for "atualizarToken": it sends the previous and the new token as path segments and
   * returns no body.
   */
  public class AtualizarToken extends EndpointRequest<Void> {

    private static final String REST_PATH = "atualizarToken/{tokenAntigo}/{tokenNovo}";

    /**
     * Create a request for the method "atualizarToken".
     *
     * This request holds the parameters needed by the endpoint server.  After setting any
     * optional parameters, call the {@link AtualizarToken#execute()} method to invoke the remote
     * operation. <p> {@link Endpoint#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param tokenAntigo
     * @param tokenNovo
     */
    protected AtualizarToken(java.lang.String tokenAntigo, java.lang.String tokenNovo) {
      // With Void as the response class, execute() parses no body and returns null, so a caller
      // learns of success only from the absence of an exception.
      super(Endpoint.this, "GET", REST_PATH, null, Void.class);
      this.tokenAntigo = com.google.api.client.util.Preconditions.checkNotNull(tokenAntigo, "Required parameter tokenAntigo must be specified.");
      this.tokenNovo = com.google.api.client.util.Preconditions.checkNotNull(tokenNovo, "Required parameter tokenNovo must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public AtualizarToken setAlt(java.lang.String alt) {
      return (AtualizarToken) super.setAlt(alt);
    }

    @Override
    public AtualizarToken setFields(java.lang.String fields) {
      return (AtualizarToken) super.setFields(fields);
    }

    @Override
    public AtualizarToken setKey(java.lang.String key) {
      return (AtualizarToken) super.setKey(key);
    }

    @Override
    public AtualizarToken setOauthToken(java.lang.String oauthToken) {
      return (AtualizarToken) super.setOauthToken(oauthToken);
    }

    @Override
    public AtualizarToken setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (AtualizarToken) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AtualizarToken setQuotaUser(java.lang.String quotaUser) {
      return (AtualizarToken) super.setQuotaUser(quotaUser);
    }

    @Override
    public AtualizarToken setUserIp(java.lang.String userIp) {
      return (AtualizarToken) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String tokenAntigo;

    public java.lang.String getTokenAntigo() {
      return tokenAntigo;
    }

    public AtualizarToken setTokenAntigo(java.lang.String tokenAntigo) {
      this.tokenAntigo = tokenAntigo;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String tokenNovo;

    public java.lang.String getTokenNovo() {
      return tokenNovo;
    }

    public AtualizarToken setTokenNovo(java.lang.String tokenNovo) {
      this.tokenNovo = tokenNovo;
      return this;
    }

    @Override
    public AtualizarToken set(String parameterName, Object value) {
      return (AtualizarToken) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "importarDados".
   *
   * This request holds the parameters needed by the endpoint server.  After setting any
   * optional parameters, call the {@link ImportarDados#execute()} method to invoke the remote
   * operation.
   *
   * @param idioma
   * @return the request
   */
  public ImportarDados importarDados(java.lang.String idioma) throws java.io.IOException {
    ImportarDados result = new ImportarDados(idioma);
    initialize(result);
    return result;
  }

  /**
   * Request for "importarDados": only the language, returning PaisCollection.
   */
  public class ImportarDados extends EndpointRequest<com.bellevia.copamundo.endpoint.model.PaisCollection> {

    private static final String REST_PATH = "importarDados/{idioma}";

    /**
     * Create a request for the method "importarDados".
     *
     * This request holds the parameters needed by the endpoint server.  After setting any
     * optional parameters, call the {@link ImportarDados#execute()} method to invoke the remote
     * operation. <p> {@link Endpoint#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param idioma
     */
    protected ImportarDados(java.lang.String idioma) {
      super(Endpoint.this, "GET", REST_PATH, null, com.bellevia.copamundo.endpoint.model.PaisCollection.class);
      this.idioma = com.google.api.client.util.Preconditions.checkNotNull(idioma, "Required parameter idioma must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public ImportarDados setAlt(java.lang.String alt) {
      return (ImportarDados) super.setAlt(alt);
    }

    @Override
    public ImportarDados setFields(java.lang.String fields) {
      return (ImportarDados) super.setFields(fields);
    }

    @Override
    public ImportarDados setKey(java.lang.String key) {
      return (ImportarDados) super.setKey(key);
    }

    @Override
    public ImportarDados setOauthToken(java.lang.String oauthToken) {
      return (ImportarDados) super.setOauthToken(oauthToken);
    }

    @Override
    public ImportarDados setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (ImportarDados) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public ImportarDados setQuotaUser(java.lang.String quotaUser) {
      return (ImportarDados) super.setQuotaUser(quotaUser);
    }

    @Override
    public ImportarDados setUserIp(java.lang.String userIp) {
      return (ImportarDados) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String idioma;

    public java.lang.String getIdioma() {
      return idioma;
    }

    public ImportarDados setIdioma(java.lang.String idioma) {
      this.idioma = idioma;
      return this;
    }

    @Override
    public ImportarDados set(String parameterName, Object value) {
      return (ImportarDados) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "importarDadosV2".
   *
   * This request holds the parameters needed by the endpoint server.  After setting any
   * optional parameters, call the {@link ImportarDadosV2#execute()} method to invoke the remote
   * operation.
   *
   * @param idioma
   * @return the request
   */
  public ImportarDadosV2 importarDadosV2(java.lang.String idioma) throws java.io.IOException {
    ImportarDadosV2 result = new ImportarDadosV2(idioma);
    initialize(result);
    return result;
  }

  /**
   * Request for "importarDadosV2": only the language, returning Dados like AtualizarDadosV2.
   */
  public class ImportarDadosV2 extends EndpointRequest<com.bellevia.copamundo.endpoint.model.Dados> {

    private static final String REST_PATH = "importarDadosV2/{idioma}";

    /**
     * Create a request for the method "importarDadosV2".
     *
     * This request holds the parameters needed by the endpoint server.  After setting any
     * optional parameters, call the {@link ImportarDadosV2#execute()} method to invoke the remote
     * operation. <p> {@link Endpoint#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param idioma
     */
    protected ImportarDadosV2(java.lang.String idioma) {
      super(Endpoint.this, "GET", REST_PATH, null, com.bellevia.copamundo.endpoint.model.Dados.class);
      this.idioma = com.google.api.client.util.Preconditions.checkNotNull(idioma, "Required parameter idioma must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public ImportarDadosV2 setAlt(java.lang.String alt) {
      return (ImportarDadosV2) super.setAlt(alt);
    }

    @Override
    public ImportarDadosV2 setFields(java.lang.String fields) {
      return (ImportarDadosV2) super.setFields(fields);
    }

    @Override
    public ImportarDadosV2 setKey(java.lang.String key) {
      return (ImportarDadosV2) super.setKey(key);
    }

    @Override
    public ImportarDadosV2 setOauthToken(java.lang.String oauthToken) {
      return (ImportarDadosV2) super.setOauthToken(oauthToken);
    }

    @Override
    public ImportarDadosV2 setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (ImportarDadosV2) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public ImportarDadosV2 setQuotaUser(java.lang.String quotaUser) {
      return (ImportarDadosV2) super.setQuotaUser(quotaUser);
    }

    @Override
    public ImportarDadosV2 setUserIp(java.lang.String userIp) {
      return (ImportarDadosV2) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String idioma;

    public java.lang.String getIdioma() {
      return idioma;
    }

    public ImportarDadosV2 setIdioma(java.lang.String idioma) {
      this.idioma = idioma;
      return this;
    }

    @Override
    public ImportarDadosV2 set(String parameterName, Object value) {
      return (ImportarDadosV2) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "importarEscalacoesPartida".
   *
   * This request holds the parameters needed by the endpoint server.  After setting any
   * optional parameters, call the {@link ImportarEscalacoesPartida#execute()} method to invoke the
   * remote operation.
   *
   * @param numeroPartida
   * @return the request
   */
  public ImportarEscalacoesPartida importarEscalacoesPartida(java.lang.Long numeroPartida) throws java.io.IOException {
    ImportarEscalacoesPartida result = new ImportarEscalacoesPartida(numeroPartida);
    initialize(result);
    return result;
  }

  /**
   * Request for "importarEscalacoesPartida": only the match number, returning Escalacoes.
   */
  public class ImportarEscalacoesPartida extends EndpointRequest<com.bellevia.copamundo.endpoint.model.Escalacoes> {

    private static final String REST_PATH = "importarEscalacoesPartida/{numeroPartida}";

    /**
     * Create a request for the method "importarEscalacoesPartida".
     *
     * This request holds the parameters needed by the endpoint server.  After setting any
     * optional parameters, call the {@link ImportarEscalacoesPartida#execute()} method to invoke the
     * remote operation. <p> {@link Endpoint#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param numeroPartida
     */
    protected ImportarEscalacoesPartida(java.lang.Long numeroPartida) {
      super(Endpoint.this, "GET", REST_PATH, null, com.bellevia.copamundo.endpoint.model.Escalacoes.class);
      this.numeroPartida = com.google.api.client.util.Preconditions.checkNotNull(numeroPartida, "Required parameter numeroPartida must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public ImportarEscalacoesPartida setAlt(java.lang.String alt) {
      return (ImportarEscalacoesPartida) super.setAlt(alt);
    }

    @Override
    public ImportarEscalacoesPartida setFields(java.lang.String fields) {
      return (ImportarEscalacoesPartida) super.setFields(fields);
    }

    @Override
    public ImportarEscalacoesPartida setKey(java.lang.String key) {
      return (ImportarEscalacoesPartida) super.setKey(key);
    }

    @Override
    public ImportarEscalacoesPartida setOauthToken(java.lang.String oauthToken) {
      return (ImportarEscalacoesPartida) super.setOauthToken(oauthToken);
    }

    @Override
    public ImportarEscalacoesPartida setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (ImportarEscalacoesPartida) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public ImportarEscalacoesPartida setQuotaUser(java.lang.String quotaUser) {
      return (ImportarEscalacoesPartida) super.setQuotaUser(quotaUser);
    }

    @Override
    public ImportarEscalacoesPartida setUserIp(java.lang.String userIp) {
      return (ImportarEscalacoesPartida) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.Long numeroPartida;

    public java.lang.Long getNumeroPartida() {
      return numeroPartida;
    }

    public ImportarEscalacoesPartida setNumeroPartida(java.lang.Long numeroPartida) {
      this.numeroPartida = numeroPartida;
      return this;
    }

    @Override
    public ImportarEscalacoesPartida set(String parameterName, Object value) {
      return (ImportarEscalacoesPartida) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "importarGolsArtilharia".
   *
   * This request holds the parameters needed by the endpoint server.  After setting any
   * optional parameters, call the {@link ImportarGolsArtilharia#execute()} method to invoke the
   * remote operation.
   *
   * @return the request
   */
  public ImportarGolsArtilharia importarGolsArtilharia() throws java.io.IOException {
    // There are no required arguments, so this factory cannot fail on input. It can fail only in
    // initialize.
    ImportarGolsArtilharia result = new ImportarGolsArtilharia();
    initialize(result);
    return result;
  }

  public class ImportarGolsArtilharia extends EndpointRequest<com.bellevia.copamundo.endpoint.model.GolArtilhariaCollection> {

    /**
     * The path has no placeholders, so the URL is always the base URL followed by
     * "importarGolsArtilharia", plus any query parameters added through set().
     */
    private static final String REST_PATH = "importarGolsArtilharia";

    /**
     * Create a request for the method "importarGolsArtilharia".
     *
     * This request holds the parameters needed by the endpoint server.  After setting any
     * optional parameters, call the {@link ImportarGolsArtilharia#execute()} method to invoke the
     * remote operation. <p> {@link Endpoint#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     */
    protected ImportarGolsArtilharia() {
      // This class declares no @Key fields, so nothing is checked and nothing fills the path.
      super(Endpoint.this, "GET", REST_PATH, null, com.bellevia.copamundo.endpoint.model.GolArtilhariaCollection.class);
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public ImportarGolsArtilharia setAlt(java.lang.String alt) {
      return (ImportarGolsArtilharia) super.setAlt(alt);
    }

    @Override
    public ImportarGolsArtilharia setFields(java.lang.String fields) {
      return (ImportarGolsArtilharia) super.setFields(fields);
    }

    @Override
    public ImportarGolsArtilharia setKey(java.lang.String key) {
      return (ImportarGolsArtilharia) super.setKey(key);
    }

    @Override
    public ImportarGolsArtilharia setOauthToken(java.lang.String oauthToken) {
      return (ImportarGolsArtilharia) super.setOauthToken(oauthToken);
    }

    @Override
    public ImportarGolsArtilharia setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (ImportarGolsArtilharia) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public ImportarGolsArtilharia setQuotaUser(java.lang.String quotaUser) {
      return (ImportarGolsArtilharia) super.setQuotaUser(quotaUser);
    }

    @Override
    public ImportarGolsArtilharia setUserIp(java.lang.String userIp) {
      return (ImportarGolsArtilharia) super.setUserIp(userIp);
    }

    @Override
    public ImportarGolsArtilharia set(String parameterName, Object value) {
      return (ImportarGolsArtilharia) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "importarGolsPartida".
   *
   * This request holds the parameters needed by the endpoint server.  After setting any
   * optional parameters, call the {@link ImportarGolsPartida#execute()} method to invoke the remote
   * operation.
   *
   * @param numeroPartida
   * @return the request
   */
  public ImportarGolsPartida importarGolsPartida(java.lang.Long numeroPartida) throws java.io.IOException {
    ImportarGolsPartida result = new ImportarGolsPartida(numeroPartida);
    initialize(result);
    return result;
  }

  /**
   * Request for "importarGolsPartida": only the match number, returning GolCollection.
   */
  public class ImportarGolsPartida extends EndpointRequest<com.bellevia.copamundo.endpoint.model.GolCollection> {

    private static final String REST_PATH = "importarGolsPartida/{numeroPartida}";

    /**
     * Create a request for the method "importarGolsPartida".
     *
     * This request holds the parameters needed by the endpoint server.  After setting any
     * optional parameters, call the {@link ImportarGolsPartida#execute()} method to invoke the
     * remote operation. <p> {@link Endpoint#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param numeroPartida
     */
    protected ImportarGolsPartida(java.lang.Long numeroPartida) {
      super(Endpoint.this, "GET", REST_PATH, null, com.bellevia.copamundo.endpoint.model.GolCollection.class);
      this.numeroPartida = com.google.api.client.util.Preconditions.checkNotNull(numeroPartida, "Required parameter numeroPartida must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public ImportarGolsPartida setAlt(java.lang.String alt) {
      return (ImportarGolsPartida) super.setAlt(alt);
    }

    @Override
    public ImportarGolsPartida setFields(java.lang.String fields) {
      return (ImportarGolsPartida) super.setFields(fields);
    }

    @Override
    public ImportarGolsPartida setKey(java.lang.String key) {
      return (ImportarGolsPartida) super.setKey(key);
    }

    @Override
    public ImportarGolsPartida setOauthToken(java.lang.String oauthToken) {
      return (ImportarGolsPartida) super.setOauthToken(oauthToken);
    }

    @Override
    public ImportarGolsPartida setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (ImportarGolsPartida) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public ImportarGolsPartida setQuotaUser(java.lang.String quotaUser) {
      return (ImportarGolsPartida) super.setQuotaUser(quotaUser);
    }

    @Override
    public ImportarGolsPartida setUserIp(java.lang.String userIp) {
      return (ImportarGolsPartida) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.Long numeroPartida;

    public java.lang.Long getNumeroPartida() {
      return numeroPartida;
    }

    public ImportarGolsPartida setNumeroPartida(java.lang.Long numeroPartida) {
      this.numeroPartida = numeroPartida;
      return this;
    }

    @Override
    public ImportarGolsPartida set(String parameterName, Object value) {
      return (ImportarGolsPartida) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "importarPaises".
   *
   * This request holds the parameters needed by the endpoint server.  After setting any
   * optional parameters, call the {@link ImportarPaises#execute()} method to invoke the remote
   * operation.
   *
   * @param idioma
   * @return the request
   */
  public ImportarPaises importarPaises(java.lang.String idioma) throws java.io.IOException {
    ImportarPaises result = new ImportarPaises(idioma);
    initialize(result);
    return result;
  }

  /**
   * Request for "importarPaises": only the language, returning PaisCollection.
   */
  public class ImportarPaises extends EndpointRequest<com.bellevia.copamundo.endpoint.model.PaisCollection> {

    private static final String REST_PATH = "importarPaises/{idioma}";

    /**
     * Create a request for the method "importarPaises".
     *
     * This request holds the parameters needed by the endpoint server.  After setting any
     * optional parameters, call the {@link ImportarPaises#execute()} method to invoke the remote
     * operation. <p> {@link Endpoint#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param idioma
     */
    protected ImportarPaises(java.lang.String idioma) {
      super(Endpoint.this, "GET", REST_PATH, null, com.bellevia.copamundo.endpoint.model.PaisCollection.class);
      this.idioma = com.google.api.client.util.Preconditions.checkNotNull(idioma, "Required parameter idioma must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public ImportarPaises setAlt(java.lang.String alt) {
      return (ImportarPaises) super.setAlt(alt);
    }

    @Override
    public ImportarPaises setFields(java.lang.String fields) {
      return (ImportarPaises) super.setFields(fields);
    }

    @Override
    public ImportarPaises setKey(java.lang.String key) {
      return (ImportarPaises) super.setKey(key);
    }

    @Override
    public ImportarPaises setOauthToken(java.lang.String oauthToken) {
      return (ImportarPaises) super.setOauthToken(oauthToken);
    }

    @Override
    public ImportarPaises setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (ImportarPaises) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public ImportarPaises setQuotaUser(java.lang.String quotaUser) {
      return (ImportarPaises) super.setQuotaUser(quotaUser);
    }

    @Override
    public ImportarPaises setUserIp(java.lang.String userIp) {
      return (ImportarPaises) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String idioma;

    public java.lang.String getIdioma() {
      return idioma;
    }

    public ImportarPaises setIdioma(java.lang.String idioma) {
      this.idioma = idioma;
      return this;
    }

    @Override
    public ImportarPaises set(String parameterName, Object value) {
      return (ImportarPaises) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "importarPartidas".
   *
   * This request holds the parameters needed by the endpoint server.  After setting any
   * optional parameters, call the {@link ImportarPartidas#execute()} method to invoke the remote
   * operation.
   *
   * @return the request
   */
  public ImportarPartidas importarPartidas() throws java.io.IOException {
    ImportarPartidas result = new ImportarPartidas();
    initialize(result);
    return result;
  }

  public class ImportarPartidas extends EndpointRequest<com.bellevia.copamundo.endpoint.model.PartidaCollection> {

    /**
     * The path is fixed, with no placeholders, like ImportarGolsArtilharia.
     */
    private static final String REST_PATH = "importarPartidas";

    /**
     * Create a request for the method "importarPartidas".
     *
     * This request holds the parameters needed by the endpoint server.  After setting any
     * optional parameters, call the {@link ImportarPartidas#execute()} method to invoke the remote
     * operation. <p> {@link Endpoint#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     */
    protected ImportarPartidas() {
      // There are no required parameters, so the constructor only sets the method, path and
      // response type.
      super(Endpoint.this, "GET", REST_PATH, null, com.bellevia.copamundo.endpoint.model.PartidaCollection.class);
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public ImportarPartidas setAlt(java.lang.String alt) {
      return (ImportarPartidas) super.setAlt(alt);
    }

    @Override
    public ImportarPartidas setFields(java.lang.String fields) {
      return (ImportarPartidas) super.setFields(fields);
    }

    @Override
    public ImportarPartidas setKey(java.lang.String key) {
      return (ImportarPartidas) super.setKey(key);
    }

    @Override
    public ImportarPartidas setOauthToken(java.lang.String oauthToken) {
      return (ImportarPartidas) super.setOauthToken(oauthToken);
    }

    @Override
    public ImportarPartidas setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (ImportarPartidas) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public ImportarPartidas setQuotaUser(java.lang.String quotaUser) {
      return (ImportarPartidas) super.setQuotaUser(quotaUser);
    }

    @Override
    public ImportarPartidas setUserIp(java.lang.String userIp) {
      return (ImportarPartidas) super.setUserIp(userIp);
    }

    @Override
    public ImportarPartidas set(String parameterName, Object value) {
      return (ImportarPartidas) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "registrarToken".
   *
   * This request holds the parameters needed by the endpoint server.  After setting any
   * optional parameters, call the {@link RegistrarToken#execute()} method to invoke the remote
   * operation.
   *
   * @param token
   * @return the request
   */
  public RegistrarToken registrarToken(java.lang.String token) throws java.io.IOException {
    RegistrarToken result = new RegistrarToken(token);
    initialize(result);
    return result;
  }

  /**
   * Request for "registrarToken": the token travels as the only path segment, and the response has
   * no body.
   */
  public class RegistrarToken extends EndpointRequest<Void> {

    private static final String REST_PATH = "registrarToken/{token}";

    /**
     * Create a request for the method "registrarToken".
     *
     * This request holds the parameters needed by the endpoint server.  After setting any
     * optional parameters, call the {@link RegistrarToken#execute()} method to invoke the remote
     * operation. <p> {@link Endpoint#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param token
     */
    protected RegistrarToken(java.lang.String token) {
      // As with AtualizarToken, execute() returns null on success because the response class is
      // Void.
      super(Endpoint.this, "GET", REST_PATH, null, Void.class);
      this.token = com.google.api.client.util.Preconditions.checkNotNull(token, "Required parameter token must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public RegistrarToken setAlt(java.lang.String alt) {
      return (RegistrarToken) super.setAlt(alt);
    }

    @Override
    public RegistrarToken setFields(java.lang.String fields) {
      return (RegistrarToken) super.setFields(fields);
    }

    @Override
    public RegistrarToken setKey(java.lang.String key) {
      return (RegistrarToken) super.setKey(key);
    }

    @Override
    public RegistrarToken setOauthToken(java.lang.String oauthToken) {
      return (RegistrarToken) super.setOauthToken(oauthToken);
    }

    @Override
    public RegistrarToken setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (RegistrarToken) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public RegistrarToken setQuotaUser(java.lang.String quotaUser) {
      return (RegistrarToken) super.setQuotaUser(quotaUser);
    }

    @Override
    public RegistrarToken setUserIp(java.lang.String userIp) {
      return (RegistrarToken) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String token;

    public java.lang.String getToken() {
      return token;
    }

    public RegistrarToken setToken(java.lang.String token) {
      this.token = token;
      return this;
    }

    @Override
    public RegistrarToken set(String parameterName, Object value) {
      return (RegistrarToken) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "sayHi".
   *
   * This request holds the parameters needed by the endpoint server.  After setting any
   * optional parameters, call the {@link SayHi#execute()} method to invoke the remote operation.
   *
   * @param name
   * @return the request
   */
  public SayHi sayHi(java.lang.String name) throws java.io.IOException {
    SayHi result = new SayHi(name);
    initialize(result);
    return result;
  }

  /**
   * Request for "sayHi": the name fills the single path segment and the reply is parsed into
   * MyBean.
   */
  public class SayHi extends EndpointRequest<com.bellevia.copamundo.endpoint.model.MyBean> {

    /**
     * For example, the name "abc" gives "sayHi/abc".
     */
    private static final String REST_PATH = "sayHi/{name}";

    /**
     * Create a request for the method "sayHi".
     *
     * This request holds the parameters needed by the endpoint server.  After setting any
     * optional parameters, call the {@link SayHi#execute()} method to invoke the remote operation.
     * <p> {@link Endpoint#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param name
     */
    protected SayHi(java.lang.String name) {
      super(Endpoint.this, "GET", REST_PATH, null, com.bellevia.copamundo.endpoint.model.MyBean.class);
      this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public SayHi setAlt(java.lang.String alt) {
      return (SayHi) super.setAlt(alt);
    }

    @Override
    public SayHi setFields(java.lang.String fields) {
      return (SayHi) super.setFields(fields);
    }

    @Override
    public SayHi setKey(java.lang.String key) {
      return (SayHi) super.setKey(key);
    }

    @Override
    public SayHi setOauthToken(java.lang.String oauthToken) {
      return (SayHi) super.setOauthToken(oauthToken);
    }

    @Override
    public SayHi setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (SayHi) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public SayHi setQuotaUser(java.lang.String quotaUser) {
      return (SayHi) super.setQuotaUser(quotaUser);
    }

    @Override
    public SayHi setUserIp(java.lang.String userIp) {
      return (SayHi) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String name;

    public java.lang.String getName() {
      return name;
    }

    public SayHi setName(java.lang.String name) {
      this.name = name;
      return this;
    }

    @Override
    public SayHi set(String parameterName, Object value) {
      return (SayHi) super.set(parameterName, value);
    }
  }

  /**
   * Builder for {@link Endpoint}.
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
        com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      // The root URL and service path are joined by plain concatenation, so the root must end with
      // "/" and the service path must not start with one. The defaults give DEFAULT_BASE_URL,
      // ending in "_ah/api/endpoint/v1/". The final false is the legacy data-wrapper flag, so
      // response JSON is parsed as it arrives, without expecting a "data" envelope.
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
      // The batch path is not a constructor argument of the parent builder, so it is set right
      // after; a later setBatchPath call replaces it.
      setBatchPath(DEFAULT_BATCH_PATH);
    }

    /** Builds a new instance of {@link Endpoint}. */
    @Override
    public Endpoint build() {
      // Each call creates a new client from the builder's current settings. Later builder changes
      // do not alter clients already built.
      return new Endpoint(this);
    }

    @Override
    public Builder setRootUrl(String rootUrl) {
      return (Builder) super.setRootUrl(rootUrl);
    }

    @Override
    public Builder setServicePath(String servicePath) {
      return (Builder) super.setServicePath(servicePath);
    }

    @Override
    public Builder setBatchPath(String batchPath) {
      return (Builder) super.setBatchPath(batchPath);
    }

    @Override
    public Builder setHttpRequestInitializer(com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      return (Builder) super.setHttpRequestInitializer(httpRequestInitializer);
    }

    @Override
    public Builder setApplicationName(String applicationName) {
      return (Builder) super.setApplicationName(applicationName);
    }

    @Override
    public Builder setSuppressPatternChecks(boolean suppressPatternChecks) {
      return (Builder) super.setSuppressPatternChecks(suppressPatternChecks);
    }

    @Override
    public Builder setSuppressRequiredParameterChecks(boolean suppressRequiredParameterChecks) {
      // This flag does not affect the required parameters of this client. The request constructors
      // call Preconditions.checkNotNull on them directly and unconditionally.
      return (Builder) super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
    }

    /**
     * The same holds here: suppressing all checks leaves the constructor null checks in place.
     */
    @Override
    public Builder setSuppressAllChecks(boolean suppressAllChecks) {
      return (Builder) super.setSuppressAllChecks(suppressAllChecks);
    }

    /**
     * Set the {@link EndpointRequestInitializer}.
     */
    public Builder setEndpointRequestInitializer(
        EndpointRequestInitializer endpointRequestInitializer) {
      // This fills the same slot as setGoogleClientRequestInitializer, so whichever of the two is
      // called last wins. The initializer is applied to every request when Endpoint.initialize
      // runs in each factory method.
      return (Builder) super.setGoogleClientRequestInitializer(endpointRequestInitializer);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
