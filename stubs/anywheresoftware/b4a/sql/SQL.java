package anywheresoftware.b4a.sql;

import android.database.Cursor;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Stand-in for the B4A SQL library (outside code); only its cursor is used here (over ContentResolver queries). */
public class SQL {
    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public void setPosition(int row) {
            getObject().moveToPosition(row);
        }

        public int getRowCount() {
            return getObject().getCount();
        }

        public int getColumnCount() {
            return getObject().getColumnCount();
        }

        public String GetColumnName(int column) {
            return getObject().getColumnName(column);
        }

        public String GetString2(int column) {
            return getObject().getString(column);
        }

        public void Close() {
            getObject().close();
        }
    }
}
