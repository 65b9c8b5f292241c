package config.remote;

/**
 * The app update settings last read from the remote config or the stored JSON.
 */
public class UpdateConfigHolder {
    public static ConfigOptions instance;
}
