package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A runtime's ProgressBarWrapper (outside code): a horizontal bar from 0 to 100. */
public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    public void Initialize(BA ba, String eventName) {
        ProgressBar bar = new ProgressBar(ba.context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        setObject(bar);
        innerInitialize(ba, eventName, false);
    }

    public void setProgress(int value) { getObject().setProgress(value); }
}
