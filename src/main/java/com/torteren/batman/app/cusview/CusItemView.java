/*
 * Keeps the tree model behind a SegmentedBarView. ItemState packs a node's depth, expanded and
 * selected bits into one int. ViewRefresher flattens the expanded part of the tree into the row
 * list the ListView draws. The view owns the root node and hands itself to the refresher when it
 * is set as adapter, and refresh then walks from that root. Nodes should be added with
 * SegmentedBarView.addNode before refresh runs, since adding one does not redraw.
 */
package com.torteren.batman.app.cusview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the SegmentedBarView of a screen: the tree of ItemStates it shows and the adapter that draws each row.
 */
public class CusItemView {

    public SegmentedBarView treeView;

    /**
     * The context is not kept; treeView stays null until setSegmentedBar is called, and refresh
     * does nothing until then.
     */
    public CusItemView(Context context) {
    }

    public SegmentedBarView getSegmentedBar() {
        return treeView;
    }

    public void setSegmentedBar(SegmentedBarView segmentedBar) {
        treeView = segmentedBar;
    }

    public void refresh() {
        if (treeView != null) {
            treeView.refresh();
        }
    }

    /** One node of the tree: the low three bits of flags hold its depth, counted from 1 (the root has 0). */
    public static class ItemState {
        public static final int FLAG_EXPANDED = 8;
        public static final int FLAG_SELECTED = 16;

        public int flags;
        public Object data;
        public ItemState parent;
        public final List<ItemState> children = new ArrayList<>();

        public ItemState(Object data, ItemState parent, int flags) {
            this.data = data;
            this.parent = parent;
            this.flags = flags;
        }

        /** Whether the node sits inside a group, i.e. below a top-level row. */
        public boolean isGroup() {
            // True only at depth 2 or more: a top-level row's parent is the root, whose own parent
            // is null.
            return parent != null && parent.parent != null;
        }

        public boolean isExpanded() {
            return (flags & FLAG_EXPANDED) != 0;
        }

        public void setExpanded(boolean expanded) {
            flags = expanded ? flags | FLAG_EXPANDED : flags & ~FLAG_EXPANDED;
        }

        public boolean isSelected() {
            return (flags & FLAG_SELECTED) != 0;
        }

        public boolean isLastChild() {
            // Compares by identity with the parent's final child; the root, having no parent,
            // answers false.
            return parent != null && parent.children.get(parent.children.size() - 1) == this;
        }
    }

    /** Draws the rows of a SegmentedBarView: the visible nodes of its tree, in order. */
    public abstract static class ViewRefresher extends BaseAdapter {
        SegmentedBarView treeView;
        private final List<ItemState> rows = new ArrayList<>();

        public int getLevel(ItemState item) {
            // The depth bits minus one: a top-level row (bits 1) is level 0, and its children are
            // level 1.
            return (item.flags & 7) - 1;
        }

        public abstract View getView(int position, View convertView, ViewGroup parent, ItemState item);

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            return getView(position, convertView, parent, rows.get(position));
        }

        @Override
        public int getItemViewType(int position) {
            // Clamps the level into 0..getViewTypeCount()-1; with the default count of 1 every row
            // gets type 0, and a level-3 row with a count of 2 gets type 1.
            return Math.max(0, Math.min(getLevel(rows.get(position)), getViewTypeCount() - 1));
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public ItemState getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /** Lists the visible nodes again and redraws. */
        public void refresh() {
            rows.clear();
            if (treeView != null) {
                addRows(treeView.rootState, treeView.getMaxDepth());
            }
            notifyDataSetChanged();
        }

        public void notifySelectionChanged() {
            notifyDataSetChanged();
        }

        private void addRows(ItemState node, int maxDepth) {
            for (ItemState child : node.children) {
                rows.add(child);
                // A child is descended into only when it is expanded and its depth stays below
                // maxDepth; with maxDepth 2, rows of depth 1 and 2 show and depth 3 never does.
                if (child.isExpanded() && (child.flags & 7) < maxDepth) {
                    addRows(child, maxDepth);
                }
            }
        }
    }

    public interface OnItemClickListener {
        void onTreeItemClick(SegmentedBarView segmentedBarView, ItemState itemState);
    }
}
