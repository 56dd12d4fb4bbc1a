package com.lanvitec.loader.core.display;

/**
 * Shows loaded images.
 */
public interface Displayer {
}
