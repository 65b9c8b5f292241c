/*
 * Folds a list into an Integer by passing each element and the running value to comparator, and
 * returns def unchanged for a null or empty list.
 */
package com.torteren.batman.lib.utils;

import java.util.List;

public class ListUtils {
    public static Object reduce(List iterable, Integer def, PairComparator comparator) {
        if (iterable != null && !iterable.isEmpty()) {
            for (Object t : iterable) {
                def = (Integer) comparator.apply(t, def);
            }
            return def;
        } else {
            return def;
        }
    }
}
