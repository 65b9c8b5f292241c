package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.batman.lib.widget.EmptyAndRetryView;

public abstract class ScanResultBinding extends ViewDataBinding {

    @NonNull
    public final Group groupContent;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final EmptyAndRetryView emptyView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final ScanItemBinding firstItem;
    @NonNull
    public final ScanItemBinding secondItem;
    @NonNull
    public final ScanItemBinding thirdItem;
    @NonNull
    public final ProgressBar progressView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final View dividerView;



    public ScanResultBinding(Object _bindingComponent, View _root,  Group groupContent,
                                Button actionButton, 
                                EmptyAndRetryView emptyView, 
                                RecyclerView listView, 
                                ScanItemBinding firstItem, 
                                ScanItemBinding secondItem, 
                                ScanItemBinding thirdItem, 
                                ProgressBar progressView, 
                                TextView messageView,  View dividerView) {
        super(_root, 3, _bindingComponent);
        this.groupContent = groupContent;
        this.actionButton = actionButton;
        this.emptyView = emptyView;
        this.listView = listView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.progressView = progressView;
        this.messageView = messageView;
        this.dividerView = dividerView;
    }

}
