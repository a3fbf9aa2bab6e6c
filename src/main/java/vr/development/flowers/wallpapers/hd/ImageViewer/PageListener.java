/*
 * One listener class for two pager jobs, switched by mode; owner must be a MultiTouchViewPager for
 * mode 0 and an ImageViewerBuilder for mode 1, or the cast fails.
 */
package vr.development.flowers.wallpapers.hd.ImageViewer;

import androidx.viewpager.widget.ViewPager;

/**
 * Mode 0 keeps a MultiTouchViewPager's interactive flag: set while the pager is idle. Mode 1 tells an
 * ImageViewerBuilder's image change listener of the selected page.
 */
public final class PageListener implements ViewPager.OnPageChangeListener {
    public final Object owner;
    public final int mode;

    public PageListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onPageSelected(int position) {
        if (mode == 1) {
            ((ImageViewerBuilder) owner).onImageChangeListener.onImageChange(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Scroll state 0 is ViewPager.SCROLL_STATE_IDLE, so interactive is false while the pager
        // is dragging or settling.
        if (mode == 0) {
            ((MultiTouchViewPager) owner).interactive = state == 0;
        }
    }
}
