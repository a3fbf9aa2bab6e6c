// Stands in for Play's queued service request: runs its call on the connection.
package t3;

import M2.h_2;

public final class g implements Runnable {
    private final Runnable call;

    public g(j_2 connection, h_2 source, h_2 sameSource, Runnable call) {
        this.call = call;
    }

    @Override
    public void run() {
        call.run();
    }
}
