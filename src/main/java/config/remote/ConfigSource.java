package config.remote;

/**
 * A source of the remote config: fetches it and tells the listener when done.
 */
public interface ConfigSource {
    void fetch(CompletionListener listener);
}
