/*
 * Provides a two-argument function object whose behaviour is chosen by the id given at
 * construction. The suppression lets it build CombinedContext, which the coroutine library keeps
 * internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.clean.flow

import com.torteren.batman.app.main.adapter.VideoCategoryItem
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Id 0 compares categories by id, id 1 joins context elements into text,
// any other id adds an element to a context and keeps the interceptor last.
class ReducerFunction(
    private val id: Int
) : (Any, Any) -> Any {
    override fun invoke(a: Any, b: Any): Any {
        return when (id) {
            0 -> {
                a as VideoCategoryItem
                b as VideoCategoryItem
                val aId = a.id
                val bId = b.id
                when {
                    // Example: ids 3 and 5 give -1, equal ids give 0.
                    aId < bId -> -1
                    aId == bId -> 0
                    else -> 1
                }
            }
            1 -> {
                a as String
                b as CoroutineContext.Element
                // Folding from an empty string keeps a leading separator out: "" with element B
                // gives "B", then "B" with C gives "B, C".
                if (a.isEmpty()) {
                    return b.toString()
                }
                "$a, $b"
            }
            else -> {
                a as CoroutineContext
                b as CoroutineContext.Element
                // Removing b's key first means b replaces any element of the same key instead of
                // being added twice.
                val minus = a.minusKey(b.key)
                if (minus === EmptyCoroutineContext) {
                    return b
                }
                // Without an interceptor the new element simply goes last; with one, it is moved
                // to the end. Example: a = Job + Dispatcher, b = Name gives ((Job, Name),
                // Dispatcher).
                val interceptor: ContinuationInterceptor = minus[ContinuationInterceptor.Key] ?: return CombinedContext(minus, b)
                val left = minus.minusKey(ContinuationInterceptor.Key)
                if (left === EmptyCoroutineContext) CombinedContext(b, interceptor) else CombinedContext(CombinedContext(left, b), interceptor)
            }
        }
    }
}
