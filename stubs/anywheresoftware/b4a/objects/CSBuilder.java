package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import java.util.ArrayDeque;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for the B4A runtime's CSBuilder (outside code): builds styled text. Each style call
 * opens a span that covers the text appended until the matching Pop (or PopAll); where styles of
 * one kind nest, the inner one wins.
 */
public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
    private final ArrayDeque<Object[]> open = new ArrayDeque<>(); // {span, start}

    public CSBuilder Initialize() {
        setObject(new SpannableStringBuilder());
        open.clear();
        return this;
    }

    private CSBuilder push(Object span) {
        // Set now, so a style opened later (inside this one) comes after it and wins.
        getObject().setSpan(span, getObject().length(), getObject().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        open.push(new Object[]{span, getObject().length()});
        return this;
    }

    public CSBuilder Typeface(Typeface typeface) { return push(new TypefaceSpan(typeface)); }
    /** Size in dip. */
    public CSBuilder Size(int size) { return push(new AbsoluteSizeSpan(size, true)); }
    public CSBuilder Color(int color) { return push(new ForegroundColorSpan(color)); }
    public CSBuilder Bold() { return push(new StyleSpan(Typeface.BOLD)); }
    /** alignment: a Layout.Alignment (the generated code passes it as an Object). */
    public CSBuilder Alignment(Object alignment) { return push(new AlignmentSpan.Standard((Layout.Alignment) alignment)); }

    public CSBuilder Append(CharSequence text) {
        getObject().append(text);
        return this;
    }

    public CSBuilder Pop() {
        Object[] s = open.pop();
        int start = (Integer) s[1], end = getObject().length();
        if (end > start) getObject().setSpan(s[0], start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        else getObject().removeSpan(s[0]);
        return this;
    }

    public CSBuilder PopAll() {
        while (!open.isEmpty()) Pop();
        return this;
    }
}
