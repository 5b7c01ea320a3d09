package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

import java.util.Map;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Stand-in for the B4A runtime's LayoutBuilder (outside code): what the designer scripts
 * (designerscripts/LS_*) call to place the views of a loaded layout.
 */
public class LayoutBuilder {
    private static double scaleRate;

    /** One view of a loaded layout, by the name the scripts use. */
    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * Scales each view's geometry by 1 + rate * (screen diagonal / the designer's 320x480 dip
     * diagonal - 1): views grow on larger screens, more so with a larger rate.
     */
    public static double getScale() {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double diagonal = Math.hypot(dm.widthPixels / dm.density, dm.heightPixels / dm.density);
        return 1 + scaleRate * (diagonal / Math.hypot(320, 480) - 1);
    }

    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        double s = getScale();
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            w.SetLayout((int) (w.getLeft() * s), (int) (w.getTop() * s), (int) (w.getWidth() * s), (int) (w.getHeight() * s));
        }
    }
}
