// Stands in for androidx.databinding.ViewStubProxy of the data-binding runtime: binds the view a ViewStub inflates.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {
    private ViewStub mViewStub;
    /** The inflated view's binding, once the stub is inflated. */
    public ViewDataBinding b;
    /** The binding that holds this stub. */
    public ViewDataBinding e;
    private View mRoot;

    public ViewStubProxy(ViewStub viewStub) {
        mViewStub = viewStub;
        mViewStub.setOnInflateListener((stub, inflated) -> {
            mRoot = inflated;
            b = DataBindingUtil.bind(ViewDataBinding.component(e == null ? null : e.mBindingComponent), inflated,
                    stub.getLayoutResource());
            mViewStub = null;
        });
    }

    public ViewStub getViewStub() {
        return mViewStub;
    }

    public boolean isInflated() {
        return mRoot != null;
    }

    public View getRoot() {
        return mRoot;
    }
}
