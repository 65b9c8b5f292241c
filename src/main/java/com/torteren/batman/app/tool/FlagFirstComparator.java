/*
 * Orders list items so preferred ones come before the rest.
 */
package com.torteren.batman.app.tool;

import model.ListItem;

import java.util.Comparator;

/**
 * Comparator that puts preferred items first.
 */
class FlagFirstComparator implements Comparator<ListItem> {
    @Override
    public final int compare(ListItem item1, ListItem item2) {
        // Two items with the same flag compare equal, so a stable sort keeps their earlier order.
        if (item1.preferred != item2.preferred) {
            return item1.preferred ? -1 : 1;
        }
        return 0;
    }
}
