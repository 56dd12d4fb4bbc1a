package com.galtedor.photoplanetlwp;

import com.galtedor.photoplanetlwp.renderer.PhotoWallpaperRenderer;

import rajawali.wallpaper.Wallpaper;

/**
 * The live wallpaper service: its engine runs the photo sphere renderer.
 */
public class PhotoWallpaperService extends Wallpaper {

	@Override
	public Engine onCreateEngine() {
		// Each call builds a fresh renderer, so no two engines share one.
		return new RendererEngine(new PhotoWallpaperRenderer(this));
	}
}
