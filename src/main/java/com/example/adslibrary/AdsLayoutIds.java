/*
 * Integer identifiers for the ad library's two layout resources, kept as compile-time constants.
 */
package com.example.adslibrary;

public final class AdsLayoutIds {
	public static final int activity_ads = 0x7f030000;
	public static final int ads_item = 0x7f030004;
}
