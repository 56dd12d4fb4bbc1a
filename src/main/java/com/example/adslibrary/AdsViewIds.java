/*
 * Integer identifiers for views inside the ad library's layouts, kept as compile-time constants.
 */
package com.example.adslibrary;

public final class AdsViewIds {
	public static final int gridview_ads = 0x7f0b0009;
	public static final int imageview_icon = 0x7f0b0010;
	public static final int textview_app_name = 0x7f0b0011;
}
