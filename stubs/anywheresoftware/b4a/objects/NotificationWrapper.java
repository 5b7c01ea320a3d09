package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A runtime's Notification (outside code): a real Android notification. It is
 * posted on a channel of the importance given to Initialize2 (Initialize: default importance)
 * and of the sound, vibration and light settings; each such combination is one channel.
 * SetInfoNew makes a click open the given activity.
 */
public class NotificationWrapper {
    private Notification.Builder builder;
    private int importance;
    private boolean sound, vibrate, light;

    public void Initialize() {
        Initialize2(NotificationManager.IMPORTANCE_DEFAULT);
    }

    public void Initialize2(int importance) {
        this.importance = importance;
        builder = new Notification.Builder(BA.applicationContext, "");
    }

    public boolean IsInitialized() {
        return builder != null;
    }

    /** The drawable resource of that name is the small icon. */
    public void setIcon(String name) {
        Context c = BA.applicationContext;
        builder.setSmallIcon(c.getResources().getIdentifier(name, "drawable", c.getPackageName()));
    }

    public void setOnGoingEvent(boolean value) {
        builder.setOngoing(value);
    }

    public void setAutoCancel(boolean value) {
        builder.setAutoCancel(value);
    }

    public void setSound(boolean value) {
        sound = value;
    }

    public void setVibrate(boolean value) {
        vibrate = value;
    }

    public void setLight(boolean value) {
        light = value;
    }

    /** Title and text; clicking the notification starts the activity (its Class). */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
        Context c = BA.applicationContext;
        Intent i = new Intent(c, (Class<?>) activity).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        builder.setContentTitle(title).setContentText(body).setContentIntent(
                PendingIntent.getActivity(c, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    /** The notification, on its channel (made when missing). */
    public Notification getObject() {
        String id = "b4a_" + importance + (sound ? "s" : "") + (vibrate ? "v" : "") + (light ? "l" : "");
        NotificationChannel ch = new NotificationChannel(id, BA.applicationContext.getApplicationInfo()
                .loadLabel(BA.applicationContext.getPackageManager()), importance);
        if (!sound) ch.setSound(null, null);
        ch.enableVibration(vibrate);
        ch.enableLights(light);
        manager().createNotificationChannel(ch);
        return builder.setChannelId(id).build();
    }

    public void Notify(int id) {
        manager().notify(id, getObject());
    }

    public void Cancel(int id) {
        manager().cancel(id);
    }

    private static NotificationManager manager() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
