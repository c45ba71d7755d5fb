package com.bellevia.copamundo.endpoint;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.Key;

/**
 * An endpoints request base class which all requests inherit from.
 *
 * @param <T> type of response object
 */
public abstract class EndpointRequest<T> extends AbstractGoogleJsonClientRequest<T> {

	/**
	 * @param client Google client
	 * @param method HTTP request method
	 * @param uriTemplate URL path/template
	 * @param content HTTP content or {@code null} for none
	 * @param responseClass response class to parse into
	 */
	public EndpointRequest(Endpoint client, String method, String uriTemplate, Object content,
			Class<T> responseClass) {
		// The client passed here must be an Endpoint, which is why getAbstractGoogleClient can
		// cast back without a check.
		super(client, method, uriTemplate, content, responseClass);
	}

	@Override
	public final Endpoint getAbstractGoogleClient() {
		// The cast holds because the constructor accepts only an Endpoint as client.
		return (Endpoint) super.getAbstractGoogleClient();
	}

	@Override
	public EndpointRequest<T> setDisableGZipContent(boolean disableGZipContent) {
		// super returns this same request, so the cast holds. Overriding keeps chained calls typed
		// as EndpointRequest rather than the library base type.
		return (EndpointRequest<T>) super.setDisableGZipContent(disableGZipContent);
	}

	@Override
	public EndpointRequest<T> setRequestHeaders(HttpHeaders headers) {
		return (EndpointRequest<T>) super.setRequestHeaders(headers);
	}

	@Override
	public EndpointRequest<T> set(String parameterName, Object value) {
		// A parameterName that matches a @Key name, such as "oauth_token", writes that field.
		// Other names become extra request parameters.
		return (EndpointRequest<T>) super.set(parameterName, value);
	}

	/** Data format for the response. */
	@Key
	private String alt;

	/** Selector specifying which fields to include in a partial response. */
	@Key
	private String fields;

	/** API key. Your API key identifies your project and provides you with API access, quota, and reports. Required unless you provide an OAuth 2.0 token. */
	@Key
	private String key;

	/** OAuth 2.0 token for the current user. */
	@Key("oauth_token")
	private String oauthToken;

	/** Returns response with indentations and line breaks. */
	@Key
	private Boolean prettyPrint;

	/** Available to use for quota purposes for server-side applications. Can be any arbitrary string assigned to a user, but should not exceed 40 characters. Overrides userIp if both are provided. */
	@Key
	private String quotaUser;

	/** IP address of the site where the request originates. Use this if you want to enforce per-user limits. */
	@Key
	private String userIp;

	/** Data format for the response. */
	public String getAlt() {
		return alt;
	}

	/** Data format for the response. */
	public EndpointRequest<T> setAlt(String alt) {
		this.alt = alt;
		// Returns this so setters chain. Each setter overwrites the earlier value, and the library
		// leaves a parameter out of the URL while it is null.
		return this;
	}

	/** Selector specifying which fields to include in a partial response. */
	public String getFields() {
		return fields;
	}

	/** Selector specifying which fields to include in a partial response. */
	public EndpointRequest<T> setFields(String fields) {
		this.fields = fields;
		return this;
	}

	/** API key. Your API key identifies your project and provides you with API access, quota, and reports. Required unless you provide an OAuth 2.0 token. */
	public String getKey() {
		return key;
	}

	/** API key. Your API key identifies your project and provides you with API access, quota, and reports. Required unless you provide an OAuth 2.0 token. */
	public EndpointRequest<T> setKey(String key) {
		this.key = key;
		return this;
	}

	/** OAuth 2.0 token for the current user. */
	public String getOauthToken() {
		// Sent under the key "oauth_token", not the field name, because the @Key annotation names
		// it explicitly.
		return oauthToken;
	}

	/** OAuth 2.0 token for the current user. */
	public EndpointRequest<T> setOauthToken(String oauthToken) {
		this.oauthToken = oauthToken;
		return this;
	}

	/** Returns response with indentations and line breaks. */
	public Boolean getPrettyPrint() {
		return prettyPrint;
	}

	/** Returns response with indentations and line breaks. */
	public EndpointRequest<T> setPrettyPrint(Boolean prettyPrint) {
		// Boxed on purpose: null leaves the parameter out, which is not the same as sending false.
		this.prettyPrint = prettyPrint;
		return this;
	}

	/** Available to use for quota purposes for server-side applications. Can be any arbitrary string assigned to a user, but should not exceed 40 characters. Overrides userIp if both are provided. */
	public String getQuotaUser() {
		return quotaUser;
	}

	/** Available to use for quota purposes for server-side applications. Can be any arbitrary string assigned to a user, but should not exceed 40 characters. Overrides userIp if both are provided. */
	public EndpointRequest<T> setQuotaUser(String quotaUser) {
		this.quotaUser = quotaUser;
		return this;
	}

	/** IP address of the site where the request originates. Use this if you want to enforce per-user limits. */
	public String getUserIp() {
		return userIp;
	}

	/** IP address of the site where the request originates. Use this if you want to enforce per-user limits. */
	public EndpointRequest<T> setUserIp(String userIp) {
		this.userIp = userIp;
		return this;
	}

}
