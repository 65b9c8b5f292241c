/*
 * Lets res code refer to crypto.ResourcesWrapper as ResourceWrapper.
 */
package res

typealias ResourceWrapper = crypto.ResourcesWrapper
