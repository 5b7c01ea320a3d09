package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for the B4A runtime's JSONParser and JSONGenerator (outside code), over Android's
 * org.json. Parsed objects and arrays become java.util.Map (in key order) and java.util.List
 * values inside the returned Map or List; JSON null becomes null.
 */
public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    public Map NextObject() throws JSONException {
        Map m = new Map();
        m.setObject(toMap((JSONObject) tokener.nextValue()));
        return m;
    }

    public List NextArray() throws JSONException {
        List l = new List();
        l.setObject(toList((JSONArray) tokener.nextValue()));
        return l;
    }

    public Object NextValue() throws JSONException {
        return fromJson(tokener.nextValue());
    }

    private static java.util.Map<Object, Object> toMap(JSONObject o) throws JSONException {
        java.util.Map<Object, Object> m = new LinkedHashMap<>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            String k = it.next();
            m.put(k, fromJson(o.get(k)));
        }
        return m;
    }

    private static java.util.List<Object> toList(JSONArray a) throws JSONException {
        java.util.List<Object> l = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) l.add(fromJson(a.get(i)));
        return l;
    }

    private static Object fromJson(Object v) throws JSONException {
        if (v instanceof JSONObject) return toMap((JSONObject) v);
        if (v instanceof JSONArray) return toList((JSONArray) v);
        return v == JSONObject.NULL ? null : v;
    }

    /** Writes a Map or List (and the maps, lists and arrays inside it) as JSON text. */
    public static class JSONGenerator {
        private Object root;

        public void Initialize(Map map) throws JSONException {
            root = toJson(map.getObject());
        }

        public void Initialize2(List list) throws JSONException {
            root = toJson(list.getObject());
        }

        public String ToString() {
            return root.toString();
        }

        public String ToPrettyString(int indent) throws JSONException {
            return root instanceof JSONObject ? ((JSONObject) root).toString(indent) : ((JSONArray) root).toString(indent);
        }

        private static Object toJson(Object v) throws JSONException {
            if (v instanceof AbsObjectWrapper) v = ((AbsObjectWrapper<?>) v).getObjectOrNull();
            if (v instanceof java.util.Map) {
                JSONObject o = new JSONObject();
                for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) v).entrySet())
                    o.put(String.valueOf(e.getKey()), toJson(e.getValue()));
                return o;
            }
            if (v instanceof java.util.List) {
                JSONArray a = new JSONArray();
                for (Object x : (java.util.List<?>) v) a.put(toJson(x));
                return a;
            }
            if (v instanceof Object[]) return toJson(java.util.Arrays.asList((Object[]) v));
            return v == null ? JSONObject.NULL : v;
        }
    }
}
