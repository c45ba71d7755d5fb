package com.bellevia.copamundo;

/**
 * Holds only a constant; the class is final and has no instances of its own.
 */
public final class Manifest 
{
	/** Permission necessary to receive GCM intents. */
	public static final class permission {
		/**
		 * A literal string, so it does not follow a change of the package name.
		 */
		public static final String C2D_MESSAGE = "com.bellevia.copamundo.permission.C2D_MESSAGE";
	}

}
