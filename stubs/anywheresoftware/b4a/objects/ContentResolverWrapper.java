package anywheresoftware.b4a.objects;

import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

/** Stand-in for the B4A ContentResolver library (outside code): queries over the app's ContentResolver. */
public class ContentResolverWrapper extends AbsObjectWrapper<android.content.ContentResolver> {
    /** The event name is for async queries, which are not used here. */
    public void Initialize(String eventName) {
        setObject(BA.applicationContext.getContentResolver());
    }

    /** The rows of the URI (null arguments: all columns, all rows, default order); uninitialized when there is none. */
    public SQL.CursorWrapper Query(UriWrapper uri, String[] projection, String selection, String[] selectionArgs,
                                   String sortOrder) {
        SQL.CursorWrapper c = new SQL.CursorWrapper();
        c.setObject(getObject().query(uri.getObject(), projection, selection, selectionArgs, sortOrder));
        return c;
    }

    public static class UriWrapper extends AbsObjectWrapper<Uri> {
        public void Parse(String uri) {
            setObject(Uri.parse(uri));
        }
    }
}
