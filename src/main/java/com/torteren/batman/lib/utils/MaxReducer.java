/*
 * Reduction step returning the larger of the pair's second value and the running maximum.
 */
package com.torteren.batman.lib.utils;

import android.util.Pair;

class MaxReducer implements PairComparator<Pair<String, Integer>, Integer, Integer> {
    @Override
    public Integer apply(Pair<String, Integer> stringIntegerPair, Integer integer) {
        return Math.max(stringIntegerPair.second, integer);
    }
}
