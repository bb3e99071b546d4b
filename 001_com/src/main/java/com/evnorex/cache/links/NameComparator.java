/*
 * Orders graph nodes by the names of the pages a ClientSession finds for them, ignoring case, and
 * falls back to the nodes' toString text when names tie or cannot be read. The session can be
 * swapped at any time with setLookup; with no session, every pair of unequal nodes compares as -1.
 */
package com.evnorex.cache.links;

import com.evnorex.bfc.brain.Thought;
import java.util.Comparator;

public final class NameComparator implements Comparator {
    private static final int ONE = 1;
    private static final int MINUS_ONE = -1;
    ClientSession lookup;

    private static final int ZERO = 0;
    
    public NameComparator(ClientSession lookup) {
        this.lookup = lookup;
    }

    public void setLookup(ClientSession lookup) {
        this.lookup = lookup;
    }


    /**
     * Both arguments must be Node2 instances once a session is set, since they are cast before the
     * lookup.
     */
    public int compare(Object o1, Object o2) {
        if (o1 == o2 || o1.equals(o2))
            return ZERO;
        Thought thought1 = null;
        Thought thought2 = null;

       
        if(lookup != null) {
            thought1 = lookup.findPage((com.evnorex.common.node.Node2)o1);
            thought2 = lookup.findPage((com.evnorex.common.node.Node2)o2);
        }

        String name1;
        String name2;
        int result = 0;
        if (thought1 != null && thought2 != null) {
            try {
                
                name1 = thought1.getName().toLowerCase();
                name2 = thought2.getName().toLowerCase();
                result = name1.compareTo(name2);
            } catch (Exception e) {
                e.printStackTrace();
                // The names are read again after a failure, such as a null name reaching
                // toLowerCase: a non-null first name ranks after, a non-null second name before.
                if (thought1.getName() != null) return ONE;
                if (thought2.getName() != null) return MINUS_ONE;
                return o1.toString().compareTo(o2.toString());
            }
            // String.compareTo can return any int; this folds it to -1, 0 or 1.
            if (result >= 1)
                result = ONE;
            else if (result <= MINUS_ONE)
                result = MINUS_ONE;
        }else
            result = MINUS_ONE;
        // If either page was missing the result is already -1, whatever the argument order; 0
        // survives only for names equal apart from case, such as "Home" and "home", which are then
        // ordered by toString.
        if (result == 0) {
            return o1.toString().compareTo(o2.toString());
        } else
            return result;
    }
}
