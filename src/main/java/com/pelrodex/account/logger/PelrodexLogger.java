/*
 * Static facade over one SLF4J logger. It passes messages with {} placeholders and their arguments
 * straight through at info or error level.
 */
package com.pelrodex.account.logger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PelrodexLogger {

    private static Logger logger = LoggerFactory.getLogger(PelrodexLogger.class);


    public static void info(String msg, Object... objects) {
        logger.info(msg, objects);
    }

    public static void error(String msg, Object... objects) {
        logger.error(msg, objects);
    }
}
