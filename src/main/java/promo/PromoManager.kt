/*
 * Lets promo code refer to app.config.HandlerLoader as PromoManager.
 */
package promo

typealias PromoManager = app.config.HandlerLoader
