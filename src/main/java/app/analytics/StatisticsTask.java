package app.analytics;

/**
 * One queued statistics report; {@link #execute()} sends it and tells whether it went out.
 */
public abstract class StatisticsTask {
    public abstract boolean execute();
}
