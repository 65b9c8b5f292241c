/*
 * Returns the largest pair second value, starting from 0, so an empty or all-negative list gives
 * 0.
 */
package com.torteren.batman.lib.utils;

import android.util.Pair;

import java.util.List;

class MaxOfListFunction implements Converter<List<Pair<String, Integer>>, Integer> {
    public Integer apply(List<Pair<String, Integer>> input) {
        return input != null ? (Integer) ListUtils.reduce(input, 0, new MaxReducer()) : 0;
    }
}
