/*
 * Lets serialization code refer to json.JsonKey by the same name.
 */
package serialization

typealias JsonKey = json.JsonKey
