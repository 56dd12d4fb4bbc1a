package com.lanvitec.loader.cache.disk;

/**
 * Keeps downloaded images on disk.
 */
public interface DiskCache {
}
