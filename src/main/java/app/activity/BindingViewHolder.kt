/*
 * Gives ItemViewHolder a second name; both denote one class.
 */
package app.activity

typealias BindingViewHolder = ItemViewHolder
