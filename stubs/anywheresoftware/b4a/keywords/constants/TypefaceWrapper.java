package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import java.io.IOException;
import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A runtime's TypefaceWrapper (outside code): the Typeface keyword. Fonts come
 * from the app's assets; the icon fonts are the assets "fontawesome.ttf" and "materialicons.ttf".
 * A font whose asset is missing is logged and replaced by Typeface.DEFAULT.
 */
public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final int STYLE_NORMAL = Typeface.NORMAL, STYLE_BOLD = Typeface.BOLD, STYLE_BOLD_ITALIC = Typeface.BOLD_ITALIC;
    private static final HashMap<String, Typeface> loaded = new HashMap<>();

    public static Typeface getFONTAWESOME() { return LoadFromAssets("fontawesome.ttf"); }
    public static Typeface getMATERIALICONS() { return LoadFromAssets("materialicons.ttf"); }

    public static synchronized Typeface LoadFromAssets(String fileName) {
        Typeface t = loaded.get(fileName);
        if (t == null) {
            try {
                BA.applicationContext.getAssets().open(fileName).close();
                t = Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
            } catch (IOException | RuntimeException e) {
                BA.LogInfo("font asset not found: \"" + fileName + "\"; using the default typeface");
                t = Typeface.DEFAULT;
            }
            loaded.put(fileName, t);
        }
        return t;
    }

    public static Typeface CreateNew(Typeface typeface, int style) { return Typeface.create(typeface, style); }
}
