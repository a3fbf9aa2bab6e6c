/*
 * Serves two kinds of click. Actions 0, 1 and 2 mark one of three option TextViews as chosen, red
 * at 16sp with the other two black at 14sp, and store the matching code in the viewer state: 2, 3
 * and 1. Action 3 uses reflection to call a public method, named in secondView and taking a View,
 * found on the clicked view's context chain at the first click and cached after that. The two
 * roles share the same fields, so what those fields hold depends on which constructor built the
 * listener.
 */
package vr.development.flowers.wallpapers.hd.ImageViewer;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;

import text.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import vr.development.flowers.wallpapers.hd.R;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * 0 to 2 come from the first constructor; the second constructor always sets 3, which reaches
     * the default branch.
     */
    public final int action;
    public final View firstView;
    /**
     * A TextView for actions 0 to 2, or the handler method name for action 3.
     */
    public final Object secondView;
    /**
     * The ImageActionListener for actions 0 to 2; for action 3 it starts null and becomes the
     * Context that declares the handler.
     */
    public Object owner;
    /**
     * The third TextView for actions 0 to 2; for action 3 it starts null and later caches the
     * Method found, so the lookup runs only once.
     */
    public Object thirdView;

    public OptionClickListener(ImageActionListener owner, TextView first, TextView second, TextView third, int action) {
        this.action = action;
        this.owner = owner;
        this.firstView = first;
        this.secondView = second;
        this.thirdView = third;
    }

    /**
     * Leaves owner and thirdView null; the default branch relies on the null thirdView to start
     * the lookup.
     */
    public OptionClickListener(View button, String buttonType) {
        this.action = 3;
        this.firstView = button;
        this.secondView = buttonType;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ImageActionListener imageActionListener = (ImageActionListener) this.owner;
                ImageViewerState viewer = imageActionListener.viewer;
                // First view chosen: state 2, the first view red and larger, the others black and
                // smaller.
                viewer.state = 2;
                int textColor = viewer.activity.getResources().getColor(R.color.red);
                TextView view1 = (TextView) this.firstView;
                view1.setTextColor(textColor);
                ImageViewerState viewer2 = imageActionListener.viewer;
                int textColor2 = viewer2.activity.getResources().getColor(R.color.black);
                TextView view2 = (TextView) this.secondView;
                view2.setTextColor(textColor2);
                int textColor3 = viewer2.activity.getResources().getColor(R.color.black);
                TextView view3 = (TextView) this.thirdView;
                view3.setTextColor(textColor3);
                view1.setTextSize(16.0f);
                view2.setTextSize(14.0f);
                view3.setTextSize(14.0f);
                break;
            case 1:
                ImageActionListener imageActionListener3 = (ImageActionListener) this.owner;
                ImageViewerState viewer3 = imageActionListener3.viewer;
                // Second view chosen: state 3, with only the second view red and larger.
                viewer3.state = 3;
                int textColor4 = viewer3.activity.getResources().getColor(R.color.black);
                TextView view4 = (TextView) this.firstView;
                view4.setTextColor(textColor4);
                ImageViewerState viewer4 = imageActionListener3.viewer;
                int textColor5 = viewer4.activity.getResources().getColor(R.color.red);
                TextView view5 = (TextView) this.secondView;
                view5.setTextColor(textColor5);
                int textColor6 = viewer4.activity.getResources().getColor(R.color.black);
                TextView view6 = (TextView) this.thirdView;
                view6.setTextColor(textColor6);
                view4.setTextSize(14.0f);
                view5.setTextSize(16.0f);
                view6.setTextSize(14.0f);
                break;
            case 2:
                ImageActionListener imageActionListener2 = (ImageActionListener) this.owner;
                ImageViewerState viewer5 = imageActionListener2.viewer;
                // Third view chosen: state 1, the value ImageActionListener sets when it opens the
                // dialog with this view highlighted.
                viewer5.state = 1;
                int textColor7 = viewer5.activity.getResources().getColor(R.color.black);
                TextView view7 = (TextView) this.firstView;
                view7.setTextColor(textColor7);
                ImageViewerState viewer6 = imageActionListener2.viewer;
                int textColor8 = viewer6.activity.getResources().getColor(R.color.black);
                TextView view8 = (TextView) this.secondView;
                view8.setTextColor(textColor8);
                int textColor9 = viewer6.activity.getResources().getColor(R.color.red);
                TextView view9 = (TextView) this.thirdView;
                view9.setTextColor(textColor9);
                view7.setTextSize(14.0f);
                view8.setTextSize(14.0f);
                view9.setTextSize(16.0f);
                break;
            default:
                // resolve the android:onClick handler by walking up the context chain
                if (this.thirdView == null) {
                    View view10 = (View) this.firstView;
                    Context context = view10.getContext();
                    Context ctx = context;
                    Method onClickHandler = null;
                    // Tries the view's context, then the base context of each ContextWrapper in
                    // turn, and stops at the first that has the method or at a context that is not
                    // a wrapper.
                    while (true) {
                        if (ctx == null) break;
                        try {
                            // Restricted contexts are passed over without a lookup.
                            if (!ctx.isRestricted()) {
                                 // getMethod finds only public methods, inherited ones included,
                                 // and throws NoSuchMethodException rather than returning null;
                                 // the catch then moves on to the next context.
                                 Method method = ctx.getClass().getMethod((String)this.secondView, View.class);
                                if (method != null) {
                                    onClickHandler = method;
                                    this.owner = ctx;
                                    break;
                                }
                            }
                        } catch (NoSuchMethodException e) {
                        }
                        ctx = ctx instanceof ContextWrapper ? ((ContextWrapper)ctx).getBaseContext() : null;
                    }

                    if (onClickHandler == null) {
                        // The message includes the resource entry name of the view's id, or leaves
                        // it out when the view has NO_ID.
                        int id = view10.getId();

                        String idText = id == View.NO_ID ? "" : " with id '" + view10.getContext().getResources().getResourceEntryName(id) + "'";
                        throw new IllegalStateException(StringUtils.newBuilder("Could not find method ", (String)this.secondView, "(View) in a parent or ancestor Context for android:onClick attribute defined on view ").append(view10.getClass()).append(idText).toString());
                    }
                    // Cached so that later clicks go straight to invoke.
                    this.thirdView = onClickHandler;
                }
                // Runs on every action 3 click; access and target exceptions are rethrown as
                // IllegalStateException with the cause attached.
                try {
                    ((Method)this.thirdView).invoke((Context) this.owner, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
        }
    }
}
