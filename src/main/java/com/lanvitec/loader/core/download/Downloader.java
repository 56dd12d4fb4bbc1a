package com.lanvitec.loader.core.download;

/**
 * Fetches images from their sources.
 */
public interface Downloader {
}
