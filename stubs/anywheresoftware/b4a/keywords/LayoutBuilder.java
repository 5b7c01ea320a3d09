package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Stand-in for the B4A runtime's LayoutBuilder (outside code): loads layout files, and is what the
 * designer scripts (designerscripts/LS_*) call to place the views of a loaded layout.
 *
 * <p>A layout is the asset "<name lower-case>.bal", a text file (UTF-8) with one view a line:
 * <pre>
 * # comment
 * Type  name  event  left  top  width  height  [parent]
 * </pre>
 * Type is Label, Button, EditText, CheckBox, Panel, ScrollView, ImageView, Spinner, ListView or
 * ProgressBar, or the name of a class module that is a custom view (such as b4xswitch). name binds
 * the view to the loading module's field "_" + name (lower case), if it has one. event is the
 * event name of the view's subs ("-" for none; a ScrollView raises no events). left, top, width and
 * height are in dip. parent, if given, is the name of a Panel or ScrollView earlier in the file (a
 * ScrollView's inner panel, as tall as the ScrollView, takes the view); otherwise the view goes into
 * the panel or activity being loaded into.
 *
 * <p>A custom view is made as the designer makes it: the class is created, "_initialize(ba,
 * callback, event)" runs with the loading module as callback, a base Panel is placed with the
 * geometry, then "_designercreateview(base, label, props)" runs (base is the Panel's view when the
 * sub takes an Object, else the Panel as the wrapper type it takes), props holding "activity" (the
 * activity's root layout). The field gets the class instance; the scripts see the base Panel.
 *
 * <p>Then the script designerscripts.LS_<name lower-case>.LS_general runs, if there is one.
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

    /** Loads the layout file into parent, whose size is width x height pixels (see above). */
    public static void loadLayout(String name, BA ba, ViewGroup parent, int width, int height) throws Exception {
        String lower = name.toLowerCase(BA.cul);
        Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        float density = ba.context.getResources().getDisplayMetrics().density;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        HashMap<String, ViewGroup> groups = new HashMap<>();
        // The asset is read as lines of text in the format described above; a real B4A .bal file
        // holds the visual designer's layout in a binary format, which this loader cannot read.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(ba.context.getAssets().open(lower + ".bal"), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split("\\s+");
                String type = f[0], key = f[1].toLowerCase(BA.cul), event = f[2].equals("-") ? "" : f[2];
                int[] g = new int[4];
                for (int i = 0; i < 4; i++) g[i] = Math.round(Float.parseFloat(f[3 + i]) * density);
                ViewGroup into = f.length > 7 ? groups.get(f[7].toLowerCase(BA.cul)) : parent;
                if (into == null) throw new RuntimeException(lower + ".bal: no Panel or ScrollView named " + f[7] + " before " + f[1]);
                Field field = findField(target, "_" + key);
                ViewWrapper<?> vw = createView(type, ba, event, g[3]);
                Object value = vw;
                if (vw == null) {
                    PanelWrapper base = new PanelWrapper();
                    base.Initialize(ba, "");
                    into.addView(base.getObject(), new BALayout.LayoutParams(g[0], g[1], g[2], g[3]));
                    Class<?> cls = field != null ? field.getType() : Class.forName(target.getClass().getPackage().getName() + "." + type);
                    value = createCustomView(cls, ba, target, event, base);
                    vw = base;
                } else {
                    into.addView(vw.getObject(), new BALayout.LayoutParams(g[0], g[1], g[2], g[3]));
                    if (field != null && !field.getType().isInstance(vw))
                        value = AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper<?>) field.getType().getDeclaredConstructor().newInstance(), vw.getObject());
                    View v = vw.getObject();
                    if (v instanceof ScrollView) groups.put(key, (ViewGroup) ((ScrollView) v).getChildAt(0));
                    else if (v instanceof ViewGroup) groups.put(key, (ViewGroup) v);
                }
                if (field != null) field.set(target, value);
                views.put(key, new ViewWrapperAndAnchor(vw));
            }
        }
        Class<?> script;
        try {
            script = Class.forName(target.getClass().getPackage().getName() + ".designerscripts.LS_" + lower);
        } catch (ClassNotFoundException e) {
            return;
        }
        LayoutValues lv = new LayoutValues();
        lv.Width = width;
        lv.Height = height;
        lv.Scale = density;
        call(script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class),
                null, ba, parent, lv, new HashMap<>(), views, width, height, density);
    }

    private static ViewWrapper<?> createView(String type, BA ba, String event, int height) {
        switch (type) {
            case "Label": { LabelWrapper w = new LabelWrapper(); w.Initialize(ba, event); return w; }
            case "Button": { ButtonWrapper w = new ButtonWrapper(); w.Initialize(ba, event); return w; }
            case "EditText": { EditTextWrapper w = new EditTextWrapper(); w.Initialize(ba, event); return w; }
            case "CheckBox": { CompoundButtonWrapper.CheckBoxWrapper w = new CompoundButtonWrapper.CheckBoxWrapper(); w.Initialize(ba, event); return w; }
            case "Panel": { PanelWrapper w = new PanelWrapper(); w.Initialize(ba, event); return w; }
            case "ScrollView": { ScrollViewWrapper w = new ScrollViewWrapper(); w.Initialize(ba, height); return w; }
            case "ImageView": { ImageViewWrapper w = new ImageViewWrapper(); w.Initialize(ba, event); return w; }
            case "Spinner": { SpinnerWrapper w = new SpinnerWrapper(); w.Initialize(ba, event); return w; }
            case "ListView": { ListViewWrapper w = new ListViewWrapper(); w.Initialize(ba, event); return w; }
            case "ProgressBar": { ProgressBarWrapper w = new ProgressBarWrapper(); w.Initialize(ba, event); return w; }
            default: return null;
        }
    }

    private static Object createCustomView(Class<?> cls, BA ba, Object target, String event, PanelWrapper base) throws Exception {
        Object view = cls.getDeclaredConstructor().newInstance();
        call(method(cls, "_initialize"), view, ba, target, event);
        Method create = method(cls, "_designercreateview");
        Class<?> baseType = create.getParameterTypes()[0];
        Object baseArg = !AbsObjectWrapper.class.isAssignableFrom(baseType) ? base.getObject()
                : baseType.isInstance(base) ? base
                : AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper<?>) baseType.getDeclaredConstructor().newInstance(), base.getObject());
        LabelWrapper label = new LabelWrapper();
        label.Initialize(ba, "");
        anywheresoftware.b4a.objects.collections.Map props = new anywheresoftware.b4a.objects.collections.Map();
        props.Initialize();
        props.Put("activity", ba.vg);
        call(create, view, baseArg, label, props);
        return view;
    }

    /** Invokes m, throwing what the called code threw. */
    private static void call(Method m, Object on, Object... args) throws Exception {
        try {
            m.invoke(on, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    private static Method method(Class<?> cls, String name) {
        for (Method m : cls.getMethods())
            if (m.getName().equals(name) && m.getParameterCount() == 3) return m;
        throw new RuntimeException(cls.getName() + " has no custom-view sub " + name + " with 3 parameters");
    }

    private static Field findField(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
