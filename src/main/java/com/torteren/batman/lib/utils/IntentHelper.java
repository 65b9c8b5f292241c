/*
 * Declares an empty public class with no fields or methods.
 */
package com.torteren.batman.lib.utils;

public class IntentHelper {
}
