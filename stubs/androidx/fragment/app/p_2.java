// Stands in for AndroidX's Fragment: attached to its host with r(), its view made by t().
package androidx.fragment.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import host.FragmentHost;

public class p_2 {
    public boolean T;
    public FragmentHost host;

    public void r(FragmentHost activity) {
        host = activity;
        T = true;
    }

    public View t(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void u() {
        T = true;
    }

    public void y() {
        T = true;
    }

    public void z() {
        T = true;
    }

    /** The host's context; a fragment that is not attached has none. */
    public final Context F() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }
}
