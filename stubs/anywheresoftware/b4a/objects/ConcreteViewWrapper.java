package anywheresoftware.b4a.objects;

import android.view.View;

/** Stand-in for the B4A runtime's ConcreteViewWrapper (outside code): any view, as a plain View. */
public class ConcreteViewWrapper extends ViewWrapper<View> {
}
