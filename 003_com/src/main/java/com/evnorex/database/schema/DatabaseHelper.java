package com.evnorex.database.schema;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Thought;

import java.util.Hashtable;

/**
 * The open database of one brain, found again from a thought of that brain (see DatabaseAccess).
 */
public abstract class DatabaseHelper {

    private static final Hashtable<Brain, DatabaseHelper> OPEN = new Hashtable<Brain, DatabaseHelper>();

    /** Makes this the database found for the thoughts of the given brain. */
    protected static void register(Brain brain, DatabaseHelper helper) {
        if (brain != null) {
            OPEN.put(brain, helper);
        }
    }

    /** The open database of the thought's brain, or null where there is none. */
    public static DatabaseHelper forThought(Thought t) {
        Brain brain = t == null ? null : t.getBrain();
        return brain == null ? null : OPEN.get(brain);
    }

    /** The key of the session this database belongs to: its brain's GUID. */
    public abstract String getSessionKey();

    public abstract int executeUpdate(String sql, Object... params);
}
