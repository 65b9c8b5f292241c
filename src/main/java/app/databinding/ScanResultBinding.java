/*
 * Base for the scan result screen. It holds ten final references, seven plain views and three
 * ScanItemBinding tabs, each set once by the subclass constructor. It passes the root, the int 3
 * and the binding component to ViewDataBinding.
 */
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
    public final Group contentGroup;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final EmptyAndRetryView emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The three tabs are bindings rather than views, so the subclass forwards its a(), i() and k()
     * calls to each of them.
     */
    @NonNull
    public final ScanItemBinding firstTab;
    @NonNull
    public final ScanItemBinding secondTab;
    @NonNull
    public final ScanItemBinding thirdTab;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView progressText;
    /**
     * Receives slot 0, which is the same ConstraintLayout the subclass untags right after calling
     * this constructor.
     */
    @NonNull
    public final View contentLayout;



    public ScanResultBinding(Object _bindingComponent, View _root,  Group contentGroup,
                                Button actionButton, 
                                EmptyAndRetryView emptyView, 
                                RecyclerView recyclerView, 
                                ScanItemBinding firstTab, 
                                ScanItemBinding secondTab, 
                                ScanItemBinding thirdTab, 
                                ProgressBar progressBar, 
                                TextView progressText,  View contentLayout) {
        super(_root, 3, _bindingComponent);
        this.contentGroup = contentGroup;
        this.actionButton = actionButton;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.contentLayout = contentLayout;
    }

}
