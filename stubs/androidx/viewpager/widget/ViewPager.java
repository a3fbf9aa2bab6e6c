// Stands in for AndroidX's ViewPager: shows one page of its adapter at a time, pages by a horizontal swipe
// or setCurrentItem, and tells its page-change listeners (k0).
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class ViewPager extends FrameLayout {
    public ArrayList k0;
    public PagerAdapter adapter;
    private int current = -1;
    private float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        // An out-of-range item is ignored, where ViewPager clamps it to the first or last page.
        if (adapter == null || item < 0 || item >= adapter.getCount()) {
            return;
        }
        dispatchState(2);
        // Old pages are dropped with no destroyItem call, and no neighbouring pages are kept,
        // unlike ViewPager.
        removeAllViews();
        adapter.instantiateItem(this, item);
        current = item;
        if (k0 != null) {
            for (Object listener : new ArrayList(k0)) {
                ((OnPageChangeListener) listener).onPageSelected(item);
            }
        }
        dispatchState(0);
    }

    private void dispatchState(int state) {
        if (k0 != null) {
            for (Object listener : new ArrayList(k0)) {
                ((OnPageChangeListener) listener).onPageScrollStateChanged(state);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > 24;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > getWidth() / 4f) {
            setCurrentItem(event.getX() < downX ? current + 1 : current - 1);
        }
        return true;
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
