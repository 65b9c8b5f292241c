/*
 * Lets code in the logging package reach logger.AppLogger by the same name.
 */
package logging

typealias AppLogger = logger.AppLogger
