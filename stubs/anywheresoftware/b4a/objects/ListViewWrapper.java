package anywheresoftware.b4a.objects;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A runtime's ListViewWrapper (outside code): a list of one- or two-line rows,
 * each with a value. A tap raises "<event>_itemclick(position, value)". Rows are drawn in the
 * style of the single-line layout's Label (size, colour, typeface, gravity).
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
    /** The look of a single-line row: its Label and its height in pixels. */
    public static class SingleLineLayout {
        public LabelWrapper Label = new LabelWrapper();
        int itemHeight;

        public int getItemHeight() { return itemHeight; }
    }

    private final SingleLineLayout single = new SingleLineLayout();
    private final ArrayList<Object[]> items = new ArrayList<>(); // {line1, line2 or null, value}
    private BaseAdapter adapter;

    public void Initialize(BA ba, String eventName) {
        ListView lv = new ListView(ba.context);
        setObject(lv);
        innerInitialize(ba, eventName, false);
        single.Label.Initialize(ba, "");
        single.Label.setTextSize(16);
        single.itemHeight = Math.round(50 * ba.context.getResources().getDisplayMetrics().density);
        adapter = new BaseAdapter() {
            public int getCount() { return items.size(); }
            public Object getItem(int position) { return items.get(position)[2]; }
            public long getItemId(int position) { return position; }

            public View getView(int position, View convertView, ViewGroup parent) {
                Object[] item = items.get(position);
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, single.itemHeight));
                row.addView(line(parent, (CharSequence) item[0]), new LinearLayout.LayoutParams(-1, 0, 1));
                // A two-line row here takes the single-line layout's height and text style; the
                // real ListView has a separate TwoLinesLayout with its own item height and labels.
                if (item[1] != null) row.addView(line(parent, (CharSequence) item[1]), new LinearLayout.LayoutParams(-1, 0, 1));
                return row;
            }
        };
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, view, position, id) -> raise("itemclick", position, items.get(position)[2]));
    }

    private TextView line(ViewGroup parent, CharSequence text) {
        TextView template = single.Label.getObject(), t = new TextView(parent.getContext());
        t.setText(text);
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
        t.setTextColor(template.getCurrentTextColor());
        t.setTypeface(template.getTypeface());
        t.setGravity(template.getGravity());
        return t;
    }

    public SingleLineLayout getSingleLineLayout() { return single; }

    public void AddSingleLine(CharSequence text) {
        items.add(new Object[]{text, null, text.toString()});
        adapter.notifyDataSetChanged();
    }

    public void AddTwoLines2(CharSequence line1, CharSequence line2, Object value) {
        items.add(new Object[]{line1, line2, value});
        adapter.notifyDataSetChanged();
    }

    public int getSize() { return items.size(); }
}
