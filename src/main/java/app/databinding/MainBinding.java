package app.databinding;

public abstract class MainBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View p;
    public final android.widget.CheckBox q;
    public final android.widget.TextView r;
    public final android.widget.Button s;
    public final android.widget.FrameLayout adLayout;
    public final androidx.core.widget.NestedScrollView u;
    public final androidx.recyclerview.widget.RecyclerView photoList;
    public final android.view.View w;
    public final android.widget.TextView x;
    public final android.widget.TextView y;
    public final androidx.databinding.ViewStubProxy cardStub;
    public final androidx.databinding.ViewStubProxy footerStub;
    public final BaseFrameBinding scanLayout;

    protected MainBinding(Object bindingComponent, android.view.View root, android.view.View p, android.widget.CheckBox q, android.widget.TextView r, android.widget.Button s, android.widget.FrameLayout adLayout, androidx.core.widget.NestedScrollView u, androidx.recyclerview.widget.RecyclerView photoList, android.view.View w, android.widget.TextView x, android.widget.TextView y, androidx.databinding.ViewStubProxy cardStub, androidx.databinding.ViewStubProxy footerStub, BaseFrameBinding scanLayout) {
        super(root, 0, bindingComponent);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.adLayout = adLayout;
        this.u = u;
        this.photoList = photoList;
        this.w = w;
        this.x = x;
        this.y = y;
        this.cardStub = cardStub;
        this.footerStub = footerStub;
        this.scanLayout = scanLayout;
    }
}
