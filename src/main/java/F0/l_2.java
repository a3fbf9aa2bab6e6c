package F0;

import app.search.grid.ConsentChecker;

import vr.development.flowers.wallpapers.hd.MainActivity;

/**
 * Runs once the consent information is up to date: checks the consent for the activity r.
 */
public final class l_2 implements Runnable {
    public final Object r;

    public l_2(MainActivity activity) {
        this.r = activity;
    }

    @Override
    public void run() {
        new ConsentChecker(this).checkConsent();
    }
}
