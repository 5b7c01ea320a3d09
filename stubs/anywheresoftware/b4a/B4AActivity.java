package anywheresoftware.b4a;

/** Stand-in for the B4A runtime's B4AActivity (outside code): what a generated activity offers the runtime. */
public interface B4AActivity {
    /** Adds an item to the options menu the activity builds in onCreateOptionsMenu. */
    void addMenuItem(B4AMenuItem item);
}
