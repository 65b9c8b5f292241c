/*
 * Lets code in the logging package name the shared logger.AppLogger as Logger.
 */
package logging

typealias Logger = logger.AppLogger
