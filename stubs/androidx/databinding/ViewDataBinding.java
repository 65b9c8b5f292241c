// Stands in for androidx.databinding.ViewDataBinding of the data-binding runtime (no registry serves it):
// maps a layout's views by id and by "binding_N" tag, binds included layouts and keeps the binding on the root's tag.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.torteren.scan.clean.batman.R;

public abstract class ViewDataBinding {

    private static final String BINDING_TAG_PREFIX = "binding_";

    /** The root view of the layout. */
    public final View d;
    /** The binding that includes this one (written under both names by the generated classes). */
    public ViewDataBinding j;
    public ViewDataBinding mContainingBinding;
    final Object mBindingComponent;
    private LifecycleOwner mLifecycleOwner;
    // one bit per method pair while a call runs, so a pair never calls itself round
    private int mPairsRunning;

    /**
     * localFieldCount is ignored and the thread is not checked. The library allocates that many
     * field observers and throws IllegalStateException when a binding is built on a thread without
     * a looper.
     */
    protected ViewDataBinding(View root, int localFieldCount, Object component) {
        d = root;
        mBindingComponent = component;
    }

    public View getRoot() {
        return d;
    }

    private ViewDataBinding containing() {
        return j != null ? j : mContainingBinding;
    }

    private boolean enter(int bit) {
        if ((mPairsRunning & bit) != 0) {
            return false;
        }
        mPairsRunning |= bit;
        return true;
    }

    private void leave(int bit) {
        mPairsRunning &= ~bit;
    }

    /**
     * The library leaves this abstract. Here each method of a pair calls the other once, so a
     * subclass overriding either one is reached. With neither overridden, the call does nothing,
     * and the same holds for the pairs below; hasPendingBindings then returns false.
     */
    public void executeBindings() {
        if (enter(1)) {
            try {
                a();
            } finally {
                leave(1);
            }
        }
    }

    public void a() {
        if (enter(1)) {
            try {
                executeBindings();
            } finally {
                leave(1);
            }
        }
    }

    public boolean hasPendingBindings() {
        if (!enter(2)) {
            return false;
        }
        try {
            return i();
        } finally {
            leave(2);
        }
    }

    public boolean i() {
        if (!enter(2)) {
            return false;
        }
        try {
            return hasPendingBindings();
        } finally {
            leave(2);
        }
    }

    public void invalidateAll() {
        if (enter(4)) {
            try {
                k();
            } finally {
                leave(4);
            }
        }
    }

    public void k() {
        if (enter(4)) {
            try {
                invalidateAll();
            } finally {
                leave(4);
            }
        }
    }

    /** Runs the pending bindings now, through the outermost binding that includes this one. */
    public void requestRebind() {
        // The library posts the rebind to the next frame and skips it while a set lifecycle owner
        // is below STARTED. Here it runs at once, whatever the owner's state.
        if (enter(8)) {
            try {
                ViewDataBinding outer = containing();
                if (outer != null) {
                    outer.requestRebind();
                } else {
                    executePendingBindings();
                }
            } finally {
                leave(8);
            }
        }
    }

    public void n() {
        requestRebind();
    }

    public void executePendingBindings() {
        // Calls executeBindings without first asking hasPendingBindings, which the library does.
        if (enter(16)) {
            try {
                executeBindings();
            } finally {
                leave(16);
            }
        }
    }

    public void c() {
        executePendingBindings();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only stores the owner; the library also observes its lifecycle.
        mLifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object tag = view.getTag(R.id.g9);
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                component(bindingComponent));
    }

    /** Finds the views of the layout under root: index 0 is the root, the others come from ids and tags. */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        l(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(Object bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            l(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    protected static Object[] m(Object bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Maps one view and its subtree; roots of a merge layout are passed one by one. */
    protected static void l(Object bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            index = tagIndex((String) tag);
        } else if (isRoot) {
            index = 0;
        }
        if (index >= 0 && index < bindings.length) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int[] includeIndexes = null;
        int[] includeLayouts = null;
        if (includes != null && index >= 0 && index < includes.layoutIds.length) {
            includeIndexes = includes.indexes[index];
            includeLayouts = includes.layoutIds[index];
        }
        int nextInclude = 0;
        for (int c = 0; c < group.getChildCount(); c++) {
            View child = group.getChildAt(c);
            if (includeIndexes != null && nextInclude < includeIndexes.length && isLayoutRoot(child)) {
                // an included layout: its root carries the include's id and the layout's root tag
                ViewDataBinding included = getBinding(child);
                if (included == null) {
                    included = DataBindingUtil.bind(component(bindingComponent), child,
                            includeLayouts[nextInclude]);
                }
                bindings[includeIndexes[nextInclude]] = included;
                nextInclude++;
                continue;
            }
            l(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    static DataBindingComponent component(Object bindingComponent) {
        return bindingComponent instanceof DataBindingComponent ? (DataBindingComponent) bindingComponent : null;
    }

    private static boolean isLayoutRoot(View view) {
        Object tag = view.getTag();
        return tag instanceof String && (((String) tag).isEmpty() || ((String) tag).startsWith("layout/"));
    }

    private static int tagIndex(String tag) {
        try {
            return Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The layouts included under each indexed view group. */
    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void a(int index, int[] includeIndexes, int[] layoutIds, String[] layouts) {
            this.layouts[index] = layouts;
            this.indexes[index] = includeIndexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    public static class h_2 extends IncludedLayouts {
        public h_2(int bindingCount) {
            super(bindingCount);
        }
    }
}
