package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A runtime's Timer (outside code): while enabled, raises "<event>_tick" on its
 * BA every interval milliseconds, on the main thread, with the timer as Sender.
 */
public class Timer {
    private final Runnable tick = this::tick;
    private BA ba;
    private String event;
    private long interval;
    private boolean enabled;

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public boolean IsInitialized() {
        return ba != null;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        if (value == enabled) return;
        enabled = value;
        BA.handler.removeCallbacks(tick);
        if (value) BA.handler.postDelayed(tick, interval);
    }

    private void tick() {
        if (!enabled) return;
        BA.handler.postDelayed(tick, interval);
        ba.raiseEvent(this, event);
    }
}
