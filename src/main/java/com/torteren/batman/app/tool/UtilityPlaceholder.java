/*
 * Empty class with no fields or methods.
 */
package com.torteren.batman.app.tool;

public class UtilityPlaceholder {
}
