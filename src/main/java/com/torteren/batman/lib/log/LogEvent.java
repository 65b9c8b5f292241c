/*
 * Declares an abstract event base with three empty subclasses; the error variant takes a level but
 * stores nothing.
 */
package com.torteren.batman.lib.log;

public abstract class LogEvent {

    public static class LogEventStart extends LogEvent {
    }

    public static class LogEventWithError extends LogEvent {

        public LogEventWithError(AppLog.Level level) {
        }
    }

    public static class LogEventEnd extends LogEvent {
    }

}
