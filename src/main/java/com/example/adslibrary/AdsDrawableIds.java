/*
 * Integer identifiers for the ad library's drawable resources, kept as compile-time constants.
 */
package com.example.adslibrary;

public final class AdsDrawableIds {
	public static final int ad_close_button = 0x7f020000;
	public static final int ad_loading = 0x7f020001;
	public static final int ic_launcher = 0x7f02002d;
}
