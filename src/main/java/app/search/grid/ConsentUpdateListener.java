/*
 * Runnable that MainActivity passes to the consent information update; when run, it builds a
 * ConsentChecker around this listener and starts its consent check.
 */
package app.search.grid;

import vr.development.flowers.wallpapers.hd.MainActivity;

/**
 * Runs once the consent information is up to date: checks the consent for the activity.
 */
public final class ConsentUpdateListener implements Runnable {
    public final Object activity;

    public ConsentUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new ConsentChecker(this).checkConsent();
    }
}
