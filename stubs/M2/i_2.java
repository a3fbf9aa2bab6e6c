// Stands in for Play's task executors: a runs on the main thread.
package M2;

import J2.I0_2;

public final class i_2 {
    public static final I0_2 a = new I0_2();
}
