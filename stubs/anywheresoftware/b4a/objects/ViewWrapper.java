package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Stand-in for the B4A runtime's ViewWrapper (outside code): a B4A view over a real Android view.
 * Its geometry is the view's BALayout parameters; a click raises "<event>_click" on the BA that
 * initialized it, with the wrapper as Sender.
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
            if (ba.subExists(click) || ba.eventsTarget instanceof BA.SubDelegator)
                v.setOnClickListener(x -> ba.raiseEvent(this, click));
            if (ba.subExists(longClick))
                v.setOnLongClickListener(x -> {
                    ba.raiseEvent(this, longClick);
                    return true;
                });
        }
    }

    protected BALayout.LayoutParams params() {
        View v = getObject();
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (!(p instanceof BALayout.LayoutParams)) {
            BALayout.LayoutParams n = new BALayout.LayoutParams(0, 0, p == null ? 0 : p.width, p == null ? 0 : p.height);
            v.setLayoutParams(n);
            return n;
        }
        return (BALayout.LayoutParams) p;
    }

    private void relayout() {
        View v = getObject();
        v.setLayoutParams(v.getLayoutParams());
        v.requestLayout();
    }

    public int getLeft() { return params().left; }
    public int getTop() { return params().top; }

    public int getWidth() {
        int w = params().width;
        return w >= 0 ? w : getObject().getWidth();
    }

    public int getHeight() {
        int h = params().height;
        return h >= 0 ? h : getObject().getHeight();
    }

    public void setLeft(int left) { params().left = left; relayout(); }
    public void setTop(int top) { params().top = top; relayout(); }
    public void setWidth(int width) { params().width = width; relayout(); }
    public void setHeight(int height) { params().height = height; relayout(); }

    public void SetLayout(int left, int top, int width, int height) {
        BALayout.LayoutParams p = params();
        p.left = left;
        p.top = top;
        p.width = width;
        p.height = height;
        relayout();
    }

    public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
    public void setVisible(boolean visible) { getObject().setVisibility(visible ? View.VISIBLE : View.GONE); }
    public boolean getEnabled() { return getObject().isEnabled(); }
    public void setEnabled(boolean enabled) { getObject().setEnabled(enabled); }
    public Object getTag() { return getObject().getTag(); }
    public void setTag(Object tag) { getObject().setTag(tag); }

    public void RemoveView() {
        ViewParent parent = getObject().getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(getObject());
    }
}
