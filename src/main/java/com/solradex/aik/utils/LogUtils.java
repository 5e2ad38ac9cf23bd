/*
 * Formats log calls and prints them through android.util.Log under one shared, mutable Config. d
 * and i hand their priority to log, which first drops the call when a switch is off or the
 * priority is below consoleFilter. It then joins the arguments with single spaces, can frame the
 * text in a box, and prints it under globalTag. Settings are changed through chained setters on
 * the object returned by getConfig.
 */
package com.solradex.aik.utils;

import android.util.Log;

/**
 * 日志工具: prints through android.util.Log while the log and console switches are on.
 */
public final class LogUtils {

    /**
     * Single instance handed out by getConfig, so a setter called anywhere changes every later
     * call.
     */
    private static final Config CONFIG = new Config();

    private LogUtils() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    private static void log(int priority, Object... contents) {
        // Example: with consoleFilter set to Log.INFO (4), d at DEBUG (3) is dropped and i at INFO
        // (4) prints.
        if (!CONFIG.logSwitch || !CONFIG.consoleSwitch || priority < CONFIG.consoleFilter) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // A null varargs array gives an empty message; null elements print as "null" through
        // StringBuilder.append.
        if (contents != null) {
            for (int i = 0; i < contents.length; i++) {
                if (i > 0) {
                    sb.append(' ');
                }
                sb.append(contents[i]);
            }
        }
        String msg = sb.toString();
        // Every line, including those after embedded newlines, gets the bar prefix, so "a\nb"
        // prints as a top rule, "│ a", "│ b" and a bottom rule.
        if (CONFIG.borderSwitch) {
            msg = "┌────────\n│ " + msg.replace("\n", "\n│ ") + "\n└────────";
        }
        Log.println(priority, CONFIG.globalTag, msg);
    }

    /**
     * Setters return this so they chain, as in
     * getConfig().setGlobalTag("App").setBorderSwitch(true).
     */
    public static class Config {
        private boolean logSwitch = true;
        private boolean consoleSwitch = true;
        private String globalTag = "LogUtils";
        private boolean logHeadSwitch = true;
        private boolean log2FileSwitch = false;
        private String dir = "";
        private boolean borderSwitch = false;
        /**
         * Log.VERBOSE is the lowest Android priority, so by default every level passes the filter.
         */
        private int consoleFilter = Log.VERBOSE;
        private int fileFilter = Log.VERBOSE;

        private Config() {
        }

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        public Config setConsoleSwitch(boolean consoleSwitch) {
            this.consoleSwitch = consoleSwitch;
            return this;
        }

        public Config setGlobalTag(String globalTag) {
            // A null, empty or whitespace-only tag falls back to "LogUtils"; any other tag is kept
            // untrimmed.
            this.globalTag = globalTag == null || globalTag.trim().isEmpty() ? "LogUtils" : globalTag;
            return this;
        }

        public Config setLogHeadSwitch(boolean logHeadSwitch) {
            this.logHeadSwitch = logHeadSwitch;
            return this;
        }

        // Kept for the settings only: nothing is written to files.
        public Config setLog2FileSwitch(boolean log2FileSwitch) {
            this.log2FileSwitch = log2FileSwitch;
            return this;
        }

        public Config setDir(String dir) {
            this.dir = dir;
            return this;
        }

        public Config setBorderSwitch(boolean borderSwitch) {
            this.borderSwitch = borderSwitch;
            return this;
        }

        // Lowest priority printed, 2 = Log.VERBOSE.
        public Config setConsoleFilter(int consoleFilter) {
            this.consoleFilter = consoleFilter;
            return this;
        }

        public Config setFileFilter(int fileFilter) {
            this.fileFilter = fileFilter;
            return this;
        }

        @Override
        public String toString() {
            // Lists all nine settings, one per line.
            return "switch: " + logSwitch
                    + "\nconsole: " + consoleSwitch
                    + "\ntag: " + globalTag
                    + "\nhead: " + logHeadSwitch
                    + "\nfile: " + log2FileSwitch
                    + "\ndir: " + dir
                    + "\nborder: " + borderSwitch
                    + "\nconsoleFilter: " + consoleFilter
                    + "\nfileFilter: " + fileFilter;
        }
    }
}
