/*
 * Only part of B4A's Spinner is imitated here: the library's Prompt, TextSize, TextColor, IndexOf
 * and RemoveAt members are absent.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Stand-in for the B4A runtime's SpinnerWrapper (outside code): a drop-down list of strings. When
 * the user picks another item it raises "<event>_itemclick(position, value)"; choices made by code
 * raise nothing.
 */
public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
    /** The Android Spinner with its list of strings. */
    public static class B4ASpinner extends Spinner {
        final ArrayAdapter<String> adapter;
        int selected = -1;

        public B4ASpinner(Context context) {
            super(context, MODE_DROPDOWN);
            adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            setAdapter(adapter);
        }
    }

    public void Initialize(BA ba, String eventName) {
        final B4ASpinner s = new B4ASpinner(ba.context);
        setObject(s);
        innerInitialize(ba, eventName, false);
        s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == s.selected) return;
                s.selected = position;
                raise("itemclick", position, s.adapter.getItem(position));
            }

            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    public void Add(String item) {
        B4ASpinner s = getObject();
        s.adapter.add(item);
        if (s.selected < 0) s.selected = 0;
    }

    public void AddAll(List items) {
        for (int i = 0; i < items.getSize(); i++) Add(String.valueOf(items.Get(i)));
    }

    public void Clear() {
        getObject().adapter.clear();
        getObject().selected = -1;
    }

    public int getSize() { return getObject().adapter.getCount(); }
    public String GetItem(int index) { return getObject().adapter.getItem(index); }
    public int getSelectedIndex() { return getObject().selected; }
    public String getSelectedItem() { return getSelectedIndex() < 0 ? "" : GetItem(getSelectedIndex()); }

    public void setSelectedIndex(int index) {
        getObject().selected = index;
        getObject().setSelection(index);
    }
}
