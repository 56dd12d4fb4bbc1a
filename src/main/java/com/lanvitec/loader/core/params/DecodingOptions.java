package com.lanvitec.loader.core.params;

/**
 * Options handed to the decoder.
 */
public class DecodingOptions {
}
