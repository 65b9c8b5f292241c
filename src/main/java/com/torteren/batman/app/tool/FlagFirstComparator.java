package com.torteren.batman.app.tool;

import model.ListItem;

import java.util.Comparator;

/**
 * Comparator that puts flagged items first.
 */
class FlagFirstComparator implements Comparator<ListItem> {
    @Override
    public final int compare(ListItem item1, ListItem item2) {
        if (item1.flagged != item2.flagged) {
            return item1.flagged ? -1 : 1;
        }
        return 0;
    }
}
