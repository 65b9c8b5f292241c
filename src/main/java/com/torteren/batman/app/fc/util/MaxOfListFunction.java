/*
 * Reduces a list of name/value pairs to its largest integer, starting from 0. Null, empty or
 * all-negative input therefore yields 0.
 */
package com.torteren.batman.app.fc.util;

import com.torteren.batman.lib.utils.Converter;
import com.torteren.batman.lib.utils.ListUtils;

import java.util.List;

class MaxOfListFunction implements Converter {
    public MaxOfListFunction() {
    }

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        return list != null ? (Integer) ListUtils.reduce(list, Integer.valueOf(0), new MaxReducer()) : Integer.valueOf(0);
    }
}
