package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Stand-in for the B4A runtime's CanvasWrapper (outside code): a Canvas drawing on a bitmap, here
 * used to measure text.
 */
public class CanvasWrapper {
    private Canvas canvas;
    private Bitmap bitmap;

    /** A canvas on a bitmap the size of the view (at least one pixel). */
    public void Initialize(View view) {
        // Unlike B4A's Canvas, which draws on the view itself as its background, this stub draws
        // on a bitmap of its own that the view never shows.
        Initialize2(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888));
    }

    public void Initialize2(Bitmap bitmap) {
        this.bitmap = bitmap;
        canvas = new Canvas(bitmap);
    }

    /** The width in pixels of the text in that typeface at that size (in scaled points, as Labels take it). */
    public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(typeface);
        p.setTextSize(textSize * BA.applicationContext.getResources().getDisplayMetrics().scaledDensity);
        return p.measureText(text);
    }

    /** A B4A Bitmap: an Android Bitmap. */
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** Reads the image file (dir may be File.DirAssets or File.ContentDir, as File.OpenInput takes it). */
        public void Initialize(String dir, String fileName) throws IOException {
            try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
                Bitmap b = BitmapFactory.decodeStream(in);
                if (b == null) throw new IOException("not an image: " + fileName);
                setObject(b);
            }
        }

        /** Reads the image scaled to width x height pixels, or to fit inside them if keepAspectRatio. */
        public void InitializeResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws IOException {
            Initialize(dir, fileName);
            Bitmap b = getObject();
            if (keepAspectRatio) {
                float s = Math.min((float) width / b.getWidth(), (float) height / b.getHeight());
                width = Math.max(1, Math.round(b.getWidth() * s));
                height = Math.max(1, Math.round(b.getHeight() * s));
            }
            setObject(Bitmap.createScaledBitmap(b, width, height, true));
        }

        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        /** format: a Bitmap.CompressFormat (the generated code passes it as an Object). */
        public void WriteToStream(OutputStream out, int quality, Object format) {
            getObject().compress((Bitmap.CompressFormat) format, quality, out);
        }
    }
}
