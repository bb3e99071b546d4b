package com.evnorex.database.schema;

import com.evnorex.bfc.brain.Brain;

import java.io.File;
import java.sql.Connection;
import java.util.Date;

/**
 * The open brain database as the stores reading it use it (see DatabaseAccess): its connection,
 * its kept statements, its files folder, and single-value queries with their values as parameters.
 */
public interface BrainDatabase {

    Connection getConnection();

    DatabaseConnection getStatementCache();

    /** The folder that holds the brain's files. */
    File getBrainFolder();

    /** The brain whose store this database is. */
    Brain getStoreNumber();

    int queryInt(String sql, Object... params);

    int queryIntWithDate(String sql, Object... params);

    String queryString(String sql, Object... params);

    Date queryDate(String sql, Object... params);

    int countRows(String sql, Object... params);

    int countRecords(String sql, Object... params);

    /** Reports a statement that failed after its retries. */
    void logFailure(String sql, Exception cause);
}
