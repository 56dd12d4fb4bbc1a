package com.lanvitec.loader.util;

/**
 * Holds the process-wide setting that the last built loader configuration applied.
 */
public final class GlobalSettings {
	/**
	 * Volatile so that a value applied on one thread is seen by the others.
	 */
	public static volatile Object current;

	public static void apply(Object globalSetting) {
		current = globalSetting;
	}
}
