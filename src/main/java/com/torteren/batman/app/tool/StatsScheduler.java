package com.torteren.batman.app.tool;

import java.util.Timer;

/**
 * Statistics scheduler that runs daily reports every 5 minutes.
 */
public class StatsScheduler {

    public static void start() {
        Timer timer = new Timer();
        long initialDelayMs = 5000L; // first run after 5 seconds
        long periodMs = 300000L; // repeat every 5 minutes

        timer.schedule(new DailyStatsTask(),
                initialDelayMs,
                periodMs);
    }

}
