/*
 * Callback taking a file path; SaveImageTask calls it after a successful save.
 */
package com.galtedor.photoplanetlwp.listener;

public interface PathSelectionListener {
	public void onPathSelected(String path);
}
