package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Stand-in for the B4A runtime's ViewWrapper (outside code): a B4A view over a real Android view.
 * Its geometry is the view's BALayout parameters; a click raises "<event>_click" (a long click
 * "<event>_longclick") on the BA that initialized it, with the view itself as Sender, since the
 * app's event subs cast Sender to the Android view class.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        View v = getObject();
        v.setId(++lastId);
        if (v.getLayoutParams() == null) v.setLayoutParams(new BALayout.LayoutParams());
        if (eventName.length() > 0) {
            final String click = this.eventName + "_click", longClick = this.eventName + "_longclick";
            // A list's taps are its item clicks (ListViewWrapper); Android refuses a click listener there.
            if (!(v instanceof android.widget.AdapterView) && (ba.subExists(click) || ba.eventsTarget instanceof BA.SubDelegator))
                v.setOnClickListener(x -> ba.raiseEvent(x, click));
            if (ba.subExists(longClick))
                v.setOnLongClickListener(x -> {
                    ba.raiseEvent(x, longClick);
                    return true;
                });
        }
    }

    /** Raises "<event>_<name>" with this view as Sender, if the module has that sub. */
    protected void raise(String name, Object... args) {
        if (ba == null || eventName.length() == 0) return;
        String sub = eventName + "_" + name;
        if (ba.subExists(sub) || ba.eventsTarget instanceof BA.SubDelegator) ba.raiseEvent(getObject(), sub, args);
    }

    /** The view's BALayout parameters; other parameters (a view placed by Android) are left alone. */
    protected ViewGroup.LayoutParams params() {
        View v = getObject();
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p == null) v.setLayoutParams(p = new BALayout.LayoutParams());
        return p;
    }

    private void relayout() {
        View v = getObject();
        v.setLayoutParams(v.getLayoutParams());
        v.requestLayout();
    }

    public int getLeft() {
        ViewGroup.LayoutParams p = params();
        return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).left : getObject().getLeft();
    }

    public int getTop() {
        ViewGroup.LayoutParams p = params();
        return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).top : getObject().getTop();
    }

    public int getWidth() {
        int w = params().width;
        return w >= 0 ? w : getObject().getWidth();
    }

    public int getHeight() {
        int h = params().height;
        return h >= 0 ? h : getObject().getHeight();
    }

    public void setLeft(int left) {
        ViewGroup.LayoutParams p = params();
        if (p instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) p).left = left;
        relayout();
    }

    public void setTop(int top) {
        ViewGroup.LayoutParams p = params();
        if (p instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) p).top = top;
        relayout();
    }

    public void setWidth(int width) { params().width = width; relayout(); }
    public void setHeight(int height) { params().height = height; relayout(); }

    public void SetLayout(int left, int top, int width, int height) {
        ViewGroup.LayoutParams p = params();
        if (p instanceof BALayout.LayoutParams) {
            ((BALayout.LayoutParams) p).left = left;
            ((BALayout.LayoutParams) p).top = top;
        }
        p.width = width;
        p.height = height;
        relayout();
    }

    /** Moves the view at once; the duration of the animation is not kept. */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        SetLayout(left, top, width, height);
    }

    /** Shows or hides the view at once; the fade is not played. */
    public void SetVisibleAnimated(int duration, boolean visible) {
        setVisible(visible);
    }

    /** Sets the background to the final colour at once; the colour change is not animated. */
    public void SetColorAnimated(int duration, int fromColor, int toColor) {
        setColor(toColor);
    }

    public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
    public void setVisible(boolean visible) { getObject().setVisibility(visible ? View.VISIBLE : View.GONE); }
    public boolean getEnabled() { return getObject().isEnabled(); }
    public void setEnabled(boolean enabled) { getObject().setEnabled(enabled); }
    public Object getTag() { return getObject().getTag(); }
    public void setTag(Object tag) { getObject().setTag(tag); }
    public void setBackground(Drawable d) { getObject().setBackground(d); }
    public void setColor(int color) { getObject().setBackgroundColor(color); }
    public void setElevation(float e) { getObject().setElevation(e); }
    public void BringToFront() { getObject().bringToFront(); }
    public boolean RequestFocus() { return getObject().requestFocus(); }

    public void SendToBack() {
        View v = getObject();
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
            ((ViewGroup) parent).addView(v, 0);
        }
    }

    /** Padding as {left, top, right, bottom} in pixels. */
    public void setPadding(int[] p) { getObject().setPadding(p[0], p[1], p[2], p[3]); }

    public void RemoveView() {
        ViewParent parent = getObject().getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(getObject());
    }
}
