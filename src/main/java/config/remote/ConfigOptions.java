/*
 * Remote-config options with defaults: timeoutMs 6000, retryCount 0 and both flags off. It also
 * holds the package name and an app string read from ContextHolder.context when each instance is
 * created, so that context must be set first.
 */
package config.remote;

import com.torteren.batman.lib.utils.ContextHolder;
import com.torteren.scan.clean.batman.R;

public class ConfigOptions {

    public boolean debugEnabled;
    public boolean traceEnabled;
    public int timeoutMs = 6000;
    public int retryCount;
    public String packageName = ContextHolder.context.getPackageName();
    public String appName = ContextHolder.context.getString(R.string.pz);

    @Override
    public final ConfigOptions clone() {
        // The new instance reads the context again in its initializers, then every field is
        // overwritten with this object's values.
        ConfigOptions result = new ConfigOptions();
        result.debugEnabled = this.debugEnabled;
        result.traceEnabled = this.traceEnabled;
        result.timeoutMs = this.timeoutMs;
        result.retryCount = this.retryCount;
        result.packageName = this.packageName;
        result.appName = this.appName;
        return result;
    }

}
