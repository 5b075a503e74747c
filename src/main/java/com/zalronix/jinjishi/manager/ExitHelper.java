package com.zalronix.jinjishi.manager;

/**
 * Ends an attempt: drops the paper held in PaperCache, so the next paper is loaded afresh.
 */
public class ExitHelper {

    /** The attempt is over (saved, ended or given up). */
    public static void clear() {
        PaperCache.getInstance().setPaper(null);
    }

    /** The paper detail screen is left without starting: its preloaded paper goes too. */
    public static void onExit() {
        clear();
    }
}
