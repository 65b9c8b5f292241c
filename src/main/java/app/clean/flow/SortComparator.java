/*
 * Adapts a Kotlin two-argument function into a Comparator by calling the function with both
 * objects and unboxing the Number it returns as the comparison result.
 */
package app.clean.flow;

import java.util.Comparator;

public final class SortComparator implements Comparator {
	public final int kind;
	public final kotlin.jvm.functions.Function2 comparator;

	@Override
	public final int compare(Object o1, Object o2) {
		int kind = this.kind;
		kotlin.jvm.functions.Function2 cmp = this.comparator;
		// Every kind value, listed or not, takes the same path, so kind never changes the
		// ordering; a result that is not a Number throws ClassCastException.
		switch (kind) {
			case 3:
			default:
				return ((Number) cmp.invoke(o1, o2)).intValue();
			case 2:
				return ((Number) cmp.invoke(o1, o2)).intValue();
			case 0:
				return ((Number) cmp.invoke(o1, o2)).intValue();
			case 1:
				return ((Number) cmp.invoke(o1, o2)).intValue();
		}
	}

	public SortComparator(kotlin.jvm.functions.Function2 callback, int i) {
		this.kind = i;
		this.comparator = callback;
	}
}
