/*
 * A ViewPager that leaves multi-finger gestures to its children and catches the
 * IllegalArgumentException its base touch handling can throw, returning false instead. It records
 * the last disallow-intercept request so that dispatchTouchEvent can lift that request for
 * multi-pointer events.
 */
package vr.development.flowers.wallpapers.hd.ImageViewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

class MultiTouchViewPager extends ViewPager {
    public boolean disallowIntercept;
    public boolean interactive = true;

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        PageListener listener = new PageListener(this, 0);
        // k0 is created on demand before the PageListener is added to it.
        if (this.k0 == null) {
            this.k0 = new ArrayList();
        }

        this.k0.add(listener);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // With two or more pointers and interception disallowed, the flag is cleared for this
        // dispatch and set again afterwards, so the disallow state is unchanged once the event has
        // been handled.
        if (event.getPointerCount() > 1 && this.disallowIntercept) {
            this.requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(event);
            this.requestDisallowInterceptTouchEvent(true);
            return handled;
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Multi-pointer events are never intercepted, which leaves pinch gestures to the page
        // content.
        if (event.getPointerCount() > 1) {
            return false;
        } else {
            try {
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Recorded before being passed on; dispatchTouchEvent reads this value.
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
