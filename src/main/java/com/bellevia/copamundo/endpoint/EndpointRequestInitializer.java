package com.bellevia.copamundo.endpoint;

/**
 * Endpoint request initializer for setting properties like key and userIp.
 */
public class EndpointRequestInitializer extends com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer {

}
