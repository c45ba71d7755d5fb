package com.bellevia.copamundo.endpoint.model;

import com.google.api.client.util.Key;

/**
 * Model definition for PaisCollection.
 */
public final class PaisCollection extends com.google.api.client.json.GenericJson {

	/**
	 * The value may be {@code null}.
	 */
	@Key
	private java.util.List<Pais> items;

	/**
	 * @return value or {@code null} for none
	 */
	public java.util.List<Pais> getItems() {
		// Null when the key is absent, which differs from an empty list. Check before iterating.
		return items;
	}

	/**
	 * @param items items or {@code null} for none
	 */
	public PaisCollection setItems(java.util.List<Pais> items) {
		// Stores the caller's list itself, with no copy.
		this.items = items;
		return this;
	}

	@Override
	public PaisCollection set(String fieldName, Object value) {
		return (PaisCollection) super.set(fieldName, value);
	}

	@Override
	public PaisCollection clone() {
		return (PaisCollection) super.clone();
	}

}
