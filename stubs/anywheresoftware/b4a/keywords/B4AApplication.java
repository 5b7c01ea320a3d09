package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A runtime's Application keyword (outside code): facts about this app. */
public class B4AApplication {
    public static String getPackageName() {
        return BA.packageName;
    }
}
