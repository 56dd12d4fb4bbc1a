package com.lanvitec.loader.core;

import com.lanvitec.loader.core.display.Displayer;

/**
 * Displays images that are ready, through the displayer it wraps.
 */
class ReadyDisplayer implements Displayer {
	/**
	 * The wrapped displayer, stored as given and never replaced.
	 */
	final Displayer displayer;

	ReadyDisplayer(Displayer displayer) {
		this.displayer = displayer;
	}
}
