package b4a.example;

/** Stand-in for the DateUtils library module's type: the app only declares fields of it. */
public class dateutils {
}
