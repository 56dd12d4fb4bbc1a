package com.lanvitec.loader.core;

import com.lanvitec.loader.core.display.Displayer;

/**
 * Displays images taken from a cache, through the displayer it wraps.
 */
class CachedDisplayer implements Displayer {
	/**
	 * The wrapped displayer, stored as given and never replaced.
	 */
	final Displayer displayer;

	CachedDisplayer(Displayer displayer) {
		this.displayer = displayer;
	}
}
