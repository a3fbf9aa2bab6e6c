// Stands in for the ad SDK's service registry: B is the one instance, c its activity starter.
package W1;

import a2.J_2;

public final class k_2 {
    public static final k_2 B = new k_2();
    public final J_2 c = new J_2();
}
