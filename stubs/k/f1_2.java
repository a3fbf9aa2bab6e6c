// Stands in for AppCompat's toolbar menu presenter: r is the item whose action view is expanded.
package k;

import j.m_2;

public final class f1_2 {
    public m_2 r;
}
