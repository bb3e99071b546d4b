package com.evnorex.database.schema;

import java.sql.PreparedStatement;

/**
 * A prepared statement handed out by a DatabaseConnection; release gives it back for reuse.
 */
public class PooledStatement {

    private final DatabaseConnection owner;
    private final String key;
    private final PreparedStatement statement;

    PooledStatement(DatabaseConnection owner, String key, PreparedStatement statement) {
        this.owner = owner;
        this.key = key;
        this.statement = statement;
    }

    String getKey() {
        return key;
    }

    public PreparedStatement getStatement() {
        return statement;
    }

    public PreparedStatement getPreparedStatement() {
        return statement;
    }

    /** Gives the statement back to its connection's cache. */
    public void release() {
        owner.giveBack(this);
    }
}
