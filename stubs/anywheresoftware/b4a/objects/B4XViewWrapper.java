package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Stand-in for the B4A runtime's B4XViewWrapper (outside code): the cross-platform view type, over
 * any Android view; its XUI makes panels and fonts.
 */
public class B4XViewWrapper extends ViewWrapper<View> {
    public void AddView(View view, int left, int top, int width, int height) {
        ((ViewGroup) getObject()).addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveAllViews() { ((ViewGroup) getObject()).removeAllViews(); }

    public B4XViewWrapper getParent() {
        B4XViewWrapper p = new B4XViewWrapper();
        p.setObject((View) getObject().getParent());
        return p;
    }

    /** A typeface with a size. */
    public static class B4XFont {
        public final Typeface typeface;
        public final float size;

        B4XFont(Typeface typeface, float size) {
            this.typeface = typeface;
            this.size = size;
        }
    }

    public static class XUI {
        public static final int DialogResponse_Positive = android.content.DialogInterface.BUTTON_POSITIVE;

        public B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            B4XViewWrapper x = new B4XViewWrapper();
            x.setObject(p.getObject());
            return x;
        }

        public B4XFont CreateFont(Typeface typeface, float size) {
            return new B4XFont(typeface, size);
        }
    }
}
