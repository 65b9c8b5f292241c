/*
 * Lets tb code refer to the shared logger.AppLogger by the same name.
 */
package tb

typealias AppLogger = logger.AppLogger
