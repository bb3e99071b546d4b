/*
 * Orders node keys by the names of the items a NavigationController resolves them to, ignoring
 * case. Keys that resolve to no item compare as less, and so does every unequal pair when there is
 * no resolver. Keys whose names match are ordered by their text, so distinct keys are not treated
 * as equal.
 */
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
    public int compare(Object o1, Object o2) {
        // Identical or equal keys return 0 before any lookup. Past this point both arguments are
        // cast to Node2.
        if (o1 == o2 || o1.equals(o2)) {
            return EQUAL;
        } else {
            Item thought1 = null;
            Item thought2 = null;
            if (resolver != null) {
                thought1 = resolver.getNode((Node2) o1);
                thought2 = resolver.getNode((Node2) o2);
            }
            int result = 0;
            if (thought1 != null && thought2 != null) {
                try {
                    result = thought1.getName().toLowerCase().compareTo(thought2.getName().toLowerCase());
                } catch (Exception exception) {
                    // A failed name comparison, such as one involving a null name, prints the
                    // trace and returns -1.
                    exception.printStackTrace();
                    return LESS;
                }
                // The compareTo result is reduced to -1, 0 or 1. For example, "beta" against
                // "alpha" gives a positive value and returns 1.
                if (result >= 1) {
                    result = GREATER;
                } else if (result <= -1) {
                    result = LESS;
                }
            } else {
                // An unresolved key yields -1 whichever side it is on.
                result = LESS;
            }
            // Same name: fall back to the keys' text so distinct keys never compare equal
            if (result == 0) {
                // For example, "Apple" and "apple" lowercase to the same name and are then ordered
                // by toString. This result is not reduced to -1 or 1.
                result = o1.toString().compareTo(o2.toString());
            }
            return result;
        }
    }

    public void setResolver(NavigationController cache) {
        // Lets the controller be swapped after construction. With null, every unequal pair
        // compares as -1.
        resolver = cache;
    }

    public NameComparator(NavigationController cache) {
        resolver = cache;
    }
}
