package com.lanvitec.loader.cache.memory;

/**
 * Keeps decoded images in memory.
 */
public interface MemoryCache {
}
