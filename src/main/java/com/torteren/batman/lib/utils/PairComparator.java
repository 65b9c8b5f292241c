/*
 * Generic two-argument function taking a K and a V and returning a T.
 */
package com.torteren.batman.lib.utils;

public interface PairComparator<K, V, T> {
    T apply(K first, V second);
}
