/*
 * Declares an empty final class with no fields or methods.
 */
package com.torteren.batman.lib;

public final class ViewUtils {
}
