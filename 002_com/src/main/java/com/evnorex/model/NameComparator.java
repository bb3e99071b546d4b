package com.evnorex.model;

import com.evnorex.common.node.Node2;

import java.util.Comparator;

public final class NameComparator
implements Comparator {

    NavigationController resolver;
    private static final int LESS = -1;
    private static final int EQUAL = 0;
    private static final int GREATER = 1;


    @Override
    public int compare(Object obj, Object obj1) {
        if (obj == obj1 || obj.equals(obj1)) {
            return 0;
        } else {
            Item thought = null;
            Item thought1 = null;
            if (resolver != null) {
                thought = resolver.getNode((Node2) obj);
                thought1 = resolver.getNode((Node2) obj1);
            }
            int i = 0;
            if (thought != null && thought1 != null) {
                try {
                    i = thought.getName().toLowerCase().compareTo(thought1.getName().toLowerCase());
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return -1;
                }
                if (i >= 1) {
                    i = 1;
                } else if (i <= -1) {
                    i = -1;
                }
            } else {
                i = -1;
            }
            // Same name: fall back to the keys' text so distinct keys never compare equal
            if (i == 0) {
                i = obj.toString().compareTo(obj1.toString());
            }
            return i;
        }
    }

    public void setResolver(NavigationController cache) {
        resolver = cache;
    }

    public NameComparator(NavigationController cache) {
        resolver = cache;
    }
}
