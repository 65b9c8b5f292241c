/*
 * Lazily created holder for the context and the WorkManagerImpl obtained from it. getInstance
 * builds it on the first call and returns the same object after that.
 */
package app.init;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;

import com.torteren.batman.lib.utils.ContextHolder;

public class WorkManagerHolder {

    public static WorkManagerHolder instance2;
    public final Context context = ContextHolder.context;
    /**
     * Field initializers run in order, so context is set before being passed here.
     */
    public final WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);

    public static WorkManagerHolder getInstance() {
        if (instance2 == null) {
            instance2 = new WorkManagerHolder();
        }
        return instance2;
    }
}
