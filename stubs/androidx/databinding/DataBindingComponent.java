// Stands in for androidx.databinding.DataBindingComponent of the data-binding runtime.
package androidx.databinding;

public interface DataBindingComponent extends l_2 {
}
