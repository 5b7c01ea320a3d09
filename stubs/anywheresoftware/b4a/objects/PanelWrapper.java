package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * Stand-in for the B4A runtime's PanelWrapper (outside code): a Panel over a BALayout, holding
 * children at absolute positions. A touch raises "<event>_touch(action, x, y)" where the module
 * has that sub.
 */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public void Initialize(BA ba, String eventName) {
        setObject(new BALayout(ba.context));
        innerInitialize(ba, eventName, false);
        if (eventName.length() > 0 && ba.subExists(this.eventName + "_touch")) {
            getObject().setOnTouchListener((v, e) -> {
                raise("touch", e.getAction(), e.getX(), e.getY());
                return true;
            });
        }
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveAllViews() { getObject().removeAllViews(); }
    public int getNumberOfViews() { return getObject().getChildCount(); }

    /** Every view under this panel, depth first (a child, then its own children). */
    public BA.IterableList GetAllViewsRecursive() {
        final ArrayList<View> all = new ArrayList<>();
        collect(getObject(), all);
        return new BA.IterableList() {
            public int getSize() { return all.size(); }
            public Object Get(int index) { return all.get(index); }
        };
    }

    private static void collect(ViewGroup group, ArrayList<View> into) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            into.add(v);
            if (v instanceof ViewGroup) collect((ViewGroup) v, into);
        }
    }

    /** Loads the layout file into this panel (see LayoutBuilder for the file's form). */
    public void LoadLayout(String name, BA ba) throws Exception {
        LayoutBuilder.loadLayout(name, ba, getObject(), getWidth(), getHeight());
    }
}
