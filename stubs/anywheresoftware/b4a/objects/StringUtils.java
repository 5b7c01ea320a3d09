package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.util.Base64;
import android.widget.TextView;

/** Stand-in for the B4A StringUtils library (outside code): Base64 and text measuring. */
public class StringUtils {
    public String EncodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public byte[] DecodeBase64(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    /** The height the text takes in the view at the view's width, with the view's font and size. */
    public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
        int width = Math.max(0, view.getLayoutParams() != null && view.getLayoutParams().width > 0
                ? view.getLayoutParams().width : view.getWidth()) - view.getPaddingLeft() - view.getPaddingRight();
        return StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), Math.max(0, width))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build().getHeight();
    }
}
