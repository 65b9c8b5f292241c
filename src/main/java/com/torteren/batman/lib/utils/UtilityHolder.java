/*
 * Declares a class whose only constructor always throws UnsupportedOperationException.
 */
package com.torteren.batman.lib.utils;

public class UtilityHolder {

    public UtilityHolder() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
}
