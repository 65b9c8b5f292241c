/*
 * Reduction step that keeps the larger of a pair's integer and the running value, e.g. (cpu, 1800)
 * against 1500 gives 1800.
 */
package com.torteren.batman.app.fc.util;

import android.util.Pair;

import com.torteren.batman.lib.utils.PairComparator;

class MaxReducer implements PairComparator<Pair<String, Integer>, Integer, Integer> {
    public MaxReducer() {
    }

    @Override
    public Integer apply(Pair<String, Integer> pair, Integer num) {
        return Math.max(pair.second.intValue(), num.intValue());
    }
}
