/*
 * Binds a scan screen layout onto ActivityScanBinding. Twelve ids fill slots 2 to 13, and slot 0
 * is the root LinearLayout. The constructor maps fourteen slots and passes thirteen views to the
 * superclass in its own order. It then clears two plain tags, stores this binding under R.id.g9
 * and calls k(). a(), i() and k() share one dirty word under this instance's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.scan.clean.batman.R;

public class ScanResultBinding2 extends ActivityScanBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Numbering starts at 2. Slot 0 is the root and no id here targets slot 1, so whatever
        // mapBindings puts in slot 1 comes from the layout rather than from this map.
        viewIdMap.put(R.id.wm, 2);
        viewIdMap.put(R.id.it, 3);
        viewIdMap.put(R.id.ka, 4);
        viewIdMap.put(R.id.n0, 5);
        viewIdMap.put(R.id.xm, 6);
        viewIdMap.put(R.id.y4, 7);
        viewIdMap.put(R.id.ma, 8);
        viewIdMap.put(R.id.sh, 9);
        viewIdMap.put(R.id.dg, 10);
        viewIdMap.put(R.id.io, 11);
        viewIdMap.put(R.id.scan_title, 12);
        viewIdMap.put(R.id.scan_desc, 13);
    }

    public ScanResultBinding2(@NonNull View root, @Nullable DataBindingComponent spis) {
        // 14 slots: the twelve ids plus slots 0 and 1.
        this(root, spis, ViewDataBinding.mapBindings(spis, root, 14, null, viewIdMap));
    }

    // Receives the views mapped once from the layout.
    private ScanResultBinding2(View root, DataBindingComponent spis, Object[] bindings) {
        // Thirteen views go to the superclass, in its parameter order. Slot 10 (R.id.dg) comes
        // first as a TextView, slot 1 comes second as a LinearLayout, and slots 12 and 13
        // (R.id.scan_title, R.id.scan_desc) come last.
        super(spis, root, (TextView) bindings[10], (LinearLayout) bindings[1], (FrameLayout) bindings[11], (FrameLayout) bindings[3],
                (ImageView) bindings[4], (LottieAnimationView) bindings[8], (LinearLayout) bindings[5], (RecyclerView) bindings[9],
                (View) bindings[2], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[12], (TextView) bindings[13]);
        // contentLayout is a superclass field read right after super returns. Together with the
        // next line, this clears two plain tags: this one and the root's in slot 0.
        contentLayout.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.g9, this);
        k();
    }

    @Override
    public final void a() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Nonzero means dirty, so i() returns true from here until a() runs.
            dirtyFlags = 1L;
        }
        n();
    }
}
