package com.evnorex.database.schema;

/**
 * The brain database's text look-up, as an undoable command uses it (see DatabaseAccess).
 */
public interface BrainDatabase2 {

    String queryString(String sql, Object... params);
}
