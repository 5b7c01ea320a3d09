package anywheresoftware.b4a.keywords;

/**
 * Stand-in for the B4A runtime's Common (outside code): the language's keywords, as static
 * members, written from this app's callers.
 */
public class Common {
}
