package anywheresoftware.b4a.keywords;

/** Stand-in for the B4A runtime's LayoutValues (outside code): the screen a layout variant is chosen for. */
public class LayoutValues {
    public int Width, Height;
    public float Scale;
}
