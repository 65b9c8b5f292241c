/*
 * Declares an empty public class with no fields or methods.
 */
package com.torteren.batman.app;

public class PushManager {
}
