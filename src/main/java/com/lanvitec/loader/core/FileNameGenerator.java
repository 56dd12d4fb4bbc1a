package com.lanvitec.loader.core;

/**
 * Names the files that images are cached under.
 */
public interface FileNameGenerator {
}
