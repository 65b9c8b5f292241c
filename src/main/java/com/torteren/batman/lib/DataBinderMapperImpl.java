/*
 * Maps data-binding layout ids and view tags to binding classes for the one layout registered
 * here, R.layout.h8, and lists the base adapters mapper as a dependency through
 * collectDependencies. Both getDataBinder overloads translate the layout id through
 * INTERNAL_LAYOUT_ID_LOOKUP and require the root view's tag. They build an ImageTextBindingImpl
 * only when that tag equals the expected layout tag. getLayoutId and convertBrIdToString answer
 * the reverse lookups from LayoutTags and DataKeys.
 */
package com.torteren.batman.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torteren.scan.clean.batman.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.binding.ImageTextBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for absent keys, so 0 means "not handled here" and local ids
     * must start at 1.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP =
            new SparseIntArray(1);
    private static final int LAYOUT_VIEWEMPTYANDRETRY = 1;

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h8, LAYOUT_VIEWEMPTYANDRETRY);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An unknown layout id maps to 0 and returns null without the view being inspected.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // For a handled layout, a view with no tag is an error rather than a null result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_VIEWEMPTYANDRETRY: {
                    // The tag must match exactly; any other tag throws, and the message includes
                    // the tag that was received.
                    if ("layout/view_empty_and_retry_0".equals(tag)) {
                        return new ImageTextBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_empty_and_retry is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // An empty array returns null. Otherwise only the first view's tag is checked, and the
        // whole array is passed to the binding.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_VIEWEMPTYANDRETRY: {
                    if ("layout/view_empty_and_retry_0".equals(tag)) {
                        return new ImageTextBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_empty_and_retry is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, the same "not found" value the id lookup uses.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTags.layoutTagMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id other than 0, which maps to "_all".
        String tmpVal = DataKeys.keys.get(localId);
        return tmpVal;
    }

    public static class LayoutTags {
        public static final HashMap<String, Integer> layoutTagMap = new HashMap<String, Integer>(1);

        static {
            layoutTagMap.put("layout/view_empty_and_retry_0", R.layout.h8);
        }
    }

    public static class DataKeys {
        static final SparseArray<String> keys = new SparseArray<String>(1);

        static {
            keys.put(0, "_all");
        }
    }
}
