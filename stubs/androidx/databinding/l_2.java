// Stands in for the data-binding runtime's component interface (androidx.databinding, obfuscated name l_2).
package androidx.databinding;

public interface l_2 {
}
