// Stands in for Play's review request call, run once the review service is bound.
package s3;

import android.os.RemoteException;

import M2.h_2;

public final class d implements Runnable {
    private final f_2 service;
    private final h_2 source;

    public d(f_2 service, h_2 source, h_2 sameSource) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        // Always fails the task instead of asking the Play Store for a review, and sameSource is
        // not kept.
        source.a.f(new RemoteException("The review service of " + service.b + " did not answer."));
    }
}
