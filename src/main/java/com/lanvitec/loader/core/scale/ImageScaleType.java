package com.lanvitec.loader.core.scale;

/**
 * How images are scaled while decoding.
 */
public enum ImageScaleType {
}
