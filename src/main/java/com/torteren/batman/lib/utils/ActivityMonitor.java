/*
 * Registers lifecycle callbacks on the Application that keep ActivityRegistry's weak-reference
 * list and last-paused name current and count started activities. Created activities that are not
 * finishing are added to the list. On destroy the list is swept, dropping the destroyed activity
 * and any entry whose referent has been collected. Each call to register adds another callback
 * set, so calling it twice doubles every count change.
 */
package com.torteren.batman.lib.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.torteren.batman.lib.log.AppLog;

import java.lang.ref.WeakReference;
import java.util.Iterator;

//监控
public class ActivityMonitor {
    /**
     * Incremented on start and decremented on stop, so it counts activities between those two
     * calls; e.g. A started, B started, A stopped gives 1.
     */
    public static int startedActivityCount;

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                String lastPaused = ActivityRegistry.lastPausedActivity;
                if (activity != null && !activity.isFinishing()) {
                    ActivityRegistry.activityRefs.add(new WeakReference<>(activity));
                }
                AppLog.info("TAG-ActivityMonitor", "onCreate:" + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
                String lastPaused = ActivityRegistry.lastPausedActivity;
                AppLog.debug("ActivityStackMgr", "last pause activity ：" + activity.getClass().getSimpleName());
                activity.getClass().getCanonicalName().contains("com.clean");

                // Assigned after the log call, so during this callback ActivityRegistry still
                // holds the previous paused name.
                ActivityRegistry.lastPausedActivity = activity.getClass().getSimpleName();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removes through the iterator while walking, which also clears references whose
                // activity was garbage collected.
                Iterator<WeakReference<Activity>> iterator = ActivityRegistry.activityRefs.iterator();
                while (iterator.hasNext()) {
                    Activity tracked = iterator.next().get();
                    if (tracked == null || tracked == activity) {
                        iterator.remove();
                    }
                }
                AppLog.info("TAG-ActivityMonitor", "onActivityDestroyed:" + activity.getClass().getSimpleName());
            }


        });


    }
}
