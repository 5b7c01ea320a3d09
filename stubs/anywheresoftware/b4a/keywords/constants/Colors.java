package anywheresoftware.b4a.keywords.constants;

/** Stand-in for the B4A runtime's Colors (outside code): ARGB colour values, as android.graphics.Color has them. */
public class Colors {
    public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Transparent = 0, Red = 0xFFFF0000,
            Green = 0xFF00FF00, Yellow = 0xFFFFFF00, Magenta = 0xFFFF00FF, Gray = 0xFF888888,
            DarkGray = 0xFF444444, LightGray = 0xFFCCCCCC;

    public static int ARGB(int alpha, int red, int green, int blue) {
        return alpha << 24 | red << 16 | green << 8 | blue;
    }

    public static int RGB(int red, int green, int blue) {
        return ARGB(255, red, green, blue);
    }
}
