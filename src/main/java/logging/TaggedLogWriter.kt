/*
 * Lets code in the logging package name the shared logger.AppLogger as TaggedLogWriter.
 */
package logging

typealias TaggedLogWriter = logger.AppLogger
