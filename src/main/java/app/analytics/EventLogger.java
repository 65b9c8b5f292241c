/*
 * Declares what an analytics backend must provide: setup from an Application, a key and a
 * CaseDispatchFunction, then calls that log events with parameter maps, single numeric values,
 * purchases, revenue and user properties. The nested Factory declares no members.
 */
package app.analytics;

import android.app.Application;

import java.util.Map;

import com.torteren.batman.app.CaseDispatchFunction;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata()
public interface EventLogger {
    void initialize(@NotNull()
    Application application, @NotNull()
    String key, @NotNull()
    CaseDispatchFunction function);

    void logEventWithParams(double value, @NotNull()
    String action, @NotNull()
    Map param);

    void logValue(@NotNull()
    String action, double value, @NotNull()
    String param);

    void logPurchase(@NotNull()
    String id, double value, @NotNull()
    String param, @NotNull()
    String param2, @NotNull()
    String param3);

    void trackRevenue(double revenue, @NotNull()
    String param2);

    void setUserProperties(@NotNull()
    Map paramsMap);

    @Metadata()
    public static final class Factory {

    }
}
