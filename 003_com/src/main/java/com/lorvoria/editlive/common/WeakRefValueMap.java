package com.lorvoria.editlive.common;

import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A map that holds its values weakly: a value that nothing else holds goes, with its key.
 */
public class WeakRefValueMap extends AbstractMap {

    private final Map map = new HashMap();

    public synchronized Object put(Object key, Object value) {
        WeakReference old = (WeakReference) map.put(key, new WeakReference(value));
        return old == null ? null : old.get();
    }

    public synchronized Object get(Object key) {
        WeakReference ref = (WeakReference) map.get(key);
        Object value = ref == null ? null : ref.get();
        if (ref != null && value == null) {
            map.remove(key);
        }
        return value;
    }

    public synchronized Object remove(Object key) {
        WeakReference old = (WeakReference) map.remove(key);
        return old == null ? null : old.get();
    }

    public synchronized Set entrySet() {
        Set entries = new HashSet();
        for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            Object value = ((WeakReference) e.getValue()).get();
            if (value == null) {
                it.remove();
            } else {
                entries.add(new AbstractMap.SimpleEntry(e.getKey(), value));
            }
        }
        return entries;
    }
}
