/*
 * Base RecyclerView adapter that keeps its rows in a public list and leaves binding to subclasses.
 */
package com.torteren.batman.app.tool;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<T, H extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<H> {

    public List<T> items;

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull H holder, int position) {
        // Subclasses can override to bind data
    }
}
