package com.bellevia.copamundo.endpoint.model;

import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

/**
 * Model definition for GolCollection.
 */
public final class GolCollection extends com.google.api.client.json.GenericJson {

	/**
	 * The value may be {@code null}.
	 */
	@Key
	private java.util.List<Gol> items;
	static {
		// registers the null placeholder instance for the list item class
		Data.nullOf(Gol.class);
	}

	/**
	 * @return value or {@code null} for none
	 */
	public java.util.List<Gol> getItems() {
		// Null when the key is absent, which differs from an empty list. Check before iterating.
		return items;
	}

	/**
	 * @param items items or {@code null} for none
	 */
	public GolCollection setItems(java.util.List<Gol> items) {
		// Stores the caller's list itself, so later changes show through.
		this.items = items;
		return this;
	}

	@Override
	public GolCollection set(String fieldName, Object value) {
		return (GolCollection) super.set(fieldName, value);
	}

	@Override
	public GolCollection clone() {
		return (GolCollection) super.clone();
	}

}
