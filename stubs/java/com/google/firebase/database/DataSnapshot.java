// Stand-in for the realtime database client: one node of the JSON tree.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The children ordered by key: whole-number keys first, by value, then the others. */
    public Iterable<DataSnapshot> getChildren() {
        List<String> keys = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
        }
        keys.sort((a, b) -> {
            Long x = number(a), y = number(b);
            if (x != null && y != null) return x.compareTo(y);
            if (x != null || y != null) return x != null ? -1 : 1;
            return a.compareTo(b);
        });
        List<DataSnapshot> children = new ArrayList<>();
        for (String key : keys) {
            children.add(new DataSnapshot(((JSONObject) value).opt(key)));
        }
        return children;
    }

    private static Long number(String key) {
        try {
            return Long.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Fills a bean through its no-argument constructor and setters, keys matched without regard to case. */
    public <T> T getValue(Class<T> valueType) {
        if (!(value instanceof JSONObject)) {
            return null;
        }
        JSONObject json = (JSONObject) value;
        try {
            T bean = valueType.getConstructor().newInstance();
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                for (Method method : valueType.getMethods()) {
                    if (method.getName().equalsIgnoreCase("set" + key) && method.getParameterCount() == 1) {
                        // The raw JSON value goes straight to the setter without conversion, and
                        // public fields are never set; the real client converts values to the
                        // setter's type where it can and fills public fields as well.
                        method.invoke(bean, json.get(key));
                    }
                }
            }
            return bean;
        } catch (Exception e) {
            throw new RuntimeException("Can't convert to " + valueType.getName() + ": " + e, e);
        }
    }
}
