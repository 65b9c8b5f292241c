/*
 * Abstract binding that exposes the virus-scan animation screen's continue button. Layout55Binding
 * finds it in slot 1 of its mapped views and passes it here through the public constructor.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVirusScanAnimBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button btnContinue;

    public FragmentVirusScanAnimBinding(Object bindingComponent, View root, Button btnContinue) {
        super(root, 0, bindingComponent);
        this.btnContinue = btnContinue;
    }
}
