/*
 * Generic one-method mapping from an input K to a result V.
 */
package com.torteren.batman.lib.utils;

public interface Converter<K, V> {
    V apply(K input);
}
