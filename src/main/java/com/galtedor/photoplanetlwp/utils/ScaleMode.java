/*
 * CROP trims the source to the target ratio; FIT resizes the output to the source ratio.
 */
package com.galtedor.photoplanetlwp.utils;

public enum ScaleMode {
	CROP, FIT
}
