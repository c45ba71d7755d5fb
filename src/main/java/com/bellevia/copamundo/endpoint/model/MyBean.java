package com.bellevia.copamundo.endpoint.model;

/**
 * Model definition for MyBean.
 */
public final class MyBean extends com.google.api.client.json.GenericJson {

}
