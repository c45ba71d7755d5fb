package com.bellevia.copamundo.endpoint.model;

import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

/**
 * Model definition for GolArtilhariaCollection.
 *
 * This is the Java data model class that specifies how to parse/serialize into
 * the JSON that is transmitted over HTTP.
 */
public final class GolArtilhariaCollection extends com.google.api.client.json.GenericJson {

	/**
	 * The value may be {@code null}.
	 */
	@Key
	private java.util.List<GolArtilharia> items;
	static {
		// registers the null placeholder instance for the list item class
		Data.nullOf(GolArtilharia.class);
	}

	/**
	 * @return value or {@code null} for none
	 */
	public java.util.List<GolArtilharia> getItems() {
		// Null when the key is absent, which differs from an empty list. Check before iterating.
		return items;
	}

	/**
	 * @param items items or {@code null} for none
	 */
	public GolArtilhariaCollection setItems(java.util.List<GolArtilharia> items) {
		// Stores the caller's list itself, with no copy.
		this.items = items;
		return this;
	}

	@Override
	public GolArtilhariaCollection set(String fieldName, Object value) {
		// super.set returns this instance, so the cast holds.
		return (GolArtilhariaCollection) super.set(fieldName, value);
	}

	@Override
	public GolArtilhariaCollection clone() {
		return (GolArtilhariaCollection) super.clone();
	}

}
