/*
 * Shows a CusItemView tree in a ListView and owns its root node, which starts expanded at depth 0.
 * A row click toggles a node with children and rebuilds the rows before the tree listener hears of
 * it, while a leaf reaches the listener without changing the tree. An adapter that is not a
 * ViewRefresher is shown as is, and clicks then do nothing.
 */
package com.torteren.batman.app.cusview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list of tree rows: a click on a row with children opens or closes it, then the click listener is told.
 */
public class SegmentedBarView extends ListView {

    public final CusItemView.ItemState rootState =
            new CusItemView.ItemState(null, null, CusItemView.ItemState.FLAG_EXPANDED);
    /**
     * The default of 7 is the largest depth the three depth bits can hold.
     */
    private int maxDepth = 7;
    private CusItemView.OnItemClickListener treeItemClickListener;

    public SegmentedBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener((parent, view, position, id) -> {
            if (!(getAdapter() instanceof CusItemView.ViewRefresher)) {
                return;
            }
            CusItemView.ItemState item = ((CusItemView.ViewRefresher) getAdapter()).getItem(position);
            if (!item.children.isEmpty()) {
                item.setExpanded(!item.isExpanded());
                refresh();
            }
            if (treeItemClickListener != null) {
                treeItemClickListener.onTreeItemClick(this, item);
            }
        });
    }

    /** Adds a node for data under parent and returns it. */
    public static CusItemView.ItemState addNode(Object data, CusItemView.ItemState parent, boolean expanded,
            boolean selected) {
        // Depth is the parent's low three bits plus one, so a child of rootState gets 1 and a
        // grandchild 2; the node is appended after its siblings, and nothing is redrawn until
        // refresh.
        int flags = ((parent.flags & 7) + 1) | (expanded ? CusItemView.ItemState.FLAG_EXPANDED : 0)
                | (selected ? CusItemView.ItemState.FLAG_SELECTED : 0);
        CusItemView.ItemState node = new CusItemView.ItemState(data, parent, flags);
        parent.children.add(node);
        return node;
    }

    public int getMaxDepth() {
        return maxDepth;
    }

    /** Rows deeper than depth stay hidden. */
    public void setMaxDepth(int depth) {
        // Takes effect on the next refresh, not immediately.
        maxDepth = depth;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The refresher must know this view before super.setAdapter and refresh run, since its
        // refresh reads rootState and maxDepth from it.
        if (adapter instanceof CusItemView.ViewRefresher) {
            ((CusItemView.ViewRefresher) adapter).treeView = this;
        }
        super.setAdapter(adapter);
        refresh();
    }

    public void setOnTreeItemClickListener(CusItemView.OnItemClickListener listener) {
        treeItemClickListener = listener;
    }

    public void refresh() {
        if (getAdapter() instanceof CusItemView.ViewRefresher) {
            ((CusItemView.ViewRefresher) getAdapter()).refresh();
        }
    }
}
