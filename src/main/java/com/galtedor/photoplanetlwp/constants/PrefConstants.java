/*
 * Holds the name of a preferences file and a key name.
 */
package com.galtedor.photoplanetlwp.constants;

public class PrefConstants {
	public static String prefName = "LIVE_WALLCHANGER_PREF";
	public static String dirPathKey = "dirpath";
}
