package com.bellevia.copamundo.endpoint.model;

import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

/**
 * Model definition for PartidaCollection.
 *
 * This is the Java data model class that specifies how to parse/serialize into
 * the JSON that is transmitted over HTTP.
 */
public final class PartidaCollection extends com.google.api.client.json.GenericJson {

	/**
	 * The value may be {@code null}.
	 */
	@Key
	private java.util.List<Partida> items;
	static {
		// registers the null placeholder instance for the list item class
		Data.nullOf(Partida.class);
	}

	/**
	 * @return value or {@code null} for none
	 */
	public java.util.List<Partida> getItems() {
		// Null when the key is absent, which differs from an empty list. Check before iterating.
		return items;
	}

	/**
	 * @param items items or {@code null} for none
	 */
	public PartidaCollection setItems(java.util.List<Partida> items) {
		// Stores the caller's list itself, so later changes to it show through this object.
		this.items = items;
		return this;
	}

	@Override
	public PartidaCollection set(String fieldName, Object value) {
		// super.set returns this instance, so the cast holds and chaining keeps the subclass type.
		return (PartidaCollection) super.set(fieldName, value);
	}

	@Override
	public PartidaCollection clone() {
		return (PartidaCollection) super.clone();
	}

}
