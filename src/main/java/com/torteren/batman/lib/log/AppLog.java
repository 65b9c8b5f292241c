/*
 * Routes log calls to AppLogger's shared LogTree and sets a tag before each write. log is the main
 * path. It honors the enabled switch, records the caller's file, method and line from the stack
 * into static fields, and picks a tag. It then prefixes the message with "[method:line]" and
 * dispatches by level when console output is on. error, info and warn go through log, while debug
 * and d write straight to the tree with no switch check, caller lookup or prefix.
 */
package com.torteren.batman.lib.log;

import android.text.TextUtils;

import java.util.ArrayList;

import logger.AppLogger;
import logger.LogTree;

public final class AppLog {

    /**
     * Checked only inside log; debug and d ignore this switch.
     */
    public static boolean enabled = true;
    public static boolean consoleEnabled = true;

    public static ArrayList sinks;
    /**
     * Tag used when no tag is passed and no caller file name was found.
     */
    public static String defaultTag = "";

    /**
     * Shared between calls and written only under log's lock. When the stack has fewer than six
     * frames, the values from the previous call stay and are reused.
     */
    public static String callerFile;
    public static String callerMethod;
    public static int callerLine;

    /**
     * Throws, so the class is used only through its static members.
     */
    public AppLog() {
        throw new AssertionError();
    }

    public enum Level {VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT}

    public static void error(String tag, Object... msg) {
        // Joins the arguments with "," and no spaces, e.g. ("a", 1) becomes "a,1"; debug joins
        // with " , " instead.
        String Message = TextUtils.join(",", msg);
        log(Level.ERROR, tag, Message, null);
    }

    public static void debug(String tag, Object... msg) {
        String Message = TextUtils.join(" , ", msg);
        LogTree tree = AppLogger.tree;
        tree.tag(tag);
        tree.debug(Message);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        log(Level.INFO, tag, msg, null);
    }

    public static void warn(String tag, String msg) {
        log(Level.WARN, tag, msg, null);
    }

    /**
     * Synchronized on the class, which also keeps the caller fields consistent for one call.
     */
    public static synchronized void log(Level level, String tag, String msg, Throwable throwable) {
        if (!enabled) {
            return;
        }
        // 记录调用位置
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        // Index 5 is a fixed depth, so the frame recorded depends on how many wrapper methods sit
        // between the real caller and log. Calling log directly records a different frame than
        // calling it through info.
        if (elements.length >= 6) {
            callerFile = elements[5].getFileName();
            callerMethod = elements[5].getMethodName();
            callerLine = elements[5].getLineNumber();
        }

        // Tag fallback order: the given tag, then the caller's file name, then defaultTag,
        // otherwise null.
        if (TextUtils.isEmpty(tag)) {
            if (!TextUtils.isEmpty(callerFile)) {
                tag = callerFile;
            } else if (!TextUtils.isEmpty(defaultTag)) {
                tag = defaultTag;
            } else {
                tag = null;
            }
        }

        StringBuffer buffer = new StringBuffer();
        buffer.append("[").append(callerMethod).append(":").append(callerLine).append("]").append(msg);
        msg = buffer.toString();
        //合并日志

        if (consoleEnabled) {
            // Each level sets the tag, then calls the matching LogTree method, passing the
            // throwable first when there is one; ASSERT maps to wtf.
            switch (level) {
                case VERBOSE:
                    if (throwable == null) {
                        LogTree tree = AppLogger.tree;
                        tree.tag(tag);
                        tree.verbose(msg);
                    } else {
                        LogTree tree = AppLogger.tree;
                        tree.tag(tag);
                        tree.verbose(throwable, msg);
                    }
                    break;
                case DEBUG:
                    if (throwable == null) {
                        LogTree tree = AppLogger.tree;
                        tree.tag(tag);
                        tree.debug(msg);
                    } else {
                        LogTree tree = AppLogger.tree;
                        tree.tag(tag);
                        tree.debug(throwable, msg);
                    }
                    break;
                case INFO:
                    if (throwable == null) {
                        LogTree tree = AppLogger.tree;
                        tree.tag(tag);
                        tree.info(msg);
                    } else {
                        LogTree tree = AppLogger.tree;
                        tree.tag(tag);
                        tree.info(throwable, msg);
                    }
                    break;
                case WARN:
                    if (throwable == null) {
                        LogTree tree = AppLogger.tree;
                        tree.tag(tag);
                        tree.warn(msg);
                    } else if (TextUtils.isEmpty(msg)) {
                        LogTree tree = AppLogger.tree;
                        tree.tag(tag);
                        tree.warn(throwable);
                    } else {
                        LogTree tree = AppLogger.tree;
                        tree.tag(tag);
                        tree.warn(throwable, msg);
                    }
                    break;
                case ERROR:
                    if (throwable == null) {
                        LogTree tree = AppLogger.tree;
                        tree.tag(tag);
                        tree.error(msg);
                    } else {
                        LogTree tree = AppLogger.tree;
                        tree.tag(tag);
                        tree.error(throwable, msg);
                    }
                    break;
                case ASSERT:
                    if (throwable == null) {
                        LogTree tree = AppLogger.tree;
                        tree.tag(tag);
                        tree.wtf(msg);
                    } else if (TextUtils.isEmpty(msg)) {
                        LogTree tree = AppLogger.tree;
                        tree.tag(tag);
                        tree.wtf(throwable);
                    } else {
                        LogTree tree = AppLogger.tree;
                        tree.tag(tag);
                        tree.wtf(throwable, msg);
                    }
                    break;
            }
        }
    }


}
