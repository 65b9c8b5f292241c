/*
 * Callback that reports a selection as a view type plus the item's state, which may be null.
 */
package com.torteren.batman.app.main.adapter;

import com.torteren.batman.app.cusview.CusItemView;

import kotlin.Metadata;

@Metadata
public interface ItemSelectListener {
    void onItemSelected(int viewType, @androidx.annotation.Nullable CusItemView.ItemState state);
}
