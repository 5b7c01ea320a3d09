package anywheresoftware.b4a.keywords;

/** Stand-in for the B4A runtime's DateTime (outside code): times are milliseconds since 1970 (UTC). */
public class DateTime {
    public static long getNow() {
        return System.currentTimeMillis();
    }
}
