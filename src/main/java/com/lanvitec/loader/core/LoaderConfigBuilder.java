/*
 * Holds package-visible settings that code in this package, tests included, sets directly on the
 * fields before calling build. Build then hands the whole builder to the LoaderConfig constructor.
 */
package com.lanvitec.loader.core;

import android.content.Context;

import com.lanvitec.loader.cache.disk.DiskCache;
import com.lanvitec.loader.cache.memory.MemoryCache;
import com.lanvitec.loader.core.display.Displayer;
import com.lanvitec.loader.core.download.Downloader;
import com.lanvitec.loader.core.params.DecodingOptions;
import com.lanvitec.loader.core.scale.ImageScaleType;

import java.util.concurrent.Executor;

/**
 * Collects the settings that {@link LoaderConfig} copies when it is built.
 */
public class LoaderConfigBuilder {

	final Context context;

	/**
	 * LoaderConfigTest expects a width and height of zero to make getMaxImageSize fall back to the
	 * screen's pixel size.
	 */
	int maxWidth;
	int maxHeight;

	int diskCacheSize;
	DiskCache diskCache;
	MemoryCache memoryCache;

	FileNameGenerator fileNameGenerator;

	int memoryCacheSize;
	ImageScaleType imageScaleType;

	Downloader downloader;
	DecodingOptions decodingOptions;
	int threadPriority;

	boolean isLoggingEnabled;
	Executor taskExecutor;
	Executor cachedTaskExecutor;

	boolean isCacheOnDisk;

	int diskCacheLimit;
	Displayer displayer;

	/**
	 * LoaderConfigTest expects build to leave GlobalSettings.current holding this same object.
	 */
	Object globalSetting;

	public LoaderConfigBuilder(Context context) {
		this.context = context;
	}

	/**
	 * Each call makes a new LoaderConfig from the current field values, so the builder can be
	 * changed and built again.
	 */
	public LoaderConfig build() {
		return new LoaderConfig(this);
	}
}
