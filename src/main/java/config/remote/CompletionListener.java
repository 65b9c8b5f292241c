package config.remote;

/**
 * Told when a remote config fetch has finished.
 */
public interface CompletionListener {
    void onComplete();
}
