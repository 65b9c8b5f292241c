/*
 * Declares an empty class with no fields or methods.
 */
package com.torteren.batman.lib.utils;

public class PlaceholderHolder {
}
