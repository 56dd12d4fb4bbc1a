/*
 * Snapshot of the values a LoaderConfigBuilder holds, with fields set once in the constructor.
 * Beyond copying, it wraps the builder's displayer in two derived displayers and applies the
 * builder's global setting as a side effect of construction. getMaxImageSize turns the stored
 * limits into an ImageSize, using the screen size from the context's resources for any limit not
 * set.
 */
package com.lanvitec.loader.core;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.lanvitec.loader.cache.memory.MemoryCache;
import com.lanvitec.loader.core.params.ImageSize;
import com.lanvitec.loader.core.download.Downloader;
import com.lanvitec.loader.core.display.Displayer;
import com.lanvitec.loader.core.scale.ImageScaleType;

import java.util.concurrent.Executor;

/**
 * Immutable loader configuration copied from a {@link LoaderConfigBuilder}.
 */
public final class LoaderConfig {

	/**
	 * Kept so getMaxImageSize can read display metrics when a size limit is not positive.
	 */
	final Resources resources;

	final int maxWidth;
	final int maxHeight;

	final int diskCacheSize;
	final com.lanvitec.loader.cache.disk.DiskCache diskCache;
	final MemoryCache memoryCache;

	final FileNameGenerator fileNameGenerator;

	final int memoryCacheSize;
	final ImageScaleType imageScaleType;

	final Downloader downloader;
	final com.lanvitec.loader.core.params.DecodingOptions decodingOptions;
	final int threadPriority;

	final boolean isLoggingEnabled;
	final Executor taskExecutor;
	final Executor cachedTaskExecutor;

	final boolean isCacheOnDisk;

	final int diskCacheLimit;
	final Displayer displayer;
	final Displayer cachedDisplayer;
	final Displayer readyDisplayer;

	/**
	 * Package-private, so configs are made through the builder; the builder's context must be set,
	 * since its resources are read first.
	 */
	LoaderConfig(LoaderConfigBuilder builder) {
		resources = builder.context.getResources();
		maxWidth = builder.maxWidth;
		maxHeight = builder.maxHeight;

		diskCacheSize = builder.diskCacheSize;
		memoryCacheSize = builder.memoryCacheSize;
		imageScaleType = builder.imageScaleType;

		taskExecutor = builder.taskExecutor;
		cachedTaskExecutor = builder.cachedTaskExecutor;
		threadPriority = builder.threadPriority;

		diskCacheLimit = builder.diskCacheLimit;
		decodingOptions = builder.decodingOptions;

		diskCache = builder.diskCache;
		memoryCache = builder.memoryCache;
		fileNameGenerator = builder.fileNameGenerator;

		displayer = builder.displayer;
		downloader = builder.downloader;
		isLoggingEnabled = builder.isLoggingEnabled;
		isCacheOnDisk = builder.isCacheOnDisk;

		// Both wrappers are built around the same displayer, which must be assigned above before
		// this line.
		readyDisplayer = new ReadyDisplayer(displayer);
		cachedDisplayer = new CachedDisplayer(displayer);

		// Runs on each construction, so building a second config applies global settings again.
		com.lanvitec.loader.util.GlobalSettings.apply(builder.globalSetting);
	}

	/**
	 * Returns the maximum image size from {@link #maxWidth} and {@link #maxHeight}; a limit that is
	 * not positive falls back to the matching screen dimension.
	 */
	ImageSize getMaxImageSize() {
		// With maxWidth 0, maxHeight 800 and a 1080x1920 screen, the result is 1080x800.
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();

		int width = maxWidth <= 0 ? displayMetrics.widthPixels : maxWidth;
		int height = maxHeight <= 0 ? displayMetrics.heightPixels : maxHeight;
		return new ImageSize(width, height);
	}
}
