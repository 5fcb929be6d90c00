package app.mlmodel;

import logging.TaggedLogger;

/**
 * Shared logger tagged "CommonUtils", matching the tag passed to its warn calls.
 */
public abstract class LoggerHolder {
    public static final TaggedLogger LOGGER = new TaggedLogger("CommonUtils");
}
