/*
 * Wraps a data-binding object in a RecyclerView view holder so an adapter can reach it from each
 * row.
 */
package com.torteren.batman.app.tool;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<T extends ViewDataBinding>
        extends RecyclerView.ViewHolder {

    public final T binding;

    public BindingViewHolder(@NonNull ViewDataBinding binding) {
        super(binding.d);
        // The cast is unchecked, so through erasure a wrong binding type only fails where binding
        // is used as T.
        this.binding = (T) binding;
    }
}
