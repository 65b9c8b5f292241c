package com.torteren.batman.lib.utils;

public interface PairComparator<K, V, T> {
    Integer apply(Object first, Object second);
}
