package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

/** Stand-in for the B4A runtime's MediaPlayer (outside code): a real MediaPlayer playing a file or an asset. */
public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
    public void Initialize() {
        setObject(new MediaPlayer());
    }

    public void Load(String dir, String fileName) throws IOException {
        MediaPlayer mp = getObject();
        mp.reset();
        if (dir.equals(File.getDirAssets())) {
            try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName)) {
                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else {
            mp.setDataSource(File.Combine(dir, fileName));
        }
        mp.prepare();
    }

    public void Play() {
        getObject().start();
    }

    public boolean IsPlaying() {
        return getObject().isPlaying();
    }

    /** Stops playing (nothing when it does not play); play again after a new Load. */
    public void Stop() {
        if (getObject().isPlaying()) getObject().stop();
    }
}
