/*
 * Chains banner loading through the grid: each listener holds one banner's position and the shared
 * item list. When that banner's callback ends, it asks the fragment to load the banner one step
 * further on.
 */
package app.search.grid;

import java.util.ArrayList;


/**
 * Once the banner at index has loaded or failed, loads the next banner of the list.
 */
public final class AdLoadListener extends Q1.c_2 {
    public final SearchFragment fragment;
    public final int index;
    public final ArrayList list;
    public final int mode;

    public AdLoadListener(SearchFragment fragment, int index, ArrayList list, int mode) {
        this.fragment = fragment;
        this.index = index;
        this.list = list;
        this.mode = mode;
    }

    @Override
    public void h() {
        // The next banner sits adInterval entries later; with two columns the step is 9, so the
        // banner at index 8 starts the one at 17.
        fragment.loadAdAt(index + AppUtils.adInterval(fragment.activity), list);
    }

    @Override
    public void c(Q1.k_2 adError) {
        // Makes the same call as h, so the chain goes on whichever of the two callbacks ends this
        // banner.
        fragment.loadAdAt(index + AppUtils.adInterval(fragment.activity), list);
    }
}
