/*
 * Lets prefs code refer to config.ConfigStore as PreferenceModel.
 */
package prefs

typealias PreferenceModel = config.ConfigStore
