package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Stand-in for the B4A runtime's ScrollViewWrapper (outside code): a vertical ScrollView holding
 * one inner panel (a BALayout) whose height is the scrollable height; the panel is as wide as the
 * ScrollView.
 */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    /** The inner panel: its width, until set, is the ScrollView's width. */
    public static class ScrollPanel extends PanelWrapper {
        @Override
        public int getWidth() {
            int w = super.getWidth();
            if (w > 0 || !(getObject().getParent() instanceof ScrollView)) return w;
            ScrollViewWrapper sv = new ScrollViewWrapper();
            sv.setObject((ScrollView) getObject().getParent());
            return sv.getWidth();
        }
    }

    public void Initialize(BA ba, int height) {
        ScrollView sv = new ScrollView(ba.context);
        BALayout panel = new BALayout(ba.context);
        sv.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setObject(sv);
        innerInitialize(ba, "", false);
    }

    public PanelWrapper getPanel() {
        PanelWrapper p = new ScrollPanel();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }

    public void setScrollPosition(int y) { getObject().scrollTo(0, y); }
}
