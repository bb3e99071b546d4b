package com.evnorex.database.schema;

import java.util.Date;

/**
 * The statements an undoable command runs on the brain database (see DatabaseAccess).
 */
public interface DbManager {

    int queryInt(String sql, Object... params);

    Date queryDate(String sql, Object... params);

    int executeUpdate(String sql, Object... params);

    int executeUpdateWithTimestamp(String sql, Object... params);
}
